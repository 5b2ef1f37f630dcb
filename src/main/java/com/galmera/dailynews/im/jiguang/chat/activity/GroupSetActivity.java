/*
 * Group settings screen. On create it asks the presenter for group info, tags and the user's role,
 * each answered through an IGroupSetView callback that fills the matching views; the member grid
 * is fetched directly over HTTP on every resume and again once the role is known. The grid shows
 * the first page of members followed by an add cell and, for the creator only, a remove cell,
 * which open member selection and removal screens. Name and description edits, exit and disband
 * all go through the presenter, whose success callbacks set the result or close the page.
 */
package com.galmera.dailynews.im.jiguang.chat.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.BottomLayout;
import com.galmera.dailynews.R;
import com.galmera.dailynews.im.jiguang.chat.Interface.IGroupSetView;
import com.galmera.dailynews.im.jiguang.chat.adapter.GroupSetAdapter;
import com.galmera.dailynews.im.jiguang.chat.application.JGApplication;
import com.galmera.dailynews.im.jiguang.chat.model.GroupInfor;
import com.galmera.dailynews.im.jiguang.chat.model.GroupTag;
import com.galmera.dailynews.im.jiguang.chat.model.Member;
import com.galmera.dailynews.im.jiguang.chat.presenter.GroupSetPresenter;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 群设置：成员（前几位与加人、踢人格子）、群名称、群介绍、群标签、群二维码，退出或解散群。
 * 启动参数 id 为服务端的群 id，mGroupId 为聊天的群 id；改了群名称时把 name 带回
 */
public class GroupSetActivity extends BasicActivity implements IGroupSetView, View.OnClickListener {

    /** 设置页最多显示的成员数 */
    private static final int MEMBER_SHOW_COUNT = 13;

    LinearLayout back_can;
    RecyclerView recycler_view;
    LinearLayout tv_moreGroup;
    LinearLayout group_name_ll;
    TextView chat_detail_group_name;
    LinearLayout group_desc_ll;
    TextView chat_detail_group_desc;
    LinearLayout group_tag;
    LinearLayout group_code_ll;
    TextView txt_title;
    Button chat_detail_del_group;
    TextView tv_noset;
    TextView txt_tag1;
    TextView txt_tag2;
    TextView txt_tag3;
    View progress_view;
    BottomLayout group_file_ll;
    View lineview2;

