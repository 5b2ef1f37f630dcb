/*
 * Binds a caller-owned list of ChatMsgEntity items to list rows. Each entry gets one of three
 * layouts: a notice layout when isNotice() is true, otherwise a left layout when getMsgType() is
 * true and a right layout when it is false. getView reuses a recycled row only when that row's
 * holder matches the entry's notice state. It then fills the send time, the text and, for chat
 * rows, the portrait. The list is kept by reference, so the adapter reads whatever the caller's
 * list holds at each getCount or getView call.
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
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.galmera.dailynews.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

public class ChatMsgViewAdapter extends BaseAdapter
{
	private static final String TAG = ChatMsgViewAdapter.class.getSimpleName();

	/**
	 * View-type ids returned by getItemViewType; each must lie in 0..getViewTypeCount()-1, which
	 * BaseAdapter requires.
	 */
	public static interface IMsgViewType
	{
		int IMVT_COM_MSG = 0;
		int IMVT_TO_MSG  = 1;
	}

	private List<ChatMsgEntity> coll;
	private Context ctx;
	private MediaPlayer    mMediaPlayer = new MediaPlayer();
	private LayoutInflater mInflater;

	public ChatMsgViewAdapter(Context context, List<ChatMsgEntity> coll)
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
	 * true from getMsgType() gives 0 and false gives 1. Notice entries get no type of their own,
	 * so a notice can be handed a recycled chat row of the same type, and getView checks for that.
	 */
	public int getItemViewType(int position)
	{
		ChatMsgEntity entity = coll.get(position);
		return entity.getMsgType() ? IMsgViewType.IMVT_COM_MSG : IMsgViewType.IMVT_TO_MSG;
	}

	public int getViewTypeCount()
	{
		return 2;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder       viewHolder;
		ChatMsgEntity    entity = coll.get(position);
		final boolean    isComMsg = entity.getMsgType();

		// Only chat rows set image_portrait, so a null portrait marks a notice row. If that
		// disagrees with isNotice(), a new row is inflated. Example: a notice entry given a
		// recycled left chat row has a non-null portrait, so the check gives false; isNotice() is
		// true, so the two differ and item_chat_notice is inflated.
		if (convertView == null
				|| (((ViewHolder) convertView.getTag()).image_portrait == null) != entity.isNotice())
		{
			viewHolder = new ViewHolder();
            if (entity.isNotice()) {
                // The notice layout leaves image_portrait null, and the reuse check above relies
                // on that.
                convertView = mInflater.inflate(R.layout.item_chat_notice, null);
            } else {
                if (isComMsg) {
                    convertView = mInflater.inflate(R.layout.chatting_item_msg_text_left, null);
                } else {
                    convertView = mInflater.inflate(R.layout.chatting_item_msg_text_right, null);
                }
                viewHolder.image_portrait = convertView.findViewById(R.id.image_portrait);
            }
            // Every layout used here must contain tv_chatcontent and tv_sendtime, because the
            // binding below calls setText on both without a null check.
            viewHolder.tvContent = convertView.findViewById(R.id.tv_chatcontent);
            viewHolder.tvSendTime = convertView.findViewById(R.id.tv_sendtime);
			viewHolder.isComMsg = isComMsg;
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (ViewHolder) convertView.getTag();
		}

		if (entity.isNotice()) {
            // A notice shows the time at which its row is bound, not a time stored in the entity,
            // so each rebind shows a new time.
            viewHolder.tvSendTime.setText(DateUtil.formatShort3.format(new Date()));
            viewHolder.tvContent.setText(entity.getText());
        } else {
            viewHolder.tvSendTime.setText(DateUtil.getTimestampString(entity.getDate()));
            viewHolder.tvContent.setText(entity.getText());
            // Removes compound drawables that may remain on a recycled TextView.
            viewHolder.tvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            if (isComMsg) {
                // Incoming chat rows always show the launcher icon, whatever the entity holds.
                viewHolder.image_portrait.setImageResource(R.mipmap.ic_launcher);
            } else {
                // Outgoing rows load the logged-in user's photo from LoginKeyUtil, with aag shown
                // while it loads and if loading fails.
                RequestOptions options = new RequestOptions().placeholder(R.mipmap.aag)
                        .error(R.mipmap.aag);
                Glide.with(viewHolder.image_portrait.getContext()).load(LoginKeyUtil.getUserPhoto())
                        .apply(options)
                        .into(viewHolder.image_portrait);
            }
        }
		return convertView;
	}

	/**
	 * Cached child views, stored as the row's tag; getView assigns only tvContent, tvSendTime,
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
