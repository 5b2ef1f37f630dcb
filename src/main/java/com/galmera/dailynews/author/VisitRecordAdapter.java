/*
 * Binds visit records to rows showing an avatar, name, profile text, time and a follow button, and
 * reports row taps to an OnItemClickListener set by the owning screen. Tapping the follow button
 * sends a follow or unfollow request through HttpProxy and flips the record's follow flag at once.
 * The button is restyled once the request succeeds, and a progress dialog is shown while the
 * request runs. The record list is shared with the caller, which changes it and calls
 * notifyDataSetChanged.
 */
package com.galmera.dailynews.author;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.author.entity.VisitRecordBean;
import com.galmera.dailynews.dialog.LadingDialog;
import com.galmera.dailynews.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VisitRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

private Context mContext;
private int index=-1;
/**
 * Maps each position to a flag, filled with false for positions present at construction and for
 * each newly bound position; nothing in this class sets a true value.
 */
private Map<Integer,Boolean> map=new HashMap<>();
private List<VisitRecordBean.VisitRecord> follows;
private LayoutInflater inflater;
private HttpProxy httpProxy;
/**
 * Holds the dialog from the latest initDialog call; each follow request replaces it.
 */
protected LadingDialog dialog;
/**
 * Must be set through setOnItemClickListener before a row is tapped, since the row click calls it
 * without a null check.
 */
public OnItemClickListener mOnItemClickListener;

public VisitRecordAdapter(Context context, List<VisitRecordBean.VisitRecord> follows) {
 this.mContext=context;
 this.follows=follows;
 inflater=LayoutInflater.from(context);
 httpProxy=new HttpProxy();
 initMap();
 }

private void initMap() {
 for (int i = 0; i <follows.size()  ; i++) {
 map.put(i,false);
  }
 }

 public Map<Integer,Boolean> getMap(){
 return map;
 }

 @Override
public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
 View mView = inflater.inflate(R.layout.item_follow_and_fans_visit,viewGroup,false);
 FollowHolder holder = new FollowHolder(mView);
 return holder;
 }