    /**
     * Server-side group id used by every presenter and HTTP call and passed to the member screens.
     */
    private String id;
    /**
     * Chat group id, only passed to exit and disband; 0 when the extra is missing.
     */
    private long mGroupId;
    private GroupSetPresenter presenter;
    private GroupInfor groupInfor;
    /**
     * False until checkAdminSuccess, so the remove cell and the disband wording appear only after
     * the role arrives.
     */
    private boolean isCreater;
    /**
     * Grid data: real Member rows, then the "add" sentinel and, for the creator, the "del"
     * sentinel.
     */
    private final List<HomeMultiItemEntity> members = new ArrayList<>();
    private GroupSetAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_set);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        mGroupId = getIntent().getLongExtra("mGroupId", 0);
        presenter = new GroupSetPresenter(this);

        txt_title.setText("群设置");
        adapter = new GroupSetAdapter(members);
        // Five columns; with 13 members plus both sentinels, 15 cells fill three rows.
        recycler_view.setLayoutManager(new GridLayoutManager(this, 5));
        recycler_view.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // Every item is a Member, since loadMembers only adds Member objects.
                Member member = (Member) members.get(position);
                // Sentinel ids open the member screens; tapping a real member does nothing.
                if ("add".equals(member.getId())) {
                    SelectFriendActivity.getInstance(GroupSetActivity.this, id);
                } else if ("del".equals(member.getId())) {
                    Intent intent = new Intent(GroupSetActivity.this, RemoveMemberActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            }
        });

        back_can.setOnClickListener(this);
        tv_moreGroup.setOnClickListener(this);
        group_name_ll.setOnClickListener(this);
        group_desc_ll.setOnClickListener(this);
        group_code_ll.setOnClickListener(this);
        chat_detail_del_group.setOnClickListener(this);

        // The spinner is hidden only by getGroupInfoSuccess.
        progress_view.setVisibility(View.VISIBLE);
        presenter.getGroupInfo(id);
        presenter.findTags(id);
        presenter.checkAdmin(id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each return so changes made on the add or remove screens show up.
        loadMembers();
    }

    private void loadMembers() {
        HashMap<String, String> params = new HashMap<>();
        params.put("groupId", id);
        // Only page 1 of size 13 is fetched; the full list is reached through tv_moreGroup.
        params.put("pageSize", String.valueOf(MEMBER_SHOW_COUNT));
        params.put("pageNo", "1");
        httpProxy.findMembers(params, new ResponsStringData() {
            @Override
            public void success(String ret) {
                try {
                    // A parse failure here happens before members.clear(), leaving the previous
                    // grid untouched.
                    JSONObject json = new JSONObject(ret);
                    JSONObject data = json.optJSONObject("data");
                    JSONArray rows = data == null ? null : data.optJSONArray("rows");
                    // When data or rows is missing the grid ends up with only the sentinel cells,
                    // and JGApplication.groupMembers keeps its old contents.
                    members.clear();
                    if (rows != null) {
                        List<Member> list = new Gson().fromJson(rows.toString(), new TypeToken<List<Member>>() {
                        }.getType());
                        members.addAll(list);
                        // 选人加群时据此把已在群里的人标为已选
                        JGApplication.groupMembers.clear();
                        JGApplication.groupMembers.addAll(list);
                    }
                    // Sentinels go last so real members keep positions 0 onward; with 13 members
                    // "add" sits at 13 and "del" at 14.
                    members.add(new Member("add", 0));
                    if (isCreater) {
                        members.add(new Member("del", 0));
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed request leaves the grid as it was.
            @Override
            public void failure(String error) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Cases match view ids, so each view must carry the id it is listed under.
        switch (v.getId()) {
            case R.id.back_can:
                finish();
                break;
            case R.id.tv_moreGroup:
                GroupMembersActivity.getInstance(this, id);
                break;
            case R.id.group_name_ll:
                showEditDialog("群名称", chat_detail_group_name.getText().toString(), true);
                break;
            case R.id.group_desc_ll:
                showEditDialog("群介绍", chat_detail_group_desc.getText().toString(), false);
                break;
            case R.id.group_code_ll:
                // Ignored until getGroupInfoSuccess has stored groupInfor.
                if (groupInfor != null) {
                    GroupCodeActivity.getInstance(this, id, groupInfor.getName(), groupInfor.getPhoto(), groupInfor.getIcons());
                }
                break;
            case R.id.chat_detail_del_group:
                new AlertDialog.Builder(this)
                        .setMessage(isCreater ? "确定解散该群？" : "确定退出该群？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The creator disbands and anyone else leaves; both requests get
                                // both group ids.
                                if (isCreater) {
                                    presenter.disbandGroup(id, mGroupId);
                                } else {
                                    presenter.exitGroup(id, mGroupId);
                                }
                            }
                        })
                        .show();
                break;
            default:
                break;
        }
    }

    private void showEditDialog(String title, String text, final boolean isName) {
        final EditText editText = new EditText(this);
        editText.setText(text);
        // Cursor at the end so the user can append or delete from there.
        editText.setSelection(editText.getText().length());
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String value = editText.getText().toString().trim();
                        // Blank or whitespace-only input sends nothing; the dialog still closes.
                        if (TextUtils.isEmpty(value)) {
                            return;
                        }
                        // isName picks which presenter call gets the trimmed value.
                        if (isName) {
                            presenter.updateGroupName(id, value);
                        } else {
                            presenter.updateGroupDesc(id, value);
                        }
                    }
                })
                .show();
    }

    @Override
    public void getGroupInfoSuccess(GroupInfor groupInfor) {
        this.groupInfor = groupInfor;
        progress_view.setVisibility(View.GONE);
        chat_detail_group_name.setText(groupInfor.getName());
        // An empty or null description shows placeholder text instead.
        chat_detail_group_desc.setText(TextUtils.isEmpty(groupInfor.getRemarks()) ? "未设置" : groupInfor.getRemarks());
    }

    @Override
    public void findTagsSuccess(List<GroupTag> groupTags) {
        // Only three slots: with five tags the last two are not shown, with two tags the third
        // slot is hidden, and with none only tv_noset shows.
        TextView[] tagViews = {txt_tag1, txt_tag2, txt_tag3};
        tv_noset.setVisibility(groupTags.isEmpty() ? View.VISIBLE : View.GONE);
        for (int i = 0; i < tagViews.length; i++) {
            if (i < groupTags.size()) {
                tagViews[i].setVisibility(View.VISIBLE);
                tagViews[i].setText(groupTags.get(i).getRemarks());
            } else {
                tagViews[i].setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void exitGroupSuccess() {
        // The result carries no data.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void checkAdminSuccess(String data) {
        // Only the exact string "creater" grants creator rights; any other value, including null,
        // means an ordinary member.
        isCreater = "creater".equals(data);
        chat_detail_del_group.setText(isCreater ? "解散群聊" : "退出群聊");
        // Reload so the "del" cell is added or dropped to match the role.
        loadMembers();
    }

    @Override
    public void updateGroupNameSuccess(String name) {
        chat_detail_group_name.setText(name);
        // The result is set but the page stays open; the caller gets the new name when the user
        // leaves, unless a later setResult replaces it.
        Intent data = new Intent();
        data.putExtra("name", name);
        setResult(RESULT_OK, data);
    }

    @Override
    public void updateGroupDescSuccess(String desc) {
        // Description changes are not reported back to the caller.
        chat_detail_group_desc.setText(desc);
    }
}
