/*
 * Shows a news item's comments in a bottom sheet, where the user can page through them, like them,
 * reply to one, or post a new comment that may carry a picture and may also be forwarded. The
 * starting comment list, news id, news row and count come from the fragment arguments read in
 * onActivityCreated. Later pages load through loadComments on pull-up, tracked by pageCount and
 * pageTotal. Posting runs from CommentPopWindow's sendCallBack into commitForwardFinal, which
 * uploads any picture first and then calls commitForward and/or checkComment. When the news row
 * has an outside system URL, every request goes to that endpoint with its user and area ids
 * instead of the default one.
 */
package com.galmera.dailynews.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.FileUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.TDevice;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.widget.dialog.BottomDialog;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.CallUserActivity;
import com.galmera.dailynews.content.NewsDetailAdapter;
import com.galmera.dailynews.entity.BaseNullEntity;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StringUtil;
import com.galmera.dailynews.interfaces.HttpResponeInterface;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.question.SubjectSelectActivity;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.NewDetailMultiItemEntity;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.UploadUtil;
import com.galmera.dailynews.view.CommentPopWindow;
import com.galmera.dailynews.view.MarqueeTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//评论
public class CommentDialog extends BottomSheetDialogFragment implements View.OnClickListener ,PullToRefreshBase.OnRefreshListener2<RecyclerView>,CommentPopWindow.CommentCallBack{
    /**
     * Key under which the starting comment list is passed as a Serializable; showReplyDialog uses
     * the same literal "param1" when it hands a row to ReplyDialog.
     */
    public static final String ARG_PARAM1 = "param1";
    /**
     * Set only by setRefreshComment and handed back unchanged to RefreshComment; local variables
     * named view in onStart and onActivityCreated hide this field.
     */
    View view;
    private PullToRefreshRecyclerView recycler_view;
    private NewsDetailAdapter adapter;
    private IClose closListenser;
    private LinearLayout layout_comment;
    private MarqueeTextView textview_comment_desc;
    private TextView text_title;
    private CommonPresenter commonPresenter;
    private RefreshComment refreshComment;
    private ReplyDialog replyDialog;
    /**
     * Listener given to ReplyDialog; it is created on the first showReplyDialog call and then
     * reused, so it keeps refreshing the adapter it captured that first time.
     */
    private com.galmera.dailynews.dialog.ReplyDialog.IClose CloseLisener;
    private HttpProxy httpProxy = new HttpProxy();
    private CommentPopWindow popWindow;

    /**
     * Must be called before a comment is posted, because checkComment calls refreshComment without
     * a null check.
     */
    public void setRefreshComment(RefreshComment refreshComment,View view) {
        this.refreshComment = refreshComment;
        this.view = view;
    }


    /**
     * Receives the new comment count as a string, the view stored by setRefreshComment, and the
     * news id.
     */
    public interface RefreshComment{
        void RefreshComment(String num,View view,String newId);
    }

    /**
     * Backing list of the adapter: it is filled from rows, replaced by page 1 or extended by later
     * pages in loadComments, and new comments are put at index 0.
     */
    private List<NewDetailMultiItemEntity> comments = new ArrayList<>();

