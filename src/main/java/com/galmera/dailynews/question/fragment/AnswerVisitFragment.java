/*
 * Shows a paged list of rows fetched from the server, with a banner carousel above it, a loading
 * animation, an empty view, a no-more footer and a short-lived update tip. onCreateView binds the
 * views, measures the tip, starts the animation, requests banner images and builds the list before
 * it asks for page 1. Each page callback adds its rows to mRowEntitys, notifies the adapter and
 * stops the refresh indicators. Pull-to-refresh clears the rows and restarts at page 1, load-more
 * advances pageNo, and a failed load steps it back. Ignoring a row asks for confirmation first,
 * then calls the server and removes the row on success.
 */
package com.galmera.dailynews.question.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.galmera.dailynews.R;
import com.galmera.dailynews.entity.BaseNullEntity;
import com.galmera.dailynews.question.AnswerActivity;
import com.galmera.dailynews.question.QuestionDetailActivity;
import com.galmera.dailynews.question.adapter.AnsweVisitAdapter;
import com.galmera.dailynews.question.entity.BannerEntity;
import com.galmera.dailynews.question.entity.BaseBannerEntity;
import com.galmera.dailynews.question.entity.BaseQuestionEntity;
import com.galmera.dailynews.question.entity.BaseRowEntity;
import com.galmera.dailynews.question.entity.MineQuestionEntity;
import com.galmera.dailynews.util.BannerImageLoader;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.TipViewAnimation;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as both the refresh and load-more listener of mSmartRefreshLayout and the adapter's item
 * listener, so every list gesture comes back to this class.
 */
