/*
 * Shows one of the user's own question lists (collected questions, asked questions or answers),
 * chosen by the "mineType" argument, and loads it from HttpProxy ten rows per page into a
 * RecyclerView. onCreateView binds the views, starts a loading animation, builds the adapter over
 * the shared mRowEntitys list and requests page 1. Each HTTP callback normalizes the returned
 * rows, appends them to that list, updates the count header and footer, and notifies the adapter.
 * Tapping the footer requests the next page, and a failed request rolls pageNo back. Item taps
 * open a detail screen, and onActivityResult copies returned agree counts into matching rows.
 */
package com.galmera.dailynews.question.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.question.AnswerDetailsActivity;
import com.galmera.dailynews.question.QuestionDetailActivity;
import com.galmera.dailynews.question.adapter.MineQuestionAdapter;
import com.galmera.dailynews.question.entity.BaseQuestionEntity;
import com.galmera.dailynews.question.entity.BaseRowEntity;
import com.galmera.dailynews.question.entity.MineQuestionEntity;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *我的提问，回答，收藏界面
 */
public class MineQuestionFragment extends Fragment implements MineQuestionAdapter.OnItemClickListener{

    /**
     * Filled by MineQuestionFragment_ViewBinding when ButterKnife.bind runs in onCreateView, so
     * these are null before that point.
     */
    @BindView(R.id.mNumber) TextView mNumber;
    @BindView(R.id.mProgressBar) ProgressBar mProgressBar;
    @BindView(R.id.mLoadMoreView) LinearLayout mLoadMoreView;
    @BindView(R.id.mNullView) TextView mNullView;
    @BindView(R.id.mNoMoreView) TextView mNoMoreView;
    @BindView(R.id.mAnimationView) ImageView mAnimationView;
    @BindView(R.id.mAnimationRoot) View mAnimationRoot;
    @BindView(R.id.mRecycleView) RecyclerView mRecycleView;

    private Context mContext;
    /**
     * Holds the rows of all pages loaded so far in arrival order; success callbacks only append to
     * it before notifying the adapter, and onClickItem and onActivityResult read it by position
     * and by id.
     */
    private List<BaseRowEntity> mRowEntitys = new ArrayList<>();
    private MineQuestionAdapter mineQuestionAdapter;
    private static MineQuestionFragment mFragment;
    /**
     * A static field, so one HttpProxy is shared by every instance of this fragment.
     */
    private static HttpProxy httpProxy = new HttpProxy();
    private int mineType = 1;//1.收藏问题，2.我的提问，3.我的回答，4.我的草稿
    /**
     * Set from the server's lastPage text or when a page returns fewer than ten rows; showNullView
     * uses it to turn the footer into an inert "no more" label.
     */
    private boolean lastPage = false;
    /**
     * The page most recently requested, starting at 1; click increments it before requesting, and
     * each failure callback decrements it (never below 1) so the next tap retries the same page.
     */
    private int pageNo = 1;

    /**
     * Stores the list type under the key "mineType", which onCreateView reads back; creating the
     * fragment any other way leaves getArguments() null there.
     */
    public static MineQuestionFragment getInstance(int type){
        mFragment = new MineQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mineType",type);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    /**
     * Only the footer is wired here; showNullView makes it non-clickable once lastPage is true, so
     * this runs only while more pages may exist.
     */
    @OnClick({R.id.mNoMoreView})
    void click(View view){
        switch (view.getId()){
            case R.id.mNoMoreView:
                // Replaces the footer with the loading row, so it cannot be tapped again while the
                // request is pending; showNullView hides the loading row and restores the footer
                // when either callback runs.
                startLoadAnimation();
                pageNo++;
                initDateInfo(pageNo);
                break;
        }
    }

    private void startLoadAnimation() {
        mNoMoreView.setVisibility(View.GONE);
        mLoadMoreView.setVisibility(View.VISIBLE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from the XML root are not resolved against
        // container.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_question_mine,null);
        // Must run before the helpers below, because all of them use bound views.
        ButterKnife.bind(this, view);
        mContext = getActivity();
        // getArguments() is null unless arguments were set, which getInstance does.
        mineType = getArguments().getInt("mineType");
        startAnimantion();
        initProgressBar();
        // Starts the header at "0", which keeps it hidden until a response reports a record count.
        initNullView("0");
        initRecycleView();
        // Requests page 1; the animation started above stays visible until a callback calls
        // cancelAnimation.
        initDateInfo(pageNo);
        return view;
    }

    private void initProgressBar() {
        mProgressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.refresh_load_animation));
    }