    /**
     * Starting list from the arguments; checkComment rebuilds it from comments so that its size
     * gives the count reported through RefreshComment.
     */
    private List<NewDetailMultiItemEntity> rows = new ArrayList<>();
    private String newId;
    /**
     * Count shown in the title; it starts from the "commentNum" argument (default 0) and is
     * overwritten by getRecords() after each successful page load.
     */
    private int commentNum = 0;
    private Rows rows_;
    /**
     * Set by sendCallBack and used only by the default-endpoint sendComment call.
     */
    private String userId;
    private EditText bottom_bar_edit_text;
    private BottomDialog bottomDialog;
    private View bottom_bar_editable_ex;
    private TextView btn_release;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetEdit);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // ADJUST_RESIZE makes the window shrink when the keyboard opens, so the input stays
        // visible instead of being covered.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            View bottomSheet = dialog.findViewById(android.support.design.R.id.design_bottom_sheet);
            WindowManager manager = getActivity().getWindowManager();
            DisplayMetrics metrics = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(metrics);
            int height = metrics.heightPixels;
            // Sets the sheet to three quarters of the screen height, multiplying before dividing
            // in integer math: 1920 px gives 1920*3/4 = 1440 px.
            bottomSheet.getLayoutParams().height = height*3/4;
        }
        View view = getView();
        if (view != null) {
            // The content view's parent is the sheet container in the CoordinatorLayout, and its
            // behavior is a BottomSheetBehavior; expanding it and setting the peek height to the
            // content's measured height opens the sheet fully instead of collapsed.
            View parent = (View) view.getParent();
            if (parent != null) {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
                CoordinatorLayout.Behavior behavior = params.getBehavior();
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
            }
        }
    }
    public CommentDialog() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_dialog_comment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Expected arguments are the ARG_PARAM1 list, "newId", an optional "rows_" news row that
        // selects the outside system endpoints, and "commentNum".
        if (getArguments() != null) {
            rows = (List<NewDetailMultiItemEntity>) getArguments().getSerializable(ARG_PARAM1);
            newId = getArguments().getString("newId");
            rows_ = (Rows) getArguments().getSerializable("rows_");
            commentNum = getArguments().getInt("commentNum",0);
        }
        commonPresenter = new CommonPresenter(getActivity());

        // Builds the edit-bar dialog before any view setup, so showBottomDialog and
        // dismissBottomDialog can use its fields.
        initDialog();
        View view = getView();

        layout_comment = (LinearLayout) view.findViewById(R.id.layout_comment);
        layout_comment.setOnClickListener(this);
        textview_comment_desc = (MarqueeTextView) view.findViewById(R.id.textview_comment_desc);
        // The same cached "commentTips" text is also used as the edit box hint in initDialog.
        textview_comment_desc.setText(CacheManager.getInstance().readNewByPageFlag("commentTips"));

        recycler_view = (PullToRefreshRecyclerView) view.findViewById(R.id.recycler_view);
        recycler_view.getRefreshableView().setLayoutManager(new LinearLayoutManager(getActivity()));
        comments.clear();
        // Copying into a separate list keeps the adapter's data apart from rows, which
        // checkComment later rebuilds.
        comments.addAll(rows);
        adapter = new NewsDetailAdapter(comments,false);
        adapter.setActivity(getActivity());
        recycler_view.getRefreshableView().setAdapter(adapter);
        recycler_view.setScrollingWhileRefreshingEnabled(true);
        // Only pull-up loading is enabled, so further pages come through onPullUpToRefresh and
        // pull-down does nothing.
        recycler_view.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
        recycler_view.setOnRefreshListener(this);


        view.findViewById(R.id.image_close).setOnClickListener(this);
        text_title = (TextView) view.findViewById(R.id.text_title);
        if (rows != null) {
            text_title.setText(commentNum + "条评论");
        }


        // Tapping a row opens the reply dialog only for comment entries; other item types in the
        // multi-item list are ignored.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object object = adapter.getItem(position);
                if (object instanceof NewComents.Rows) {
                    NewComents.Rows comentRow = (NewComents.Rows) object;
                    showReplyDialog(comentRow, adapter);
                }
            }
        });


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Object object = adapter.getItem(position);
                int id = view.getId();
                if (object instanceof NewComents.Rows) {
                    final NewComents.Rows comentRow = (NewComents.Rows) object;
                    if (id == R.id.like_click) {//点赞
                        if (!LoginKeyUtil.isLogin()) {
                            UiNavigateUtil.toastLoginActivity(getActivity());
                            return;
                        }
                        // A value of 1 means liked by me: 1 becomes 2 and any other value becomes
                        // 1. With 5 likes and state 2, the state goes to 1 and the count shown
                        // becomes 6.
                        int isEbLike = comentRow.getIsAgreeByme() == 1 ? 2 : 1;
                        comentRow.setIsAgreeByme(isEbLike);
                        // The like request is sent and the count changed locally at once, without
                        // waiting for the server reply.
                        if (rows_ != null && !StringUtils.isEmpty(rows_.getOutsideSystemUrl())) { //外部系统接口地址
                            commonPresenter.zanAndcai(rows_.getOutsideSystemUrl(), rows_.getOutsideSystemUserId(), rows_.getOutsideSystemAreaId(), newId, comentRow.getIsAgreeByme(), comentRow.getId());
                        } else {
                            commonPresenter.zanAndcai(newId, comentRow.getIsAgreeByme(), comentRow.getId());
                        }

                        if (comentRow.getIsAgreeByme() == 1) {
                            comentRow.setAgreeWithCount(comentRow.getAgreeWithCount() + 1);
                        } else {
                            comentRow.setAgreeWithCount(comentRow.getAgreeWithCount() - 1);
                        }
                        // notifyItemChanged takes adapter positions, which include header views;
                        // with one header, data position 3 refreshes adapter item 4.
                        adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + position);//局部刷新
                    }
                    // The reply button inside a row opens the same reply dialog as tapping the
                    // row.
                    if (id == R.id.ll_comment_reply) {
                        if (adapter.getItem(position) instanceof NewComents.Rows) {
                            showReplyDialog(comentRow, adapter);
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads one page of 50 comments for the given news id. A successful status-200 reply replaces
     * the list on page 1 and appends to it otherwise, then updates commentNum, pageCount and
     * pageTotal. The title text is not updated here. onRefreshComplete runs on every success and
     * failure, so the loading indicator always stops.
     */
    private void loadComments(String id, final int pageIndex) {
        ResponsJsonObjectData<NewComents> responsJsonObjectData = new ResponsJsonObjectData<NewComents>() {
            @Override
            public void success(NewComents coments) {
                if (coments.getStatus() == 200) {
                    if (pageIndex == 1) {
                        comments.clear();
                        comments.addAll(coments.getData().getRows());
                    } else {
                        comments.addAll(coments.getData().getRows());
                    }
                    commentNum = coments.getRecords();
                    pageCount = pageIndex;
                    pageTotal = coments.getData().getTotal();
                    adapter.notifyDataSetChanged();
                }
                recycler_view.onRefreshComplete();
            }

            @Override
            public void failure(String result) {
                recycler_view.onRefreshComplete();
            }
        };
        // The outside system takes its user and area ids, the logged-in user name and paging as
        // query parameters, with isTest fixed at "0".
        if (rows_ != null && !StringUtils.isEmpty(rows_.getOutsideSystemUrl())) { //外部系统接口地址
            HashMap<String, String> param = new HashMap<String, String>();
            param.put("userId",rows_.getOutsideSystemUserId());
            param.put("areaId",rows_.getOutsideSystemAreaId());
            param.put("user", LoginKeyUtil.getBizUserName());
            param.put("page",pageIndex+"");
            param.put("pageSize", "50");
            param.put("isTest", "0");
            httpProxy.httpGetNewsComments(rows_.getOutsideSystemUrl(), id,param,responsJsonObjectData);
        } else {
            // The default endpoint takes the page index and page size as strings.
            httpProxy.httpGetNewsComments(id, pageIndex + "", "50", responsJsonObjectData);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                this.dismiss();
                break;
            case R.id.layout_comment:
                // The pop window is anchored on the comment bar and reports back through the
                // CommentCallBack methods of this fragment.
                popWindow = new CommentPopWindow(getActivity(),"回复",layout_comment);//添加评论框
                popWindow.setCommentCallBack(this);
                popWindow.setNewsId(newId);
                popWindow.showPop(layout_comment);
                break;
            default:
                break;
        }
    }


    /**
     * Notified from onDismiss each time this dialog closes.
     */
    public interface IClose {
        void RefreshData();
    }

    public void setClosListenser(IClose closListenser) {
        this.closListenser = closListenser;
    }




    /**
     * Requires a logged-in user whose user name is neither empty nor the string "null"; otherwise
     * it opens the login or profile screen and posts nothing. It then shows the new comment at
     * once, built from login data, before sending it. The bottom edit dialog is dismissed only
     * when the send succeeds.
     */
    private void checkComment(String filePath, String comments) {
        if (!LoginKeyUtil.isLogin()) {
            ToastUtil.show("亲，请先登录哟~");
            UiNavigateUtil.startUserCenterActivity(getActivity());
            return;
        }
        if (TextUtils.isEmpty(LoginKeyUtil.getUserName()) || "null".equals(LoginKeyUtil.getUserName())) {
            ToastUtil.show("亲，请先设置您的用户名哟~");
            UiNavigateUtil.startProfileActivity(getActivity());
            return;
        }

        NewComents.Rows rows = new NewComents.Rows();
        rows.setUserName(LoginKeyUtil.getBizUserName());
        rows.setUserPortrait(LoginKeyUtil.getUserPhoto());
        rows.setUserId(LoginKeyUtil.getBizUserId());
        rows.setCommentContent(comments);
        // Removes the shown items from rows and re-adds the updated list: with 3 matching items,
        // rows empties, comments grows to 4, and rows ends with 4.
        this.rows.removeAll(this.comments);
        this.comments.add(0, rows);
        this.rows.addAll(this.comments);
        adapter.notifyDataSetChanged();
        if (rows_ != null && !StringUtils.isEmpty(rows_.getOutsideSystemUrl())) { //外部系统接口地址
            // Both branches log the comment to statistics; only the outside system branch has a
            // title to pass.
            StatisticsMainInit.commentaryLog(LoginKeyUtil.getUserMobile(),newId,rows_.getTitle(),comments);
            commonPresenter.sendComment(rows_.getOutsideSystemUrl(),rows_.getOutsideSystemAreaId(), newId, comments,filePath,rows_.getOutsideSystemUserId(),new HttpResponeInterface() {
                @Override
                public void success() {
                    dismissBottomDialog();
                }
            });
        } else {
            StatisticsMainInit.commentaryLog(LoginKeyUtil.getUserMobile(),newId,"",comments);
            commonPresenter.sendComment(newId, comments, filePath, userId, new HttpResponeInterface() {
                @Override
                public void success() {
                    dismissBottomDialog();
                }
            });

        }
        // commentNum is not incremented here, so the title keeps the old count while the callback
        // gets rows.size().
        text_title.setText(commentNum+"条评论");
        refreshComment.RefreshComment(this.rows.size()+"",view,newId);
        hideEditLayout();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                recycler_view.getRefreshableView().smoothScrollToPosition(0);
            }
        };
        // Scrolls to the first item, where the new comment sits, 1000 ms after it was inserted.
        recycler_view.postDelayed(runnable,1000);
    }


    /**
     * Reuses one ReplyDialog and passes the tapped comment under "param1". It is shown only when
     * not already added, so repeated taps while it is open do nothing.
     */
    protected void showReplyDialog(final NewComents.Rows rows, final BaseQuickAdapter adapter) {
        if (replyDialog == null) {
            replyDialog = new ReplyDialog();
        }
        if (CloseLisener == null) {
            CloseLisener = new ReplyDialog.IClose() {
                @Override
                public void RefreshData() {
                    adapter.notifyDataSetChanged();
                }
            };
        }

        Bundle args = new Bundle();
        args.putSerializable("param1", rows);

        if (!replyDialog.isAdded()) {//如果没有加载
            replyDialog.setArguments(args);
            replyDialog.show(getActivity().getSupportFragmentManager(), "reply dialog");
            replyDialog.setClosListenser(CloseLisener);
        }
    }

    /**
     * Creates the edit-bar BottomDialog only once; closing it also closes the keyboard.
     */
    private void initDialog() {
        if (bottomDialog == null) {
            bottom_bar_editable_ex = LayoutInflater.from(getContext()).inflate(R.layout.layout_content_bottom_editable, null, false);
            bottomDialog = new BottomDialog(getContext(), true);
            bottomDialog.setContentView(bottom_bar_editable_ex);
            bottom_bar_edit_text = (EditText) bottom_bar_editable_ex.findViewById(R.id.edit_text);

            bottom_bar_edit_text.setHint(CacheManager.getInstance().readNewByPageFlag("commentTips"));
            btn_release = (TextView) bottom_bar_editable_ex.findViewById(R.id.btn_release);
            bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    TDevice.closeKeyboard(bottom_bar_edit_text);

                }
            });

        }
    }
    /**
     * Clears the input and uses text as the hint unless it is "添加评论". The keyboard opens 50 ms
     * later, after the dialog has been shown. It needs initDialog to have run first.
     */
    public void showBottomDialog(final String text) {

        bottomDialog.show();
        bottom_bar_edit_text.setText("");
        if (!"添加评论".equals(text)) {
            bottom_bar_edit_text.setHint(text + " ");
        }
        bottom_bar_editable_ex.postDelayed(new Runnable() {
            @Override
            public void run() {
                TDevice.showSoftKeyboard(bottom_bar_edit_text);
            }
        }, 50);


    }
    public void dismissBottomDialog(){
        TDevice.closeKeyboard(bottom_bar_edit_text);
        bottomDialog.dismiss();
    }



    private void hideEditLayout() { }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) { }

    /**
     * Last page requested; it starts at 1 because the first page arrives through the arguments.
     */
    private int pageCount = 1;//关联评论从开始加载第1页开始
    private int pageTotal = 1;

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // With no network the pull ends at once and pageCount stays the same.
        if (NetWorkUtil.getNetStatus(getActivity()) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recycler_view.onRefreshComplete();
            return;
        }
        // Example: pageCount 1 and pageTotal 1 still requests page 2. pageCount goes up before the
        // request and stays there even if the load fails.
        if (pageCount > pageTotal) {
            ToastUtil.show("已加载全部新闻内容");
            recycler_view.onRefreshComplete();
            return;
        }
        if (pageCount <= pageTotal) {
            pageCount++;
            loadComments(newId, pageCount);
        }
    }

    @Override
    public void sendCallBack(String content, boolean isTurnPost, Uri fileUri, String userId) {
        this.userId=userId;
        commitForwardFinal(content,fileUri,isTurnPost);
    }

    @Override
    public void emojiCallBack() {

    }

    @Override
    public void subjectCallBack() {
        // Results for request codes 1200 and 1100 come back through onActivityResult.
        startActivityForResult(new Intent(getContext(), SubjectSelectActivity.class), 1200);
    }

    @Override
    public void callCallBack() {
        startActivityForResult(new Intent(getContext(), CallUserActivity.class), 1100);
    }

    @Override
    public void picCallBack() {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Tells the owner to refresh before the fragment runs its own dismiss handling.
        if (closListenser != null) {
            closListenser.RefreshData();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the pop window and to the reply dialog, whichever exist.
        if (popWindow!=null)
        popWindow.onActivityResult(requestCode,resultCode,data);
        if (replyDialog!=null)
        replyDialog.onActivityResult(requestCode,resultCode,data);
    }


    /**
     * 发送转发
     * @param comments      评论
     * @param isTurnPost    是否转发
     */
    public void commitForwardFinal(final String comments, Uri fileUri, final boolean isTurnPost) {
        // With a picture, its real path is resolved and uploaded first, and the returned path s is
        // used for both the forward and the comment. If the file is missing, the upload still runs
        // with an empty map. Forwarding happens before commenting. Without a picture, both use an
        // empty path.
        if (fileUri!=null) {
            HashMap<String, File> map = new HashMap<String, File>();
            String path = FileUtil.getRealPathFromUri(getActivity(), fileUri);
            File file = new File(path);
            if (file.exists()) {
                map.put("file",file);
            }
            new UploadUtil(getActivity()).getPicPath(map, new UploadUtil.PathCallBack() {
                @Override
                public void success(String s) {
                    if(isTurnPost) {
                        commitForward(s, comments);
                        checkComment(s, comments);
                    }else {
                        checkComment(s, comments);
                    }
                }

                @Override
                public void failure(String s) {
                    // On upload failure only a toast is shown and nothing is posted.
                    ToastUtil.show("失败!");
                }
            });
        }else {
            if(isTurnPost) {
                commitForward("", comments) ;
                checkComment("",comments);
            }else{
                checkComment("",comments);
            }
        }
    }

    /**
     * Refuses to forward content from an outside system. Otherwise it posts the news id, text and
     * content style "6002", adding filePath only when it is non-empty.
     */
    private void commitForward(String filePath,String comments) {
        if (rows_ != null && !StringUtils.isEmpty(rows_.getOutsideSystemUrl())) { //外部系统接口地址
            ToastUtil.show("该内容禁止转发！");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("contentId",newId+"");
        map.put("comment",comments);
        if (!StringUtil.isEmpty(filePath)){
            map.put("filePath",filePath);
        }
        map.put("contentStyle","6002");

        //debug
        Log.i("follow","contentId = "+newId + "");
        Log.i("follow","comment = "+comments);
        Log.i("follow","filePath = "+filePath);
        Log.i("follow","contentStyle = 6002");


        new HttpProxy().commitForward(map, new ResponsJsonObjectData<BaseNullEntity>() {
            @Override
            public void success(BaseNullEntity baseNullEntity) {
                // Status 200 counts as success; any other status shows the server's message.
                if (baseNullEntity.getStatus() == 200) {
                    ToastUtil.show("转发成功!"  );
                }else {
                    ToastUtil.show(baseNullEntity.getMessage());
                }
            }


            @Override
            public void failure(String result) {
                // A request failure shows a generic network toast, whatever the cause.
                ToastUtil.show("网络不给力!" );
            }
        });
    }
}