public class AnswerVisitFragment extends Fragment implements OnRefreshLoadmoreListener,
    AnsweVisitAdapter.OnItemClickListener {

  /**
   * The dialog shown while an ignore request runs; show replaces it on each call, so cancel closes
   * only the most recent one.
   */
  private Dialog newDialog;

  private HttpProxy httpProxy = new HttpProxy();

  private AnsweVisitAdapter mAnswerAdapter;
  /**
   * Banner image URLs taken from the server reply; only non-empty imgUrl values are added.
   */
  private List<String>      mBanners    = new ArrayList<>();
  /**
   * The rows passed to the adapter; pages are appended here, onRefresh clears it, and adapter
   * positions index into it.
   */
  private List<BaseRowEntity> mRowEntitys = new ArrayList<>();

  /**
   * Set when the server sends "true" or when a page returns fewer than 10 rows; showNullView reads
   * it to decide on the no-more footer.
   */
  private boolean lastPage = false;
  /**
   * The 1-based page index sent with each list request.
   */
  private int     pageNo   = 1;
  /**
   * The natural height of mUpdateView, measured once and passed to the tip animation.
   */
  private int     tipViewHeight = 0;

  private Context context;

  @BindView(R.id.mAnimationView)
  ImageView          mAnimationView;
  @BindView(R.id.mAnimationRoot)
  View               mAnimationRoot;
  @BindView(R.id.mRootView)
  RelativeLayout     mRootView;
  @BindView(R.id.mUpdateView)
  RelativeLayout     mUpdateView;
  @BindView(R.id.mUpdateText)
  TextView           mUpdateText;
  @BindView(R.id.mBodyView)
  RelativeLayout     mBodyView;
  @BindView(R.id.mNullView)
  TextView           mNullView;
  @BindView(R.id.mNoMoreView)
  TextView           mNoMoreView;
  @BindView(R.id.mBanner)
  Banner             mBanner;
  @BindView(R.id.mSmartRefreshLayout)
  SmartRefreshLayout mSmartRefreshLayout;
  @BindView(R.id.mRecycleView)
  RecyclerView       mRecycleView;


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_answer_visit, null);
    // Must run before the helpers below, because each of them uses the bound views.
    ButterKnife.bind(this, view);

    context = getActivity();

    initTipViewHeight();
    startAnimantion();
    initBanner();
    startBanner();
    initRecycleView();
    // Requests page 1 last, because its callback notifies mAnswerAdapter and the adapter must
    // exist by then.
    initDateInfo(pageNo);

    return view;
  }

  private void initTipViewHeight() {

    // UNSPECIFIED specs of size 0 let the tip report its natural size, even before any layout pass
    // has run.
    int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

    mUpdateView.measure(widthMeasureSpec, heightMeasureSpec);

    tipViewHeight = mUpdateView.getMeasuredHeight();
  }

  private void initDateInfo(int pageNo) {

    HashMap<String, String> map = new HashMap<String, String>();
    map.put("pageNo", pageNo + "");
    // Fixed at 10; the rows.size() < 10 check below depends on this value.
    map.put("pageSize", "10");

    httpProxy.getAnswerVisit(map, new ResponsJsonObjectData<BaseQuestionEntity>() {
      @Override
      public void success(BaseQuestionEntity entity) {

        // The loading animation is removed on every successful reply, whatever its status.
        cancelAnimation();

        if (entity.getStatus() == 200) {
          MineQuestionEntity data = entity.getData();

          // lastPage is overwritten only when the server sends a non-empty value; parseBoolean
          // gives true only for "true", ignoring case.
          String lastPageStr = data.getLastPage();
          if (!StringUtils.isEmpty(lastPageStr)) {
            lastPage = Boolean.parseBoolean(lastPageStr);
          }

          List<BaseRowEntity> rows = data.getRows();
          if (rows != null && rows.size() > 0) {
            for (int i = 0; i < rows.size(); i++) {
              // Type 1 marks a row without a title image and type 2 a row with one.
              if (StringUtils.isEmpty(rows.get(i).getTitleFilePath())) {
                rows.get(i).setType(1);
              } else {
                rows.get(i).setType(2);
                // A comma-separated path keeps only its first entry: "a.jpg,b.jpg" becomes
                // "a.jpg", while ",b.jpg" gives an empty first entry and so is kept whole.
                if (rows.get(i).getTitleFilePath().contains(",")) {
                  String[] ss = rows.get(i).getTitleFilePath().split(",");
                  if (!StringUtils.isEmpty(ss[0])) {
                    rows.get(i).setTitleFilePath(ss[0]);
                  }
                }
              }
              mRowEntitys.add(rows.get(i));
            }

            // A short page ends paging: 7 rows set lastPage and show the footer, while exactly 10
            // rows leave load-more open.
            if (rows.size() < 10) {
              lastPage = true;
              showNullView();
            }
          } else {
            // An empty page leaves lastPage as it was, so showNullView shows the empty view only
            // if no rows are loaded.
            showNullView();
          }

          String count = data.getNewCount();
          // The tip appears only when newCount is a numeric string above 0.
          if (!StringUtils.isEmpty(count) && StringUtils.isInteger(count)) {
            int datacount = Integer.parseInt(count);
            if (datacount > 0) {
              setNewCountView(datacount);
            }
          }
        } else {
          showNullView();
        }
        // Called on every reply, error statuses included, so the list always redraws from
        // mRowEntitys.
        mAnswerAdapter.notifyDataSetChanged();

        // Both indicators are finished because this callback cannot tell whether a refresh or a
        // load-more started the request.
        mSmartRefreshLayout.finishLoadmore();
        mSmartRefreshLayout.finishRefresh();
      }

      @Override
      public void failure(String message) {

        showNullView();
        cancelAnimation();

        // The failed page is asked for again by the next load-more.
        if (AnswerVisitFragment.this.pageNo > 1) {
          AnswerVisitFragment.this.pageNo--;
        }

        mSmartRefreshLayout.finishLoadmore();
        mSmartRefreshLayout.finishRefresh();
      }
    });
  }

  private void setNewCountView(int count) {

    // The count is placed inside the tip text, and the pull-down indicator is stopped before the
    // tip is shown.
    mUpdateText.setText("您有" + count + "条更新");
    mSmartRefreshLayout.finishRefresh();

    mUpdateView.setVisibility(View.VISIBLE);
    // After 2000 ms the tip animates using its measured height; the Handler posts to the looper of
    // the thread that creates it.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        TipViewAnimation.startTipAnimation(mUpdateView, mRootView, tipViewHeight);
      }
    }, 2000);
  }

  private void initRecycleView() {

    mSmartRefreshLayout.setOnRefreshLoadmoreListener(this);
    mAnswerAdapter = new AnsweVisitAdapter(context, mRowEntitys);

    // This layout manager reports no vertical scrolling, so the RecyclerView never scrolls its
    // rows by itself.
    mRecycleView.setLayoutManager(new LinearLayoutManager(context) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    });
    mRecycleView.setAdapter(mAnswerAdapter);

    mAnswerAdapter.setOnItemClickListener(this);
  }

  private void initBanner() {
    mBanner.setImageLoader(new BannerImageLoader());

    // 设置轮播时间
    mBanner.setDelayTime(1500);

    mBanner.setBannerAnimation(Transformer.Default);

    // 指示器样式
    mBanner.setBannerStyle(1);

    // 指示器位置
    mBanner.setIndicatorGravity(7);

    mBanner.setOnBannerListener(new OnBannerListener() {
      @Override
      public void OnBannerClick(int position) {

      }
    });
  }

  private void startBanner() {

    HashMap<String, String> map = new HashMap<String, String>();
    map.put("location", "1");

    httpProxy.answerBanner(map, new ResponsJsonObjectData<BaseBannerEntity>() {

      @Override
      public void success(BaseBannerEntity entity) {

        // The banner stays visible only on status 200 with at least one entry; every other result
        // hides it.
        if (entity.getStatus() == 200) {

          mBanner.setVisibility(View.VISIBLE);

          List<BannerEntity.BannerBean> data = entity.getData();

          if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
              if (!StringUtils.isEmpty(data.get(i).getImgUrl())) {
                mBanners.add(data.get(i).getImgUrl() + "");
              }
            }
            mBanner.setImages(mBanners);
            mBanner.start();
          } else {
            mBanner.setVisibility(View.GONE);
          }
        } else {
          mBanner.setVisibility(View.GONE);
        }
      }

      @Override
      public void failure(String message) {

        mBanner.setVisibility(View.GONE);
      }
    });
  }

  /**
   * Shows the dialog, sends questionId and userId, and closes the dialog when the reply comes; a
   * failure or any status other than 200 shows a toast instead of removing the row.
   */
  private void ignoreVisit(final int position, String questionId, String userId) {

    // The host activity must be an AnswerActivity, or this cast throws; it is captured before the
    // request is sent.
    final AnswerActivity answerActivity = (AnswerActivity) getActivity();
    show(getActivity());
    HashMap<String, String> map = new HashMap<String, String>();
    map.put("questionId", questionId);
    map.put("userId", userId);

    httpProxy.ignoreVisit(map, new ResponsJsonObjectData<BaseNullEntity>() {

      @Override
      public void success(BaseNullEntity entity) {

        cancel();
        if (entity.getStatus() == 200) {
          if (mRowEntitys.size() == 0) {
            return;
          }
          // The position is checked again because the rows may have changed, for example by a
          // refresh, while the request was pending.
          if (position >= 0 && position < mRowEntitys.size()) {
            mRowEntitys.remove(position);
            mAnswerAdapter.notifyItemRemoved(position);
          }
          // On success the host is told through displayPoint(false), even when the position was
          // out of range and no row was removed.
          answerActivity.displayPoint(false);
        } else if (getActivity() != null) {
          Toast.makeText(getActivity(), "忽略失败", Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void failure(String message) {

        cancel();

        if (getActivity() != null) {
          Toast.makeText(getActivity(), "忽略失败", Toast.LENGTH_SHORT).show();
        }
      }
    });
  }

  /**
   * With no rows it shows only the empty view; with rows it hides that view and shows the no-more
   * footer only when lastPage is set.
   */
  public void showNullView() {

    if (mRowEntitys.size() == 0) {
      mNullView.setVisibility(View.VISIBLE);
      mNoMoreView.setVisibility(View.GONE);
    } else {
      mNullView.setVisibility(View.GONE);
      mNoMoreView.setVisibility(View.GONE);
      if (lastPage) {
        mNoMoreView.setVisibility(View.VISIBLE);

        // Load-more stays disabled until onRefresh re-enables it.
        mSmartRefreshLayout.setLoadmoreFinished(true);
      }
    }
  }

  private void startAnimantion() {

    // The animation root stays visible until cancelAnimation runs from a list callback.
    mAnimationRoot.setVisibility(View.VISIBLE);
    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.no_data_style);
    mAnimationView.startAnimation(animation);
  }

  private void cancelAnimation() {

    mAnimationRoot.setVisibility(View.GONE);
    mAnimationView.clearAnimation();
  }

  /**
   * Each call builds a new cancelable dialog from base_dialog_new and keeps it in newDialog.
   */
  public void show(Context context) {

    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.NewBaseDialog);
    builder.setView(LayoutInflater.from(getActivity()).inflate(R.layout.base_dialog_new, null));
    newDialog = builder.create();
    newDialog.setCancelable(true);
    newDialog.show();
  }

  public void cancel() {
    // Null-checked because ignoreVisit may not have shown a dialog yet.
    if (newDialog != null) {
      newDialog.cancel();
    }
  }

  @Override
  public void onDestroy() {

    super.onDestroy();

    // Null-checked before the banner is released in onDestroy.
    if (mBanner != null) {
      mBanner.releaseBanner();
    }
  }

  @Override
  public void onLoadmore(RefreshLayout refreshlayout) {

    // Incremented before the request; if it fails, the failure callback steps back so the same
    // page is asked for again.
    pageNo++;
    initDateInfo(pageNo);
  }

  @Override
  public void onRefresh(RefreshLayout refreshlayout) {

    // Clears the rows and resets paging and the finished flag from showNullView, then requests
    // page 1; the adapter is notified only when the reply arrives.
    mRowEntitys.clear();
    pageNo = 1;
    lastPage = false;
    mSmartRefreshLayout.setLoadmoreFinished(false);
    initDateInfo(pageNo);
  }

  @Override
  public void onClickItem(int position) {

    if (mRowEntitys.size() == 0) {
      return;
    }
    // Guards against stale positions, for example a click that arrives after onRefresh has emptied
    // the list.
    if (position >= 0 && position < mRowEntitys.size()) {
      QuestionDetailActivity.getInstance(getActivity(), mRowEntitys.get(position).getId() + "");
    }
  }

  @Override
  public void onIgnoreItem(final int position) {

    // Only the positive button goes on to ignoreVisit; the negative button just closes the dialog.
    new AlertDialog.Builder(getActivity()).setMessage("确定要忽略这条邀请吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
        // Row id and creator are read when the confirm button is pressed, so the position must
        // still be valid then; like onClickItem a bounds check is made here.
        if (position < 0 || position >= mRowEntitys.size()) {
          return;
        }
        ignoreVisit(position, mRowEntitys.get(position).getId() + "", mRowEntitys.get(position).getCreateById());
      }
    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
      }
    }).show();
  }

  static {
    //设置全局的Header构建器
    SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
      // Registered in the static initializer, so these creators apply to every SmartRefreshLayout
      // built after this class loads, not only to this fragment's.
      @Override
      public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        ClassicsHeader header = new ClassicsHeader(context);
        header.setEnableLastTime(false);
        return header;
      }
    });
    //设置全局的Footer构建器
    SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
      @Override
      public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        //指定为经典Footer
        ClassicsFooter footer = new ClassicsFooter(context);
        // This assigns a static text shared by all ClassicsFooter instances, and it is set again
        // each time a footer is created.
        ClassicsFooter.REFRESH_FOOTER_LOADING = "正在加载中...";
        // The footer finishes in 200 ms once loading ends.
        footer.setFinishDuration(200);
        return footer;
      }
    });
  }
}