    /**
     * Each loader targets a different endpoint; type 4 and any other value send no request.
     */
    private void initDateInfo(int pageNo) {
        switch (mineType){
            case 1:
                initCollectData(pageNo);
                break;
            case 2:
                initQuestionData(pageNo);
                break;
            case 3:
                initAnswerData(pageNo);
                break;
            case 4:
                break;
        }
    }

    //我的回答
    private void initAnswerData(int pageNo) {
        Log.i("question","initAnswerData");
        HashMap<String,String> params = new HashMap<>();
        params.put("pageNo",pageNo+"");
        params.put("pageSize","10");
        // On status 200 the rows are typed, appended and counted. Any other status leaves
        // mRowEntitys unchanged and sets the header to "0". Either way the footer and adapter are
        // refreshed.
        httpProxy.getAnswerList(params, new ResponsJsonObjectData<BaseQuestionEntity>() {
            @Override
            public void success(BaseQuestionEntity obj) {
                Log.i("question","success");
                cancelAnimation();
                if(obj.getStatus()==200){
                    MineQuestionEntity data = obj.getData();
                    String lastPageStr = data.getLastPage();
                    String records = data.getRecords();
                    // An empty lastPage string keeps the previous flag; otherwise "true" in any
                    // letter case sets it and any other text clears it.
                    if(!StringUtils.isEmpty(lastPageStr))
                        lastPage = Boolean.parseBoolean(lastPageStr);

                    List<BaseRowEntity> rows = data.getRows();
                    if(rows!=null && rows.size()>0){
                        // A short page also marks the end: 7 rows with pageSize 10 sets lastPage
                        // even if the server sent "false". A null or empty rows list leaves
                        // whatever the server said.
                        if(rows.size()<10)
                            lastPage = true;
                        for(int i=0;i<rows.size();i++){
                            // Type 1 marks rows without a title image path and type 2 rows with
                            // one.
                            if(StringUtils.isEmpty(rows.get(i).getTitleFilePath())){
                                rows.get(i).setType(1);
                            }else{
                                rows.get(i).setType(2);
                                // Only the first entry of a comma-separated path is kept, so
                                // "a.jpg,b.jpg" becomes "a.jpg".
                                if(rows.get(i).getTitleFilePath().contains(",")){
                                    String[] strings = rows.get(i).getTitleFilePath().split(",");
                                    rows.get(i).setTitleFilePath(strings[0]);
                                }
                            }
                            // A non-empty parent title replaces the row's own title, and
                            // onClickItem later passes this title on to AnswerDetailsActivity.
                            if(!StringUtils.isEmpty(rows.get(i).getParentTitle()))
                                rows.get(i).setTitle(rows.get(i).getParentTitle());//赋值父类的标题
                            rows.get(i).setFragmentMenu(mineType);
                            mRowEntitys.add(rows.get(i));
                        }
                    }
                    // The header shows the server's total record count, not the number of rows
                    // loaded so far.
                    initNullView(records);
                }else{
                    initNullView("0");
                }
                showNullView();
                mineQuestionAdapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String text) {
                cancelAnimation();
                // Undoes the increment made in click so the next tap asks for the failed page
                // again; the header is left as it was.
                if(MineQuestionFragment.this.pageNo>1)
                    MineQuestionFragment.this.pageNo--;
                showNullView();
            }
        });

    }

