/*
 * Shows one of three lists for a single news item, chosen by the type argument: 1 for reposts, 2
 * for comments, 3 for likes. The item arrives as a JSON string parsed into Rows. Reposts are read
 * straight from that object, while comments and likes are fetched over HTTP by the item's id.
 * Every path appends ForwardEntity rows to mEntitys, which the ForwardAdapter was given, then
 * notifies the adapter and updates the empty-state text. The host must be a ForwardDetailActivity,
 * which receives tab counts and can trigger a full reload through the registered MHandler.
 */
package com.galmera.dailynews.content;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.entity.AgreeEntity;
import com.galmera.dailynews.content.entity.ForwardEntity;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StringUtil;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;
import com.galmera.dailynews.ui.ydmain.BizEntity.RelayUserList;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Also serves as the adapter's click listener, so every position passed to a callback indexes into
 * mEntitys and must match the rows the adapter is showing.
 */
public class ForwardFragment1 extends Fragment implements ForwardAdapter.OnClickListener {

    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.mNullView)
    TextView mNullView;

    private HttpProxy httpProxy = new HttpProxy();
    /**
     * Rows for the list, passed to ForwardAdapter when it is created; each load adds to it and
     * then calls notifyDataSetChanged.
     */
    private List<ForwardEntity> mEntitys = new ArrayList<>();
    private ForwardAdapter mAdapter;
    /**
     * Which list this instance shows (1 reposts, 2 comments, 3 likes); it is overwritten from the
     * arguments in onCreateView, and any other value loads nothing and leaves the empty text
     * unset.
     */
    private int type=1;
    /**
     * Raw JSON of the news item; for types 2 and 3 only its id is used, as the key for the
     * request.
     */
    private String jsonData="";
    /**
     * Set in onAttach by casting the host, so attaching this fragment to any other activity throws
     * ClassCastException.
     */
    public ForwardDetailActivity mActivity;   // 上下文,发送消息需要
    /**
     * Given to the host activity in onAttach so the activity can post reload messages to this
     * fragment.
     */
    MHandler mHandler = new MHandler();

    /**
     * Use this factory: onCreateView reads type and jsonData back from the arguments bundle it
     * sets.
     */
    public static ForwardFragment1 getInstance(int type, String jsonData) {
        ForwardFragment1 fr = new ForwardFragment1();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putString("jsonData",jsonData);
        fr.setArguments(bundle);
        return fr;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_froward, null);
        // Binding has to come before initView, which writes to mNullView.
        ButterKnife.bind(this,view);
        type = getArguments().getInt("type");
        jsonData = getArguments().getString("jsonData");
        initView();
        // mEntitys belongs to the fragment, not the view, so it is cleared here to keep a
        // recreated view from showing each row twice.
        mEntitys.clear();
        initRecycleView();
        // Must run after initRecycleView, because every load path calls mAdapter.
        initDataInfo();
        return view;
    }

    /**
     * 实体对象转换
     */
    private void initDataInfo() {
        // A null parse result returns at once, without calling initNullView.
        Rows data = GsonUtils.josnToModule(jsonData, Rows.class);
        if (data == null) {
            return;
        }
        switch (type){
            case 1:
                if (StringUtil.isEmpty(jsonData)) {
                    return;
                }
                List<RelayUserList> relayUserList = data.getRelayUserList();
                if (relayUserList != null && relayUserList.size() > 0) {
                    int size = relayUserList.size();
                    ((ForwardDetailActivity)getActivity()).setTabNumber(type,size);
                    for (int i = 0; i < relayUserList.size(); i++) {
                        RelayUserList relayUserListBean = relayUserList.get(i);
                        ForwardEntity bean = new ForwardEntity();
                        // Rows are tagged 1001 for reposts, 1002 for comments and 1003 for likes,
                        // and ForwardAdapter receives that tag with each row.
                        bean.setType(1001);
                        // Concatenating with "" turns a null field into the text "null", not a
                        // null reference.
                        bean.setId(""+relayUserListBean.getId());
                        bean.setNickName(""+relayUserListBean.getNickName());
                        bean.setFilePath(""+relayUserListBean.getRelayFilePath());
                        bean.setRelayComment(""+relayUserListBean.getRelayComment());
                        bean.setFilePath(""+relayUserListBean.getRelayFilePath());
                        bean.setCreateDate(""+relayUserListBean.getCreateDate());
                        if (!StringUtil.isEmpty(relayUserListBean.getPhoto())) {
                            if (relayUserListBean.getPhoto().contains("http://")) {
                                bean.setUserPhoto(""+relayUserListBean.getPhoto());
                            } else {
                                bean.setUserPhoto("https://images.example:8073/" + relayUserListBean.getPhoto());
                            }
                        }
                        mEntitys.add(bean);
                    }
                }
                // Runs even when there are no reposts, so initNullView can show the empty text.
                mAdapter.notifyDataSetChanged();
                initNullView();
                break;
            case 2:
                // Comments and likes load asynchronously by the item id, and their callbacks
                // update the empty view.
                initCommentList(""+data.getId());
                break;
            case 3:
                initAgreeList(""+data.getId());
                break;
        }
    }

    /**
     * recycleView 初始化
     */
    private void initRecycleView() {
        // This layout manager reports that it cannot scroll vertically, so the list does not
        // scroll by itself.
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAdapter = new ForwardAdapter(getActivity(),mEntitys);
        mRecycleView.setAdapter(mAdapter);
        //初始化点击事件
        mAdapter.setOnclick(this);
    }

    /**
     * Shows the empty text exactly when mEntitys has no rows.
     */
    private void initNullView() {
        if (mEntitys.size() > 0) {
            mNullView.setVisibility(View.GONE);
        } else {
            mNullView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        switch (type) {
            case 1:
                mNullView.setText("暂无转发");
                break;
            case 2:
                mNullView.setText("暂无评论");
                break;
            case 3:
                mNullView.setText("暂无点赞");
                break;
        }
    }


    /**
     * Requests page "1" of comments with a size of "1000" and appends each comment as a 1002 row.
     * A null body, null data or a failure only refreshes the empty view.
     */
    public void initCommentList(String id) {
        ResponsJsonObjectData responsJsonObjectData = new ResponsJsonObjectData<NewComents>(){

            @Override
            public void success(NewComents data) {
                if (data == null) {
                    initNullView();
                    return;
                }
                NewComents.Data data1 = data.getData();
                if (data1 == null) {
                    initNullView();
                    return;
                }
                List<NewComents.Rows> rows = data1.getRows();
                if (rows != null && rows.size() > 0) {
                    int size = rows.size();
                    // The response can arrive after the fragment has been detached, when
                    // getActivity() returns null, so the cast is guarded.
                    if (getActivity() != null) {
                        ((ForwardDetailActivity)getActivity()).setTabNumber(type,size);
                    }
                    for (int i = 0; i < rows.size(); i++) {
                        NewComents.Rows bean = rows.get(i);
                        ForwardEntity forwardEntity = new ForwardEntity();
                        forwardEntity.setType(1002);
                        forwardEntity.setId(""+bean.getId());
                        forwardEntity.setNickName(""+bean.getUserName());
                        forwardEntity.setUserPhoto(""+bean.getUserPortrait());
                        // The file path is copied without concatenation, so a null stays null
                        // here, unlike the other fields.
                        forwardEntity.setFilePath(bean.getTitleFilePath());
                        forwardEntity.setRelayComment(""+bean.getCommentContent());
                        forwardEntity.setCreateDate(""+bean.getCommentDate());
                        // The like flag and the like count are stored so that clickAgree can
                        // toggle them locally.
                        forwardEntity.setIsAgreeByme(bean.getIsAgreeByme());
                        forwardEntity.setAgreeWithCount(bean.getAgreeWithCount());
                        // clickAgree sends this content id together with the comment's id.
                        forwardEntity.setCoreContentId(bean.getCoreContentId());
                        mEntitys.add(forwardEntity);
                    }
                }
                mAdapter.notifyDataSetChanged();
                initNullView();
            }

            @Override
            public void failure(String errorEvent) {
                initNullView();
            }
        };
        httpProxy.httpGetNewsComments(id,"1","1000",responsJsonObjectData);
    }

    /**
     * Sends contentId in a parameter map. When the response status is 200, each non-null like is
     * appended as a 1003 row. Any other status leaves the list unchanged but still refreshes the
     * empty view.
     */
    public void initAgreeList(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("contentId", id);
        ResponsJsonObjectData responsJsonObjectData = new ResponsJsonObjectData<AgreeEntity>() {

            @Override
            public void success(AgreeEntity data) {
                int status = data.getStatus();
                if (status == 200) {
                    List<AgreeEntity.AgreeBean> rows = data.getData();
                    if (rows != null && rows.size() > 0) {
                        int size = rows.size();
                        if (getActivity() != null) {
                            ((ForwardDetailActivity)getActivity()).setTabNumber(type,size);
                        }
                        for (int i = 0; i < rows.size(); i++) {
                            AgreeEntity.AgreeBean bean = rows.get(i);
                            if (bean == null) {
                                continue;
                            }
                            ForwardEntity forwardEntity = new ForwardEntity();
                            forwardEntity.setType(1003);
                            forwardEntity.setId(""+bean.getId());
                            forwardEntity.setNickName(""+bean.getNickName());
                            forwardEntity.setUserPhoto(""+bean.getPhoto());
                            mEntitys.add(forwardEntity);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
                initNullView();
            }

            @Override
            public void failure(String errorEvent) {
                initNullView();
            }
        };
        httpProxy.getAgreeList(map, responsJsonObjectData);
    }

    /**
     * 切换软键盘显示状态
     */
    public void toggleSoftInput() {
        // toggleSoftInput with zero flags shows the keyboard if it is hidden and hides it if it is
        // shown.
        InputMethodManager imm = (InputMethodManager) this.getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            imm.toggleSoftInput(0, 0);
        }
    }

    @Override
    public void clickUser(int position) {
        // Opens the author screen with the row's stored id and nickname, both passed as strings.
        UiNavigateUtil.startAuthorActivity(getActivity(), ""+mEntitys.get(position).getId(), ""+mEntitys.get(position).getNickName());
    }

    @Override
    public void clickImage(int i) {

    }

    @Override
    public void clickForwardUser(int position) {
        // Uses the same navigation as clickUser.
        UiNavigateUtil.startAuthorActivity(getActivity(), ""+mEntitys.get(position).getId(), ""+mEntitys.get(position).getNickName());
    }

    @Override
    public void clickAgree(final int position) {
        // An isAgreeByme of 1 means the row is already liked, so code 2 is sent and a successful
        // request clears the like. Otherwise code 1 is sent and the like is added. Local state
        // changes only inside the success callback.
        if (mEntitys.get(position).getIsAgreeByme() == 1) {
            BottomeUtil bottomeUtil = new BottomeUtil(getActivity());
            bottomeUtil.zanAndcai(mEntitys.get(position).getCoreContentId(),2, mEntitys.get(position).getId(), new BottomeUtil.BaseListener() {
                @Override
                public void success() {
                    int agreeWithCount = mEntitys.get(position).getAgreeWithCount();
                    mEntitys.get(position).setIsAgreeByme(0);
                    // The count never goes below zero: 1 or 0 becomes 0, while 5 becomes 4.
                    if (agreeWithCount-1 <= 0) {
                        mEntitys.get(position).setAgreeWithCount(0);
                    } else {
                        mEntitys.get(position).setAgreeWithCount(--agreeWithCount);
                    }
                    // Rebinds only this row rather than the whole list.
                    mAdapter.notifyItemChanged(position);
                }
            });
        } else {
            BottomeUtil bottomeUtil = new BottomeUtil(getActivity());
            bottomeUtil.zanAndcai(mEntitys.get(position).getCoreContentId(),1, mEntitys.get(position).getId(), new BottomeUtil.BaseListener() {
                @Override
                public void success() {
                    int agreeWithCount = mEntitys.get(position).getAgreeWithCount();
                    mEntitys.get(position).setIsAgreeByme(1);
                    // The pre-increment stores the new count, so 3 becomes 4.
                    mEntitys.get(position).setAgreeWithCount(++agreeWithCount);
                    mAdapter.notifyItemChanged(position);
                }
            });
        }
    }

    @Override
    public void clickDelete(int i) {

    }

    @Override
    public void clickItemSoft(int i) {
        // Tapping a row shows or hides the soft keyboard.
        toggleSoftInput();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registering mHandler with the activity is what lets Success messages reach this
        // fragment.
        mActivity = (ForwardDetailActivity) activity;
        mActivity.setHandler(mHandler);
    }

    /**
     * Runs on the thread that built the fragment. When a Success message reports both the comment
     * and the repost went through, it reloads the list for this fragment's type.
     */
    public class MHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Object obj = msg.obj;
            // Messages whose obj is not a Success are ignored.
            if (obj instanceof ForwardDetailActivity.Success) {
                ForwardDetailActivity.Success success = (ForwardDetailActivity.Success) obj;
                boolean successComment = success.isSuccessComment();
                boolean successForward = success.isSuccessForward();
                // Every load path appends rows, so the list is cleared before the reload to avoid
                // duplicates.
                if (successComment && successForward) {
                    Log.e("555555", "555555");
                    mEntitys.clear();
                    initDataInfo();
                }

            }

        }
    }
}