@Override
public void onBindViewHolder(RecyclerView.ViewHolder viewHolder_, int i) {
  final VisitRecordBean.VisitRecord follow = follows.get(i);
  // The stored font size drives both text sizes below; 16 gives a name at 16 and a profile line at
  // 12.
  int fontSize= (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
final FollowHolder holder = ((FollowHolder) viewHolder_);
  // Tags the row root with its adapter position.
  holder.root .setTag(i);
  holder.tv_fans.setVisibility(View.GONE);
  holder.btn_follow.setOnClickListener(new View.OnClickListener() {
 @Override
  public void onClick(View view) {
   // "1" means already followed, so the tap sends type "2" to unfollow; any other value, including
   // null, sends "1" to follow.
   if("1".equals(follow.getFollow())) {
    // "取消关注"操作
     followMe(follow.getVisitUser(),follow.getNickName(), "2", holder.btn_follow);
     // The flag changes before the response arrives, so the next tap toggles from the new value
     // even while the button text still shows the old state.
     follow.setFollow("2");
    } else {
     //"关注"操作
     followMe(follow.getVisitUser(), follow.getNickName(), "1", holder.btn_follow);
     follow.setFollow("1");
     }
    }
   });

     // Hides the button on the user's own row and shows it on every other row.
     if(LoginKeyUtil.getUserID().equals(follow.getId())){
       holder.btn_follow.setVisibility(View.INVISIBLE);
       } else {
       holder.btn_follow.setVisibility(View.VISIBLE);
       }
      // Styles the button from the record's current flag, since recycled holders keep the previous
      // row's look.
      setIsFollow(follow.getFollow(), holder.btn_follow);

    // Covers positions added after construction, which initMap did not see.
    if(map.get(i) == null){
     map.put(i, false);
    }

    if(TextUtils.isEmpty(follow.getNickName())){
     holder.tv_name.setText("未知");
     }else {
       holder.tv_name.setText(follow.getNickName());
      }
     holder.tv_name.setTextSize(fontSize);
     if(TextUtils.isEmpty(follow.getIdentifyInfo())){
      holder.tv_remark.setText("暂无简介");
      }else {
       holder.tv_remark.setText(follow.getIdentifyInfo());
        }
       holder.tv_remark.setTextSize((fontSize-4));

       // The badge is hidden both for empty text and for the literal string "null".
       if("null".equals(follow.getIdentifyInfo())||StringUtils.isEmpty(follow.getIdentifyInfo())){
       holder.img_v.setVisibility(View.GONE);
      } else {
      holder.img_v.setVisibility(View.VISIBLE);
     }
      holder.tv_tiem.setText(follow.getUpdateDate());
      GlideUtil.with(UriUtil.checkUri(follow.getPhoto()),holder.imageView);


      // Passes the displayed name, so an empty nickname arrives as the fallback text.
      holder.rl_follow.setOnClickListener(new View.OnClickListener() {
       @Override
       public void onClick(View v) {
        //跳转访问者的首页
        mOnItemClickListener.onItemClick(follow.getVisitUser(),holder.tv_name.getText().toString());
       }
      });
  }

 @Override
public int getItemCount() {
 // A null list counts as zero rows.
 return follows ==null? 0: follows.size();
 }

 /**
  * Sends attentType ("1" to follow, "2" to unfollow) for the given user, sending a null name as an
  * empty string. The dialog is closed on both outcomes, but the button is restyled only on
  * success.
  */
 private void followMe(String userId, String villagerName, final String follow, final TextView view) {
  initDialog("处理中...");
   HashMap<String, String> params = new HashMap<>();
   params.put("attentUserId", userId);
   params.put("attentUserName", villagerName==null?"":villagerName);
   params.put("attentType", follow);
   ResponsStringData callBack = new ResponsStringData() {
   @Override
 public void success(String data) {
   setIsFollow(follow,view);
   dismissProgress();
  }

 @Override
 public void failure(String data) { dismissProgress();
 }
 };
 httpProxy.followMe(params,callBack);
 }

/**
 * Only the exact string "1" gets the followed look; null or any other value gets the red follow
 * look.
 */
public void setIsFollow(String follow, TextView view) {
 if (follow!=null&&follow.equals("1")){
  view.setText("已关注");
  view.setTextColor(mContext.getResources().getColor(R.color.black));
  view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_4_radius_border_white));
  }else {
   view.setText("关注");
   view.setTextColor(mContext.getResources().getColor(R.color.item_white));
   view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_4_radius_red));
  }
}

    // 创建ViewHolder
   public class FollowHolder extends RecyclerView.ViewHolder{
      private final TextView btn_follow;
      private final CircleImageView imageView;
      private final TextView tv_name;
      private final TextView tv_fans;
      private View root;
      private final TextView tv_remark,tv_tiem;
      private final RelativeLayout rl_follow;
      private final ImageView img_v;

 /**
  * Looks up all row views once per holder; root is kept so onBindViewHolder can tag it.
  */
 public FollowHolder(View view){
 super(view);
 imageView = (CircleImageView) view.findViewById(R.id.img_fans);
 img_v = (ImageView) view.findViewById(R.id.img_v);
 tv_name = (TextView) view.findViewById(R.id.tv_name);
 tv_remark = (TextView) view.findViewById(R.id.tv_remark);
 tv_fans = (TextView) view.findViewById(R.id.tv_fans);
 btn_follow = (TextView) view.findViewById(R.id.btn_follow);
 rl_follow = (RelativeLayout) view.findViewById(R.id.rl_follow);
 tv_tiem = (TextView) view.findViewById(R.id.tv_tiem);
 root=view;
    }
  }

public void setOnItemClickListener(OnItemClickListener listener){
 this.mOnItemClickListener= listener;
}

public interface OnItemClickListener{
 void onItemClick(String userId,String name);
}

 /**
  * A new dialog is built on each call, so dismissProgress acts only on the latest one.
  */
 protected void initDialog(String message) {
  dialog=new LadingDialog(mContext,R.style.progress_dialog,message);
  dialog.setCanceledOnTouchOutside(false);
  dialog.show();
}
/**
 * Shows the current dialog again only if one exists and is hidden.
 */
protected void showProgress() {
 if (dialog != null && !dialog.isShowing()) {
 dialog.show();
  }
}

protected void dismissProgress() {
 if (dialog != null && dialog.isShowing()) {
  dialog.dismiss();
  }
 }

}