    //我的提问
    private void initQuestionData(int pageNo) {
        Log.i("question","initQuestionData");
        HashMap<String,String> params = new HashMap<>();
        params.put("pageNo",pageNo+"");
        params.put("pageSize","10");
        // Same flow as initAnswerData, except that titles are kept as returned.
        httpProxy.getQuesList(params, new ResponsJsonObjectData<BaseQuestionEntity>() {
            @Override
            public void success(BaseQuestionEntity obj) {
                Log.i("question","success");
                cancelAnimation();
                if(obj.getStatus()==200){
                    MineQuestionEntity data = obj.getData();
                    String lastPageStr = data.getLastPage();
                    String records = data.getRecords();
                    if(!StringUtils.isEmpty(lastPageStr))
                        lastPage = Boolean.parseBoolean(lastPageStr);

                    List<BaseRowEntity> rows = data.getRows();
                    if(rows!=null && rows.size()>0){
                        if(rows.size()<10)
                            lastPage = true;
                        for(int i=0;i<rows.size();i++){
                            if(StringUtils.isEmpty(rows.get(i).getTitleFilePath())){
                                rows.get(i).setType(1);
                            }else{
                                rows.get(i).setType(2);
                                if(rows.get(i).getTitleFilePath().contains(",")){
                                    String[] strings = rows.get(i).getTitleFilePath().split(",");
                                    rows.get(i).setTitleFilePath(strings[0]);
                                }
                            }
                            rows.get(i).setFragmentMenu(mineType);
                            mRowEntitys.add(rows.get(i));
                        }
                    }
                    initNullView(records);
                }else{
                    initNullView("0");
                }
                showNullView();
                mineQuestionAdapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String text) {
                cancelAnimation();
                if(MineQuestionFragment.this.pageNo>1)
                    MineQuestionFragment.this.pageNo--;
                showNullView();
            }
        });

    }

    //收藏问题
    private void initCollectData(int pageNo) {
        Log.i("question","initCollectData");
        HashMap<String,String> params = new HashMap<>();
        params.put("pageNo",pageNo+"");
        params.put("pageSize","10");
        // Same flow as the other loaders, except that rows are not tagged with mineType and the
        // short-page check runs after the loop.
        httpProxy.getQuesCollect(params, new ResponsJsonObjectData<BaseQuestionEntity>() {
            @Override
            public void success(BaseQuestionEntity obj) {
                Log.i("question","success");
                cancelAnimation();
                if(obj.getStatus()==200){
                    MineQuestionEntity data = obj.getData();
                    String lastPageStr = data.getLastPage();
                    String records = data.getRecords();
                    if(!StringUtils.isEmpty(lastPageStr))
                        lastPage = Boolean.parseBoolean(lastPageStr);

                    List<BaseRowEntity> rows = data.getRows();
                    if(rows!=null && rows.size()>0){
                        for(int i=0;i<rows.size();i++){
                            if(StringUtils.isEmpty(rows.get(i).getTitleFilePath())){
                                rows.get(i).setType(1);
                            }else{
                                rows.get(i).setType(2);
                                if(rows.get(i).getTitleFilePath().contains(",")){
                                    String[] strings = rows.get(i).getTitleFilePath().split(",");
                                    // Unlike the other loaders, an empty first entry (for example
                                    // from ",b.jpg") leaves the full path in place.
                                    if(!StringUtils.isEmpty(strings[0])){
                                        rows.get(i).setTitleFilePath(strings[0]);
                                    }
                                }
                            }
                            mRowEntitys.add(rows.get(i));
                        }
                        if(rows.size()<10)
                            lastPage = true;
                    }
                    initNullView(records);
                }else{
                    initNullView("0");
                }
                showNullView();
                mineQuestionAdapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String text) {
                Log.i("question","failure");
                cancelAnimation();
                if(MineQuestionFragment.this.pageNo>1)
                    MineQuestionFragment.this.pageNo--;
                showNullView();
            }
        });

    }

    private void initRecycleView() {
        // Returning false from canScrollVertically stops the RecyclerView from scrolling
        // vertically by itself.
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter is built over mRowEntitys and reports taps back to onClickItem.
        mineQuestionAdapter = new MineQuestionAdapter(mContext,mRowEntitys);
        mRecycleView.setAdapter(mineQuestionAdapter);
        mineQuestionAdapter.setOnItemClickListener(this);
    }

