/*
 * Shows one group member's photo and nickname and lets the viewer mute that member or make them a
 * manager through a GroupPresenter. One of two static starters launches it. The full starter
 * passes the member's details, and onCreate hands them straight to initData. The short starter
 * passes only ids and the viewer's role, so name is empty and onCreate instead fetches the member
 * (loadMember) and the viewer's own membership (loadCurrent). The check-box listeners are attached
 * in initView before initData runs. Because of that, the setChecked calls in initData also send
 * their presenter requests.
 */
package com.galmera.dailynews.im.jiguang.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.im.jiguang.chat.controller.GroupPresenter;
import com.galmera.dailynews.im.jiguang.chat.controller.IGroupView;
import com.galmera.dailynews.im.jiguang.chat.model.Member;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StringUtil;
import com.galmera.dailynews.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchFriendInfoActivity extends  BaseActivity  implements View.OnClickListener,  IGroupView {


    protected HttpProxy httpProxy;
    private CheckBox ck_box_manage;
    private CheckBox ck_box_say;
    private RelativeLayout rl_manage;
    private int isSilence;//是否禁言 0否 1是
    private String userid;
    private String name;
    private String photo;
    /**
     * Role of the member being shown, as opposed to operRole, which is the role of the user
     * viewing the page.
     */
    private String role;
    private String mGroupId;
    private GroupPresenter presenter;
    private TextView mTv_nickName;
    private ImageView mIv_photo;
    private View progress_view;
    /**
     * Set only by the short starter. Only the value "creater" makes the manage row visible.
     */
    private String operRole;

    /**
     * Puts the role under the "role" key, not "operRole". With this starter operRole is null, so
     * the manage row stays invisible.
     */
    public static void getInstance(Context context, String groupId, String userid, String name, String photo, int isSilence, String role) {
        Intent intent = new Intent(context, SearchFriendInfoActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("userid", userid);
        intent.putExtra("name", name);
        intent.putExtra("photo", photo);
        intent.putExtra("isSilence", isSilence);
        intent.putExtra("role", role);
        context.startActivity(intent);
    }

    /**
     * Stores the caller's role as "operRole" and sends no name. The empty name makes onCreate load
     * the member from the server.
     */
    public static void getInstance(Context context, String groupId, String userid, String role) {
        Intent intent = new Intent(context, SearchFriendInfoActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("userid", userid);
        intent.putExtra("operRole", role);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_friend_info);
        userid = getIntent().getStringExtra("userid");
        name = getIntent().getStringExtra("name");
        photo = getIntent().getStringExtra("photo");
        mGroupId = getIntent().getStringExtra("groupId");
        // Falls back to 0 (not muted) when the short starter left this extra out.
        isSilence = getIntent().getIntExtra("isSilence", 0);
        role = getIntent().getStringExtra("role");
        operRole = getIntent().getStringExtra("operRole");
        presenter = new GroupPresenter(this);
        httpProxy=new HttpProxy();

        initView();
        // An empty name means only ids arrived. The member's details and the viewer's permissions
        // must then be fetched before initData can run, which loadMember does from its callback.
        if (StringUtil.isEmpty(name)) {
            loadMember();
            loadCurrent();
        } else {
            initData();
        }
    }

    private void initView() {
        initTitle(true,true,"详细资料","",false,"保存");

        mIv_photo = (ImageView) findViewById(R.id.iv_photo);
        mTv_nickName = (TextView) findViewById(R.id.tv_nickName);
        ck_box_say = (CheckBox) findViewById(R.id.ck_box_say);
        ck_box_manage = (CheckBox) findViewById(R.id.ck_box_manage);
        progress_view = findViewById(R.id.progress_view);
        rl_manage = (RelativeLayout) findViewById(R.id.rl_manage);
        findViewById(R.id.btn_addFriend).setOnClickListener(this);

        // INVISIBLE rather than GONE, so the row still takes up its space in the layout.
        if ("creater".equals(operRole)) {
            rl_manage.setVisibility(View.VISIBLE);
        } else rl_manage.setVisibility(View.INVISIBLE);

        ck_box_say.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked maps to silence value 1 and unchecked to 0, matching the meaning of
                // isSilence.
                if (isChecked) {
                    presenter.setUserSilence(mGroupId, userid, 1);
                } else presenter.setUserSilence(mGroupId, userid, 0);
            }
        });

        ck_box_manage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    presenter.addManager(mGroupId, userid);
                } else presenter.delManager(mGroupId, userid);
            }
        });
    }


    /**
     * Fetches the logged-in user's own membership in mGroupId. If that role is "creater" or
     * "admin", both check boxes become clickable. This method only ever enables them and never
     * disables them.
     */
    private void loadCurrent() {

        ResponsStringData stringData = new ResponsStringData() {
            @Override
            public void success(String response) {

                try {
                    JSONObject obj = new JSONObject(response);
                    String code = obj.getString("status");
                    JSONObject dataObj = obj.optJSONObject("data");
                    // Needs the status string "200" and a non-null data object. Any other reply, a
                    // JSON parse error or a failure callback leaves the boxes unchanged.
                    if ("200".equals(code) && null != dataObj) {
                        Gson gson = new Gson();
                        Member member = gson.fromJson(dataObj.toString(), new TypeToken<Member>() {
                        }.getType());
                        String role = member.getRole();
                        if (role.equals("creater") || role.equals("admin")) {
                            ck_box_say.setClickable(true);
                            ck_box_manage.setClickable(true);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {

            }
        };
        // Queries LoginKeyUtil.getUserID() instead of userid, so the result describes the viewer,
        // not the member being shown.
        httpProxy.memberInfo(mGroupId, LoginKeyUtil.getUserID(), stringData);
    }

    /**
     * Fetches the shown member by userid. It hides the progress view on both success and failure,
     * and on a good reply copies photo, nickname, silence and role into the fields before calling
     * initData.
     */
    private void loadMember() {
        ResponsStringData stringData = new ResponsStringData() {
            @Override
            public void success(String response) {
                progress_view.setVisibility(View.GONE);
                try {
                    JSONObject obj = new JSONObject(response);
                    String code = obj.getString("status");
                    JSONObject dataObj = obj.optJSONObject("data");
                    if ("200".equals(code) && null != dataObj) {
                        Gson gson = new Gson();
                        Member member = gson.fromJson(dataObj.toString(), new TypeToken<Member>() {
                        }.getType());
                        photo = member.getPhoto();
                        name = member.getNickName();
                        isSilence = member.getIsSilence();
                        role = member.getRole();
                        initData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {
                progress_view.setVisibility(View.GONE);
            }
        };

        httpProxy.memberInfo(mGroupId, userid, stringData);
    }

    /**
     * Fills the views from the fields. It is reached either directly from onCreate or after
     * loadMember's reply.
     */
    private void initData() {
        if (StringUtil.isEmpty(photo)) {
            mIv_photo.setImageResource(R.drawable.rc_default_portrait);
        } else {
            GlideUtil.with(photo,mIv_photo);
        }

        // The literal text "null" is treated like a missing name, so the unknown label is shown
        // instead.
        if (StringUtils.isEmpty(name) || name.equals("null")) mTv_nickName.setText("昵称:" + "未知");
        else mTv_nickName.setText("昵称:" + name);

        // Only ever checks the box; a value of 0 leaves the current state as it is.
        if (isSilence == 1) ck_box_say.setChecked(true);
        // An admin gets the manage box checked, while a creator has the whole mute row (rl_say)
        // hidden.
        if (role.equals("admin")) ck_box_manage.setChecked(true);
        else if (role.equals("creater")) findViewById(R.id.rl_say).setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_addFriend:
                // Opens VerificationActivity without any extras.
                startActivity(new Intent(this, VerificationActivity.class));
                break;
        }
    }

}
