package com.galmera.dailynews.ui.ydmain;

import android.app.Activity;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.BaseUtils.VersionUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.http.HttpRequest;
import com.ellalin.ui.SimpleWebActivity;
import com.tencent.liteav.demo.play.utils.SpUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.interfaces.HttpResponeInterface;
import com.galmera.dailynews.live.VideoProgramActivity;
import com.galmera.dailynews.newswork.NewsWorkMainActivity;
import com.galmera.dailynews.newswork.NewsWorkMainActivity_;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.TwoSlidesVoteBean;
import com.galmera.dailynews.util.AddSmallLogUtil;
import com.galmera.dailynews.util.LocationUtils;
import com.galmera.dailynews.util.ReportActionUtils;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.WXAppletsUtils;

public abstract class ListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> implements WebViewIntent.ScanInterface {
    private Activity activity;
    private String columId;
    private CommonPresenter commonPresenter;
    private String tabId;

  private void fillItemTwoSlidesVote(BaseViewHolder helper, Rows item) {
    final TextView voteTitleView = helper.getView(R.id.vote_title);
    final ImageView votePictureView = helper.getView(R.id.vote_picture);
    final ConstraintLayout voted_layout = helper.getView(R.id.voted_layout);
    final TextView voted_red_view = helper.getView(R.id.voted_red_view);    // vote 1
    final TextView voted_red_ratio = helper.getView(R.id.voted_red_ratio);
    final TextView voted_blue_view = helper.getView(R.id.voted_blue_view);  // vote 2
    final TextView vote_blue_ratio = helper.getView(R.id.vote_blue_ratio);
    final View voted_blue_progress = helper.getView(R.id.voted_blue_progress);
    final View voted_red_progress = helper.getView(R.id.voted_red_progress);
    final ConstraintLayout vote_layout = helper.getView(R.id.vote_layout);
    final TextView voteRedView = helper.getView(R.id.vote_red_view);        // vote 1
    final TextView voteBlueView = helper.getView(R.id.vote_blue_view);      // vote 2
    final TextView totalNumber = helper.getView(R.id.vote_total_number);    // 多少人投票

    final TwoSlidesVoteBean voteBean = item.getTwoSlidesVoteBean();

    voteTitleView.setText(voteBean.getTitle());
    GlideUtil.with(UriUtil.checkUri(voteBean.getImgUrl()), votePictureView);
    int blueViewCount = voteBean.getBlueViewVote();
    int redViewCount = voteBean.getRedViewVote();
    totalNumber.setText((blueViewCount + redViewCount) + "人已投票");

    if (voteBean.getVoteType() == 3) {
      voted_layout.setVisibility(View.GONE);
      vote_layout.setVisibility(View.VISIBLE);

      voteRedView.setText(TextUtils.isEmpty(voteBean.getRedView()) ? "正方观点" : voteBean.getRedView());
      voteRedView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          commonPresenter.addLssueVote(voteBean, 1, new HttpResponeInterface() {
            @Override
            public void success() {
              voted_layout.setVisibility(View.VISIBLE);
              vote_layout.setVisibility(View.GONE);
              voted_red_view.setText(TextUtils.isEmpty(voteBean.getRedView()) ? "正方观点" : voteBean.getRedView());
              voted_blue_view.setText(TextUtils.isEmpty(voteBean.getBlueView()) ? "反方观点" : voteBean.getBlueView());
              voteBean.setVoteType(1);
              voteBean.setRedViewVote(redViewCount + 1);

              int redVote = voteBean.getRedViewVote();
              int blueVote = voteBean.getBlueViewVote();
              totalNumber.setText((blueVote + redVote) + "人已投票");
              int ratio = (redVote * 100) / (redVote + blueVote);
              voted_red_ratio.setText(ratio + "%");
              LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) voted_red_progress.getLayoutParams();
              linearLayoutParams.weight = ratio;
              voted_red_progress.setLayoutParams(linearLayoutParams);
              vote_blue_ratio.setText((100 - ratio) + "%");
              LinearLayout.LayoutParams linearLayoutParams2 = (LinearLayout.LayoutParams) voted_blue_progress.getLayoutParams();
              linearLayoutParams2.weight = 100 - ratio;
              voted_blue_progress.setLayoutParams(linearLayoutParams2);
            }
          });
        }
      });

      voteBlueView.setText(TextUtils.isEmpty(voteBean.getBlueView()) ? "反方观点" : voteBean.getBlueView());
      voteBlueView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          commonPresenter.addLssueVote(voteBean, 0, new HttpResponeInterface() {
            @Override
            public void success() {
              voted_layout.setVisibility(View.VISIBLE);
              vote_layout.setVisibility(View.GONE);
              voted_red_view.setText(TextUtils.isEmpty(voteBean.getRedView()) ? "正方观点" : voteBean.getRedView());
              voted_blue_view.setText(TextUtils.isEmpty(voteBean.getBlueView()) ? "反方观点" : voteBean.getBlueView());
              voteBean.setVoteType(0);
              voteBean.setBlueViewVote(blueViewCount + 1);

              int redVote = voteBean.getRedViewVote();
              int blueVote = voteBean.getBlueViewVote();
              totalNumber.setText((blueVote + redVote) + "人已投票");
              int ratio = (redVote * 100) / (redVote + blueVote);
              voted_red_ratio.setText(ratio + "%");
              LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) voted_red_progress.getLayoutParams();
              linearLayoutParams.weight = ratio;
              voted_red_progress.setLayoutParams(linearLayoutParams);
              vote_blue_ratio.setText((100 - ratio) + "%");
              LinearLayout.LayoutParams linearLayoutParams2 = (LinearLayout.LayoutParams) voted_blue_progress.getLayoutParams();
              linearLayoutParams2.weight = 100 - ratio;
              voted_blue_progress.setLayoutParams(linearLayoutParams2);
            }
          });
        }
      });
    } else {
      voted_layout.setVisibility(View.VISIBLE);
      vote_layout.setVisibility(View.GONE);
      voted_red_view.setText(TextUtils.isEmpty(voteBean.getRedView()) ? "正方观点" : voteBean.getRedView());
      voted_blue_view.setText(TextUtils.isEmpty(voteBean.getBlueView()) ? "反方观点" : voteBean.getBlueView());
      int ratio;
      if (blueViewCount == 0 && redViewCount == 0) {
        ratio = 50;
      } else {
        ratio = (redViewCount * 100) / (redViewCount + blueViewCount);
      }
      voted_red_ratio.setText(ratio + "%");
      LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) voted_red_progress.getLayoutParams();
      linearLayoutParams.weight = ratio;
      voted_red_progress.setLayoutParams(linearLayoutParams);
      vote_blue_ratio.setText((100 - ratio) + "%");
      LinearLayout.LayoutParams linearLayoutParams2 = (LinearLayout.LayoutParams) voted_blue_progress.getLayoutParams();
      linearLayoutParams2.weight = 100 - ratio;
      voted_blue_progress.setLayoutParams(linearLayoutParams2);
    }
  }

  private void fillItemNewProgram(BaseViewHolder helper, SmallServiceEntity.SmallEntiry item) {
    final ConstraintLayout mConstraintLayout = helper.getView(R.id.mConstraintLayout);
    TextView mDetailTv = helper.getView(R.id.mDetailTv);
    mDetailTv.setVisibility("23".equals("6") ? View.GONE : View.VISIBLE);
    mDetailTv.setText(item.getTitle());

    // 图片
    if (item.getItemType() == -3300) {
      ImageView imageView = helper.getView(R.id.mImageView);
      GlideUtil.with(UriUtil.checkUri(item.getIconUrl()), imageView);
    } else {
      ImageView imageView = helper.getView(R.id.mImageView);
      GlideUtil.with(UriUtil.checkUri(item.getIconUrl()), imageView);
    }

    mConstraintLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Log.i("tag", "url = " + item.getH5Url());
        String id = item.getId();
        saveUserLogs(id, "click");
        if (!StringUtils.isEmpty(item.getLocationUrl())) {
          smallStartIntent(item);
        } else if (!StringUtils.isEmpty(item.getKeyWords())
                && (item.getKeyWords().equals("电台")
                || item.getKeyWords().equals("电视"))) {
          VideoProgramActivity.getInstance(activity,item.getShareUrl(),item.getTitle(),item.getKeyWords());
        }else  if (item.getKeyWords().contains("司法")
                ||item.getKeyWords().contains("条款")
                ||item.getKeyWords().contains("法律")){
          NewsWorkMainActivity_.getInstance(activity);
        } else if (item.getKeyWords().contains("项目")
                ||item.getKeyWords().contains("机会")) {
          NewsWorkMainActivity.getInstance(activity);
        } else if (item.getLocationParamMap() != null && !StringUtils.isEmpty(item.getLocationParamMap().getWxId())) {
          WXAppletsUtils.openWXApplets(activity,item.getLocationParamMap().getWxId(),item.getLocationParamMap().getWxPath());
        } else {
          boolean isOk = UiNavigateUtil.getServiceNameIntent(mContext
                  , item.getH5Url()
                  , "" + item.getId()
                  , item.getTitle()
                  , columId
                  , item.getLocationParamMap() != null ? item.getLocationParamMap().getManaerId() : ""
                  , tabId);
          if (!isOk && item.getAuthorityType().equals("2")) {
            String h5Url = item.getH5Url();
            if (!StringUtils.isEmpty(h5Url)) {
              if (h5Url.contains("?")) {
                h5Url += ("&open=app"
                        + "&userId=" + LoginKeyUtil.getBizUserId()
                        + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext())
                        + "&columId=" + item.getColumId()
                        + "&deviceType=" + "1"
                        + "&contentId=" + item.getId()
                        + "&longitude=" + String.valueOf(LocationUtils.longitudeValue)
                        + "&latitude=" + String.valueOf(LocationUtils.latitudeValue)
                        + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0"
                        : LoginKeyUtil.getLoginUserType())
                        + "&nickname=" + LoginKeyUtil.getUserName()
                        + "&userPhone=" + LoginKeyUtil.getUserMobile()
                        + "&centerId=" + HttpRequest.getCenterId()
                        + "&areaId=" + HttpRequest.getAreaId()
                        + "&paramJson=" + HttpRequest.getParamJson()
                );
              } else {
                h5Url += ("?open=app"
                        + "&userId=" + LoginKeyUtil.getBizUserId()
                        + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext())
                        + "&columId=" + item.getColumId()
                        + "&deviceType=" + "1"
                        + "&contentId=" + item.getId()
                        + "&longitude=" + String.valueOf(LocationUtils.longitudeValue)
                        + "&latitude=" + String.valueOf(LocationUtils.latitudeValue)
                        + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0"
                        : LoginKeyUtil.getLoginUserType())
                        + "&nickname=" + LoginKeyUtil.getUserName()
                        + "&userPhone=" + LoginKeyUtil.getUserMobile()
                        + "&centerId=" + HttpRequest.getCenterId()
                        + "&areaId=" + HttpRequest.getAreaId()
                        + "&paramJson=" + HttpRequest.getParamJson()
                );
              }
            }

            String shareUrl = item.getShareUrl();
            if (!StringUtils.isEmpty(shareUrl)) {
              if (shareUrl.contains("?")) {
                shareUrl += ("&open=app"
                        + "&userId=" + LoginKeyUtil.getBizUserId()
                        + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext())
                        + "&columId=" + item.getColumId()
                        + "&deviceType=" + "1"
                        + "&contentId=" + item.getId()
                        + "&longitude=" + String.valueOf(LocationUtils.longitudeValue)
                        + "&latitude=" + String.valueOf(LocationUtils.latitudeValue)
                        + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0"
                        : LoginKeyUtil.getLoginUserType())
                        + "&nickname=" + LoginKeyUtil.getUserName()
                        + "&userPhone=" + LoginKeyUtil.getUserMobile()
                        + "&centerId=" + HttpRequest.getCenterId()
                        + "&areaId=" + HttpRequest.getAreaId()
                        + "&paramJson=" + HttpRequest.getParamJson()
                );
              } else {
                shareUrl += ("?open=app"
                        + "&userId=" + LoginKeyUtil.getBizUserId()
                        + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext())
                        + "&columId=" + item.getColumId()
                        + "&deviceType=" + "1"
                        + "&contentId=" + item.getId()
                        + "&longitude=" + String.valueOf(LocationUtils.longitudeValue)
                        + "&latitude=" + String.valueOf(LocationUtils.latitudeValue)
                        + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0"
                        : LoginKeyUtil.getLoginUserType())
                        + "&nickname=" + LoginKeyUtil.getUserName()
                        + "&userPhone=" + LoginKeyUtil.getUserMobile()
                        + "&centerId=" + HttpRequest.getCenterId()
                        + "&areaId=" + HttpRequest.getAreaId()
                        + "&paramJson=" + HttpRequest.getParamJson()
                );
              }
            }

            String schoolId = SpUtil.getStringSP(activity, "schoolId", "");
            if(!StringUtils.isEmpty(schoolId)){
              h5Url+= "&schoolId="+ schoolId;
              shareUrl += "&schoolId="+ schoolId;
            }

            AddSmallLogUtil addSmallLogUtil = new AddSmallLogUtil();
            addSmallLogUtil.addSmallLog(item.getId(), item.getTitle(), item.getColumId(), "","4", "1");
            final Intent intent = new Intent((FragmentActivity) activity, SimpleWebActivity.class);
            intent.putExtra("title", item.getTitle());
            intent.putExtra("url", h5Url);
            intent.putExtra("shareUrl", shareUrl);
            intent.putExtra("shareTitle", item.getShareTitle());
            intent.putExtra("isShareClose", item.getIsShareClose());
            intent.putExtra("shareImgUrl", item.getShareImgUrl());
            intent.putExtra("type", "4");
            intent.putExtra("contentId", item.getId());
            intent.putExtra("referer", item.getPayUrl());
            activity.startActivity(intent);
            ReportActionUtils.gotoService(item.getTitle(), item.getH5Url());
          }
        }
      }
    });
  }
}