    /**
     * record is the raw count string from the server, and only the exact text "0" hides the
     * header, so "00" or null still shows it.
     */
    public void initNullView(String record) {
        switch (mineType){
            case 1:
                mNullView.setText("你还没有收藏问题");
                mNumber.setText("收藏问题("+record+")");
                break;
            case 2:
                mNullView.setText("你还没有提出问题");
                mNumber.setText("我的提问("+record+")");
                break;
            case 3:
                mNullView.setText("你还没有回答问题");
                mNumber.setText("我的回答("+record+")");
                break;
            case 4:
                mNullView.setText("你还没有草稿");
                mNumber.setText("我的草稿("+record+")");
                break;
        }
        if("0".equals(record))
            mNumber.setVisibility(View.GONE);
        else
            mNumber.setVisibility(View.VISIBLE);
    }

    /**
     * Runs after every response and picks one bottom state: the empty message when no rows are
     * loaded, otherwise the footer as a clickable "load more" or an inert "no more" label,
     * depending on lastPage.
     */
    public void showNullView(){
        mLoadMoreView.setVisibility(View.GONE);
        if (mRowEntitys.size() == 0) {
            mNullView.setVisibility(View.VISIBLE);
            mNoMoreView.setVisibility(View.GONE);
        } else {
            mNullView.setVisibility(View.GONE);
            mNoMoreView.setVisibility(View.VISIBLE);
            if (lastPage) {
                mNoMoreView.setText("没有更多了");
                mNoMoreView.setClickable(false);
            } else {
                mNoMoreView.setClickable(true);
                mNoMoreView.setText("点击加载更多");
            }
        }
    }

    private void startAnimantion() {
        Log.i("question","startAnimantion");
        mAnimationRoot.setVisibility(View.VISIBLE);
        // Plays on the image while mAnimationRoot covers the first load; cancelAnimation hides
        // both when the first callback arrives.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.no_data_style);
        mAnimationView.startAnimation(animation);
    }

    private void cancelAnimation() {
        Log.i("question","cancelAnimation");
        mAnimationRoot.setVisibility(View.GONE);
        mAnimationView.clearAnimation();
    }

    /**
     * position indexes mRowEntitys directly. Types 1 and 2 open the question by id. Type 3 passes
     * the answer's fields as strings, so a null becomes "null", and waits for a result so agree
     * counts can sync back.
     */
    @Override
    public void onClickItem(int position) {
        switch (mineType){
            case 1:
            case 2:
                QuestionDetailActivity.getInstance(mContext,mRowEntitys.get(position).getId()+"");
                break;
            case 3:
                Intent intent = new Intent(mContext,AnswerDetailsActivity.class);
                intent.putExtra("title",mRowEntitys.get(position).getTitle()+"");
                intent.putExtra("answer",mRowEntitys.get(position).getContent()+"");
                intent.putExtra("questionId",mRowEntitys.get(position).getParentContentId()+"");
                // Assumes answer rows carry a non-null content behavior.
                intent.putExtra("zanNum",mRowEntitys.get(position).getContentBehavior().getAgreeWithCount()+"");
                intent.putExtra("id",mRowEntitys.get(position).getId()+"");
                // This request code is the one onActivityResult matches.
                startActivityForResult(intent,QuestionDetailActivity.RESULT_OK);
                break;
        }

    }

    /**
     * 同步详情页返回的赞同数
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the request code used in onClickItem is handled, and resultCode is not checked.
        if(requestCode==QuestionDetailActivity.RESULT_OK){
            if(data!=null){
                // The "barRow" extra is expected to be a List of Rows.
                Serializable result = data.getSerializableExtra("barRow");
                List<Rows> info = (List<Rows>) result;
                if(info!=null && info.size()>0){
                    for(Rows rows : info){
                        // Rows with an empty id are skipped. Every other row is compared against
                        // every loaded entry by id, and a matching, non-negative agree count is
                        // written back as text, so 5 becomes "5".
                        if(!"".equals(rows.getId())){
                            if(mineQuestionAdapter!=null){
                                for(int i=0;i<mRowEntitys.size();i++){
                                    BaseRowEntity baseRowEntity = mRowEntitys.get(i);
                                    if(baseRowEntity.getId().equals(rows.getId())){
                                        rows.getIsAgreeByMe();
                                        int agreeCount = rows.getAgreeCount();
                                        rows.getFollowedByMe();
                                        if(agreeCount>=0){
                                            baseRowEntity.getContentBehavior().setAgreeWithCount(agreeCount+"");
                                            mineQuestionAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
    }
}
