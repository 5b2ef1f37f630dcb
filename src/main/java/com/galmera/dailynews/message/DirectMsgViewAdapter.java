/*
 * Binds a caller-owned list of DirectMessageBean items to chat rows, using a left layout when
 * isComMeg() is true and a right layout otherwise. Recycling depends only on the two view types,
 * so a recycled row always has the layout that matches its entry. Each row shows the bean's update
 * date as its time and its remarks as its text. The portrait is loaded with Glide from the bean's
 * own photo URL, and incoming rows also force the portrait visible.
 */
package com.galmera.dailynews.message;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ellalin.BaseUtils.DateUtil;
import com.galmera.dailynews.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DirectMsgViewAdapter extends BaseAdapter
{
	private static final String TAG = DirectMsgViewAdapter.class.getSimpleName();

	public static interface IMsgViewType
	{
		int IMVT_COM_MSG = 0;
		int IMVT_TO_MSG  = 1;
	}

	/**
	 * Used by reference; getCount and getView read the caller's current contents.
	 */
	private List<DirectMessageBean> coll;
	private Context ctx;
	private MediaPlayer    mMediaPlayer = new MediaPlayer();
	private LayoutInflater mInflater;

	public DirectMsgViewAdapter(Context context, List<DirectMessageBean> coll)
	{
		ctx = context;
		this.coll = coll;
		mInflater = LayoutInflater.from(context);
	}

	public int getCount()
	{
		return coll.size();
	}

	public Object getItem(int position)
	{
		return coll.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	/**
	 * true from isComMeg() gives 0 and false gives 1. ListView hands getView only a convertView of
	 * the same type, which is why getView's plain null check is enough to keep left and right rows
	 * apart.
	 */
	public int getItemViewType(int position)
	{
		DirectMessageBean bean = coll.get(position);
		return bean.isComMeg() ? IMsgViewType.IMVT_COM_MSG : IMsgViewType.IMVT_TO_MSG;
	}

	public int getViewTypeCount()
	{
		return 2;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder       viewHolder;
		DirectMessageBean bean = coll.get(position);
		final boolean    isComMsg = bean.isComMeg();

		if (convertView == null)
		{
			if (isComMsg)
			{
				convertView = mInflater.inflate(R.layout.chatting_item_msg_text_left, null);
			}
			else
			{
				convertView = mInflater.inflate(R.layout.chatting_item_msg_text_right, null);
			}
            viewHolder = new ViewHolder();
            viewHolder.tvSendTime = convertView.findViewById(R.id.tv_sendtime);
            viewHolder.tvContent = convertView.findViewById(R.id.tv_chatcontent);
            // Both layouts must contain image_portrait, because both branches of the binding load
            // an image into it.
            viewHolder.image_portrait = convertView.findViewById(R.id.image_portrait);
            viewHolder.isComMsg = isComMsg;
            convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (ViewHolder) convertView.getTag();
		}

        // The time comes from getUpdateDate() and the text from getRemarks(), not from separate
        // date or text fields.
        viewHolder.tvSendTime.setText(DateUtil.getTimestampString(bean.getUpdateDate()));
        viewHolder.tvContent.setText(bean.getRemarks());
        // Removes compound drawables that may remain on a recycled TextView.
        viewHolder.tvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // Both branches load the bean's own photo with aag as placeholder and error image. Unlike
        // ChatMsgViewAdapter, outgoing rows here do not use the logged-in user's photo.
        if (!isComMsg) {
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.aag)
                    .error(R.mipmap.aag);
            Glide.with(viewHolder.image_portrait.getContext()).load(bean.getUserPhoto())
                    .apply(options)
                    .into(viewHolder.image_portrait);
        } else {
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.aag)
                    .error(R.mipmap.aag);
            Glide.with(viewHolder.image_portrait.getContext()).load(bean.getUserPhoto())
                    .apply(options)
                    .into(viewHolder.image_portrait);
            // Only incoming rows set visibility here; outgoing rows keep whatever visibility their
            // layout gives them.
            viewHolder.image_portrait.setVisibility(View.VISIBLE);
            // iv_userhead is never bound from the layout
            if (viewHolder.iv_userhead != null) {
                viewHolder.iv_userhead.setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
	}

	/**
	 * Cached child views, stored as the row's tag; getView assigns only tvSendTime, tvContent,
	 * image_portrait and isComMsg.
	 */
	static class ViewHolder
	{
		public ImageView iv_userhead;
		public TextView tvTime;
		public TextView tvContent;
		public TextView tvUserName;
		public TextView tvSendTime;
        public CircleImageView image_portrait;
		public boolean isComMsg = true;
	}

	private void playMusic(String filePath) {
		try {
			if (mMediaPlayer.isPlaying()) {
				mMediaPlayer.stop();
			}
			mMediaPlayer.reset();// 重置多媒体
			mMediaPlayer.setDataSource(filePath);// 为多媒体对象设置播放路径
			mMediaPlayer.prepare();// 准备播放
			mMediaPlayer.start();// 开始播放
			mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                }
            });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void stop() {
	}
}
