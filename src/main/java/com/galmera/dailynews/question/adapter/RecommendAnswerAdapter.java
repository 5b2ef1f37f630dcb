/*
 * Binds the rows of people who can be invited to answer one question: followed users (type 0),
 * newest registered users (type 27) and contacts (type 28). convert picks a fill method by item
 * type. Each fill method sets the name, remark, img_v image and avatar, then wires the invite
 * button. A tap switches the button to its sent look, posts an invite with the user's id and the
 * question id kept from init, and writes a user log on a background thread. Call init before any
 * tap, and set the listener before the first bind, because every bind reports the row's invite
 * state to it.
 */
package com.galmera.dailynews.question.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.follow.FollowBean;
import com.galmera.dailynews.follow.RecommendEntity;
import com.galmera.dailynews.group.entity.AddressInfoBean;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendAnswerAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {

    /**
     * Gets an adapter position and a flag from each fill method, each invite tap and the checkbox
     * in initCheckBox; it is called without a null check.
     */
    public CallBackLinstener linstener;
    /**
     * Created in init; every invite request in this adapter goes through this one instance.
     */
    private HttpProxy httpProxy;

    /**
     * Sent as questionId with every invite; it holds whatever the latest init call passed.
     */
    private String questionId;

    /**
     * Ids of contact rows invited through this adapter instance, so the state lasts only as long
     * as the adapter; only fillItem28 reads or adds to it.
     */
    private final Set<String> invitedIds = new HashSet<>();

    /**
     * Receives a row position from getAdapterPosition together with either the invite state or the
     * checkbox state.
     */
    public interface CallBackLinstener {
        void CallBack(int adapterPosition, boolean isCheck);
    }

    public void setLinstener(CallBackLinstener linstener) {
        this.linstener = linstener;
    }

    /**
     * All three types share one layout, so every fill method can look up the same view ids; a type
     * not registered here has no layout.
     */
    public RecommendAnswerAdapter(List<HomeMultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_recommend_answer);//关注用户
        addItemType(27, R.layout.item_recommend_answer);//邀请回答-最新注册
        addItemType(28, R.layout.item_recommend_answer);//邀请回答-通讯录好友
    }

    /**
     * Must run before the first invite tap, because the click handlers read httpProxy and
     * questionId at tap time; calling it again replaces both, so later taps go to the new
     * question.
     */
    public void init(String questionId) {
        httpProxy = new HttpProxy();
        this.questionId = questionId;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeMultiItemEntity item) {
        // The type number must match the entity class. For example, an item reporting 27 must be a
        // RecommendEntity.LatestRegUsers, or the cast throws ClassCastException.
        switch (item.getItemType()) {
            case 0:
                fillItem1(holder, (FollowBean) item);
                break;
            case 27:
                fillItem27(holder, (RecommendEntity.LatestRegUsers) item);
                break;
            case 28:
                fillItem28(holder, (AddressInfoBean) item);
                break;
            default:
                break;
        }
    }

    /**
     * 填充用户信息
     */
    private void fillItem28(BaseViewHolder helper, AddressInfoBean item) {
        CircleImageView imgSource = helper.getView(R.id.img_source);
        ImageView imgV = helper.getView(R.id.img_v);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvRemark = helper.getView(R.id.tv_remark);
        TextView btn_invite = helper.getView(R.id.btn_invite);


        // Contact rows keep no invited flag, so the adapter remembers the ids invited from this
        // list and each bind restores the button from that.
        showInviteState(helper, btn_invite, invitedIds.contains(item.getId()));

        // A new click listener is set on every bind, so it always captures the item and holder of
        // the current binding, not those of a recycled row.
        btn_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is stored before the request goes out, so a rebind shows the sent state
                // whatever the server replies.
                invitedIds.add(item.getId());
                showInviteState(helper, btn_invite, true);

                //发送邀请
                HashMap<String, String> map = new HashMap<>();
                // Request body: the contact's id as invitedUserId and the question id from init.
                map.put("invitedUserId", item.getId());
                map.put("questionId", questionId);

                ResponsStringData callback = new ResponsStringData() {
                    @Override
                    public void failure(String response) {

                    }

                    @Override
                    public void success(String response) {
                        // The toast appears only when the reply parses as JSON and its status
                        // reads "200". getString also turns a numeric 200 into "200"; a missing
                        // status key throws and is caught below.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String statusCode = jsonObject.getString("status");
                            if ("200".equals(statusCode)) {
                                ToastUtil.show("已发送邀请");
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON, or has no status key, only prints the stack
                            // trace; the button keeps its sent look.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail() {
                        super.onFail();
                    }
                };
                httpProxy.inviteAnswer(map, callback);
                // The log is queued right after the request starts, not after its reply, so each
                // tap writes one log whatever the outcome.
                saveUserLogs(item.getId(), "invitationAanswer");
            }
        });
        // TextUtils.isEmpty covers both null and "", so either shows the placeholder name.
        if (TextUtils.isEmpty(item.getFriendName())) {
            tvName.setText("未知");
        } else {
            tvName.setText(item.getFriendName());
        }
        // Both branches set visibility because rows are recycled: a view hidden for an earlier
        // item without a remark must be shown again.
        if (StringUtils.isEmpty(item.getRemarks())) {
            tvRemark.setVisibility(View.GONE);
        } else {
            tvRemark.setText(item.getRemarks());
            tvRemark.setVisibility(View.VISIBLE);
        }
        // Contact rows always hide img_v. It is set explicitly because a recycled view may come
        // from a follow row that showed it.
        imgV.setVisibility(View.GONE);

        //拼接头像
        GlideUtil.with(UriUtil.checkUri(item.getFriendPhoto()), imgSource);
    }

    /**
     * Reports the row's invite state to the listener, then shows the button as sent (grey and
     * disabled) or as not sent yet.
     */
    private void showInviteState(BaseViewHolder helper, TextView btn_invite, boolean invited) {
        // Runs on every bind as well as on every tap, so the listener can receive the same
        // position and state more than once.
        linstener.CallBack(helper.getAdapterPosition(), invited);
        if (invited) {
            btn_invite.setText("已邀请");
            btn_invite.setEnabled(false);
            // Drawables are loaded through the activity returned by App, colors through the
            // application's resources.
            btn_invite.setBackground(App.getInstance().getActivity().getResources().getDrawable(R.drawable.shape_4_radius_border_white));
            btn_invite.setTextColor(App.getInstance().getResources().getColor(R.color.gray));
        } else {
            btn_invite.setText("邀请");
            btn_invite.setEnabled(true);
            btn_invite.setBackground(App.getInstance().getActivity().getResources().getDrawable(R.drawable.shape_4_radius_red));
            btn_invite.setTextColor(App.getInstance().getResources().getColor(R.color.item_white));
        }
    }

    /**
     * Restores the checkbox from the row's collection flag first, then attaches a listener that
     * reports later toggles with the holder's current position.
     */
    public void initCheckBox(BaseViewHolder helper, Rows rows){
        CheckBox checkBox = helper.getView(R.id.checkbox_editor);
        if (rows.isCheckCollection()){
            checkBox.setChecked(true);
        }else{
            checkBox.setChecked(false);
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                linstener.CallBack(helper.getAdapterPosition(), isChecked);
            }
        });
    }
    /**
     * 填充用户信息
     */
    private void fillItem1(BaseViewHolder helper, FollowBean item) {
        CircleImageView imgSource = helper.getView(R.id.img_source);
        ImageView imgV = helper.getView(R.id.img_v);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvRemark = helper.getView(R.id.tv_remark);
        TextView btn_invite = helper.getView(R.id.btn_invite);

        // The initial button state comes from the item's flag, which the listener sets on tap, so
        // a rebind keeps the invited state.
        showInviteState(helper, btn_invite, item.isHasInvited());

        btn_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the button's look changes here; this method does not write the item's
                // invited flag.
                showInviteState(helper, btn_invite, true);

                //发送邀请
                HashMap<String, String> map = new HashMap<>();
                // Same request shape as the contact rows: the followed user's id plus the stored
                // question id.
                map.put("invitedUserId", item.getId());
                map.put("questionId", questionId);

                ResponsStringData callback = new ResponsStringData() {
                    @Override
                    public void failure(String response) {

                    }

                    @Override
                    public void success(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String statusCode = jsonObject.getString("status");
                            if ("200".equals(statusCode)) {
                                ToastUtil.show("已发送邀请");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail() {
                        super.onFail();
                    }
                };
                httpProxy.inviteAnswer(map, callback);
                saveUserLogs(item.getId(), "invitationAanswer");
            }
        });
        if (TextUtils.isEmpty(item.getNickName())) {
            tvName.setText("未知");
        } else {
            tvName.setText(item.getNickName());
        }
        if (StringUtils.isEmpty(item.getRemarks())) {
            tvRemark.setVisibility(View.GONE);
        } else {
            tvRemark.setText(item.getRemarks());
            tvRemark.setVisibility(View.VISIBLE);
        }

        // img_v is shown only when identify info is non-empty; both branches run so that recycled
        // views are reset.
        if (StringUtils.isEmpty(item.getIdentifyInfo())) {
            imgV.setVisibility(View.GONE);
        } else {
            imgV.setVisibility(View.VISIBLE);
        }

        //拼接头像
        GlideUtil.with(UriUtil.checkUri(item.getPhoto()), imgSource);
    }

    /**
     * 填充用户信息
     */
    private void fillItem27(BaseViewHolder helper, RecommendEntity.LatestRegUsers user) {
        CircleImageView imgSource = helper.getView(R.id.img_source);
        ImageView imgV = helper.getView(R.id.img_v);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvRemark = helper.getView(R.id.tv_remark);
        TextView btn_invite = helper.getView(R.id.btn_invite);

        // Applies the same two looks as showInviteState inline. Here the listener is called before
        // the restyle for invited rows and after it for the others.
        if (user.isHasInvited()) {
            linstener.CallBack(helper.getAdapterPosition(), true);
            btn_invite.setText("已邀请");
            btn_invite.setEnabled(false);
            btn_invite.setBackground(App.getInstance().getActivity().getResources().getDrawable(R.drawable.shape_4_radius_border_white));
            btn_invite.setTextColor(App.getInstance().getResources().getColor(R.color.gray));
        } else {
            btn_invite.setText("邀请");
            btn_invite.setEnabled(true);
            btn_invite.setBackground(App.getInstance().getActivity().getResources().getDrawable(R.drawable.shape_4_radius_red));
            btn_invite.setTextColor(App.getInstance().getResources().getColor(R.color.item_white));
            linstener.CallBack(helper.getAdapterPosition(), false);
        }

        btn_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap uses the shared helper, so the sent look and the listener call match the
                // other row types.
                showInviteState(helper, btn_invite, true);

                //发送邀请
                HashMap<String, String> map = new HashMap<>();
                // Carries the newest user's id and the question id set by init.
                map.put("invitedUserId", user.getId());
                map.put("questionId", questionId);

                ResponsStringData callback = new ResponsStringData() {
                    @Override
                    public void failure(String response) {

                    }

                    @Override
                    public void success(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String statusCode = jsonObject.getString("status");
                            if ("200".equals(statusCode)) {
                                ToastUtil.show("已发送邀请");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail() {
                        super.onFail();
                    }
                };
                httpProxy.inviteAnswer(map, callback);
                saveUserLogs(user.getId(), "invitationAanswer");
            }
        });
        if (TextUtils.isEmpty(user.getNickName())) {
            tvName.setText("未知");
        } else {
            tvName.setText(user.getNickName());
        }
        if (StringUtils.isEmpty(user.getRemarks())) {
            tvRemark.setVisibility(View.GONE);
        } else {
            tvRemark.setText(user.getRemarks());
            tvRemark.setVisibility(View.VISIBLE);
        }

        // Same rule as follow rows: img_v is visible only when identify info is present.
        if (StringUtils.isEmpty(user.getIdentifyInfo())) {
            imgV.setVisibility(View.GONE);
        } else {
            imgV.setVisibility(View.VISIBLE);
        }

        //拼接头像
        GlideUtil.with(UriUtil.checkUri(user.getPhoto()), imgSource);
    }

    /**
     * Sends one log entry with the id as positionId and the behavior tag. Each call uses its own
     * single-thread executor, so the main thread does not wait for the presenter.
     */
    private void saveUserLogs(String id, String behaviorType) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> map = new HashMap<>();
                map.put("positionId", id);
                map.put("behaviorType", behaviorType);
                //保存用户日志
                SaveLogsPresenter.getInstance().saveUserLogs(map);
            }
        });
        // shutdown still lets the queued task run, then lets the thread end; the executor accepts
        // no further tasks.
        executor.shutdown();

    }
}
