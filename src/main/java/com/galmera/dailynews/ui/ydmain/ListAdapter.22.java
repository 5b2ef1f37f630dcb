package com.galmera.dailynews.ui.ydmain;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.devs.readmoreoption.ReadMoreOption;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.RecommendVideoListAdapter;
import com.galmera.dailynews.question.AnswerActivity;
import com.galmera.dailynews.question.CreateQuestionActivity;
import com.galmera.dailynews.question.MineQuestionActivity;
import com.galmera.dailynews.question.entity.BannerEntity;
import com.galmera.dailynews.topic.utils.SubjectUtils;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.BannerImageLoader;
import com.galmera.dailynews.util.FontsUtil;
import com.galmera.dailynews.util.ImageUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.video.VideoActivity;
import com.galmera.dailynews.view.CenteredImageSpan;
import com.galmera.dailynews.view.RoundBackgroundColorSpan;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.List;

public abstract class ListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> implements WebViewIntent.ScanInterface {


    private  Activity activity;
    private final boolean model;

    /**
     * Binds a question item with the author header, up to three title images and the reply count.
     */
    private void fillItem3003(BaseViewHolder holder, final Rows rows) {
        // Read state is taken from the cache on each bind and written back into the row, so the
        // gray title color and the row flag stay in sync.
        boolean detailRead = CacheManager.getInstance().isDetailRead(rows.getId());
        int textSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView textTitle = holder.getView(R.id.text_title);
        textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        FontsUtil.replaceSingleFont(textTitle);
        if (detailRead) {
            textTitle.setTextColor(textTitle.getResources().getColor(R.color.gray));
            rows.setReaded(true);
        } else {
            rows.setReaded(false);
            textTitle.setTextColor(textTitle.getResources().getColor(R.color.user_center_222222));
        }
        CircleImageView imgView = holder.getView(R.id.img_view);
        ImageView imgV = holder.getView(R.id.img_v);
        TextView tvAutor = holder.getView(R.id.tv_author);
        TextView authorDesc = holder.getView(R.id.tv_author_desc);

        GlideUtil.with(rows.getDataSourceIcon(), imgView);
        // The verified badge is hidden when the identify info is empty or the literal text "null"
        // sent by the server.
        if (StringUtils.isEmpty(rows.getIdentifyInfo()) || "null".equals(rows.getIdentifyInfo())) {
            imgV.setVisibility(View.GONE);
        } else {
            imgV.setVisibility(View.VISIBLE);
        }
        GlideUtil.withMipmap(R.mipmap.v, imgV);
        // Author name falls back to the data source; when both are empty the previous text of the
        // recycled view remains.
        if (!StringUtils.isEmpty(rows.getCreateUser())) {
            tvAutor.setText(Html.fromHtml(rows.getCreateUser()));
        } else if (!StringUtils.isEmpty(rows.getDataSource())) {
            tvAutor.setText(Html.fromHtml(rows.getDataSource()));
        }
        authorDesc.setText(rows.getContent());
        setQuestionType(textTitle, rows);

        String titleFilePath = rows.getTitleFilePath();
        if (!TextUtils.isEmpty(titleFilePath)) {
            // Only the first three comma-separated paths are shown; extra paths are ignored.
            // Images are reset to the default background first so a recycled view does not show
            // old pictures while loading.
            String[] split = titleFilePath.split(",");
            int length = split.length;
            if (length != 0) {
                // A runtime failure while loading images is swallowed so one bad entry does not
                // stop the rest of the bind.
                try {
                    ImageView image3 = holder.getView(R.id.image_view3);
                    ImageView image2 = holder.getView(R.id.image_view2);
                    ImageView image = holder.getView(R.id.image_view1);
                    image.setImageResource(R.mipmap.def_bg);
                    image2.setImageResource(R.mipmap.def_bg);
                    image3.setImageResource(R.mipmap.def_bg);
                    if (length > 0) {
                        image.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(split[0]), image);
                    }
                    if (length > 1) {
                        image2.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(split[1]), image2);
                    }
                    if (length > 2) {
                        image3.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(split[2]), image3);
                    }
                } catch (RuntimeException e) {
                }
            }
        }
        AnswerNum(holder.getView(R.id.tv_reply), rows);
    }

    /**
     * This overload wraps the title in a collapsible text that shows three lines with expand and
     * collapse labels; it is not used by the fill methods shown here.
     */
    private void setQuestionType(TextView textTitle, Rows rows, String symbol) {
        final ReadMoreOption readMoreOption = new ReadMoreOption.Builder(activity).textLength(3, ReadMoreOption.TYPE_LINE)
                .moreLabel("展开").lessLabel("收起").moreLabelColor(Color.BLUE).lessLabelColor(Color.RED).labelUnderLine(false)//下划线
                .expandAnimation(false).build();//动画
        String title = rows.getTitle();
        if (!StringUtils.isEmpty(title)) {
            String[] split = title.split("#");
            if (split.length > 1) {
                SubjectUtils.getSubject(activity, textTitle, title, rows.getId(), readMoreOption);
            } else {
                readMoreOption.addReadMoreTo(textTitle, Html.fromHtml(rows.getTitle() == null ? "" : rows.getTitle()));
            }
        }
    }

    /**
     * 在标题头部添加标识
     *
     * @param rows
     * @param textTitle
     */
    private void setQuestionType(TextView textTitle, Rows rows) {
        if (!StringUtils.isEmpty(rows.getKoExamineStatus()) && !StringUtils.isEmpty(rows.getKoExamineStatusName())) {
            // Status "5" and "6" only differ from the fallback branch in the tag background color;
            // any other non-empty status uses the orange tone.
            if ("5".equals(rows.getKoExamineStatus())) {
                // The status name is prepended to the title before HTML parsing, so it appears as
                // a tag in front of the title; when the title is null only an empty string is
                // shown.
                SpannableString spannableString = new SpannableString(Html.fromHtml(rows.getTitle() == null ? "" : rows.getKoExamineStatusName() + rows.getTitle()));
                int color1 = Color.rgb(113, 214, 180);
                // When the app is in gray mode the tag uses gray and black instead of its status
                // color.
                RoundBackgroundColorSpan forgroundSpan = App.getInstance().getIsGrayColor() == 1
                        ? new RoundBackgroundColorSpan(activity.getResources().getColor(R.color.gray), activity.getResources().getColor(R.color.black), 0.8f)
                        : new RoundBackgroundColorSpan(color1, activity.getResources().getColor(R.color.white_), 0.8f);
                // The span covers the first three characters, so it assumes the status name is
                // exactly three characters long; a shorter name with a title would tint part of
                // the title, and a null title makes the text empty, so setSpan would then fail
                // with an out-of-range error.
                spannableString.setSpan(forgroundSpan, 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                textTitle.setText(spannableString);
            } else if ("6".equals(rows.getKoExamineStatus())) {
                SpannableString spannableString = new SpannableString(Html.fromHtml(rows.getTitle() == null ? "" : rows.getKoExamineStatusName() + rows.getTitle()));
                int color1 = Color.rgb(105, 168, 210);
                RoundBackgroundColorSpan forgroundSpan = App.getInstance().getIsGrayColor() == 1
                        ? new RoundBackgroundColorSpan(activity.getResources().getColor(R.color.gray), activity.getResources().getColor(R.color.black), 0.8f)
                        : new RoundBackgroundColorSpan(color1, activity.getResources().getColor(R.color.white_), 0.8f);
                spannableString.setSpan(forgroundSpan, 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                textTitle.setText(spannableString);
            } else {
                SpannableString spannableString = new SpannableString(Html.fromHtml(rows.getTitle() == null ? "" : rows.getKoExamineStatusName() + rows.getTitle()));
                int color1 = Color.rgb(253, 143, 119);
                RoundBackgroundColorSpan forgroundSpan = App.getInstance().getIsGrayColor() == 1
                        ? new RoundBackgroundColorSpan(activity.getResources().getColor(R.color.gray), activity.getResources().getColor(R.color.black), 0.8f)
                        : new RoundBackgroundColorSpan(color1, activity.getResources().getColor(R.color.white_), 0.8f);
                spannableString.setSpan(forgroundSpan, 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                textTitle.setText(spannableString);
            }
        } else if ("10".equals(rows.getApplyChainStatus())) {
            // In gray mode the chain icon is converted to a gray bitmap before being used as the
            // span image.
            CenteredImageSpan imgSpan = App.getInstance().isGrayColor == 1 ? new CenteredImageSpan(activity, ImageUtil.getGrayBitmap(R.mipmap.icon_apply_chain_1)) : new CenteredImageSpan(activity, R.mipmap.icon_apply_chain_1);
            // A placeholder character "0" is put in front of the title so the image span can
            // replace exactly that one character at index 0.
            SpannableString spannableString = new SpannableString(Html.fromHtml(rows.getTitle() == null ? "0" : "0" + rows.getTitle()));
            spannableString.setSpan(imgSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            textTitle.setText(spannableString, TextView.BufferType.SPANNABLE);
        } else {
            String title = rows.getTitle();
            // An empty title leaves whatever text the recycled view held before.
            if (!StringUtils.isEmpty(title)) {
                // A title containing "#" is handed to the subject helper, which renders the topic
                // part; otherwise it is shown as plain HTML.
                String[] split = title.split("#");
                if (split.length > 1) {
                    SubjectUtils.getSubject(activity, textTitle, title, rows.getId());
                } else {
                    textTitle.setText(Html.fromHtml(rows.getTitle() == null ? "" : rows.getTitle()));
                }
            }
        }
    }

    /**
     * Binds a question item that has both title images and a second image row taken from the url
     * field.
     */
    private void fillItem3001(BaseViewHolder holder, final Rows rows) {
        boolean detailRead = CacheManager.getInstance().isDetailRead(rows.getId());
        int textSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView textTitle = holder.getView(R.id.text_title);
        textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        FontsUtil.replaceSingleFont(textTitle);
        if (detailRead) {
            textTitle.setTextColor(textTitle.getResources().getColor(R.color.gray));
            rows.setReaded(true);
        } else {
            rows.setReaded(false);
            textTitle.setTextColor(textTitle.getResources().getColor(R.color.user_center_222222));
        }
        Logger.i(TAG, rows.toString());
        setQuestionType(textTitle, rows);
        String titleFilePath = rows.getTitleFilePath();
        String listFilePath = rows.getUrl();
        if (!TextUtils.isEmpty(titleFilePath)) {
            String[] split = titleFilePath.split(",");
            int length = split.length;
            if (length != 0) {
                try {
                    ImageView image3 = holder.getView(R.id.image_view3);
                    ImageView image2 = holder.getView(R.id.image_view2);
                    ImageView image = holder.getView(R.id.image_view1);
                    image.setImageResource(R.mipmap.def_bg);
                    image2.setImageResource(R.mipmap.def_bg);
                    image3.setImageResource(R.mipmap.def_bg);
                    if (length > 0) {
                        image.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(split[0]), image);
                    }
                    if (length > 1) {
                        image2.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(split[1]), image2);
                    }
                    if (length > 2) {
                        image3.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(split[2]), image3);
                    }
                } catch (RuntimeException e) {
                }
            }
        }

        ImageView listImage1 = holder.getView(R.id.img_view1);
        ImageView listImage2 = holder.getView(R.id.img_view2);
        ImageView listImage3 = holder.getView(R.id.img_view3);
        // Unlike the title images, the url images are hidden when the url is empty, so recycled
        // views do not keep old pictures.
        if (!TextUtils.isEmpty(listFilePath)) {
            String[] split = listFilePath.split(",");
            int length = split.length;
            if (length != 0) {
                try {
                    listImage1.setImageResource(R.mipmap.def_bg);
                    listImage2.setImageResource(R.mipmap.def_bg);
                    listImage3.setImageResource(R.mipmap.def_bg);
                    if (length > 0) {
                        listImage1.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(split[0]), listImage1);
                    }
                    if (length > 1) {
                        listImage2.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(split[1]), listImage2);
                    }
                    if (length > 2) {
                        listImage3.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(split[2]), listImage3);
                    }
                } catch (RuntimeException e) {
                }
            }
        }else{
            listImage1.setVisibility(View.GONE);
            listImage2.setVisibility(View.GONE);
            listImage3.setVisibility(View.GONE);
        }
        AnswerNum(holder.getView(R.id.tv_reply), rows);
    }

    /**
     * Binds the header card; it shows the user panel when logged in and the login prompt
     * otherwise.
     */
    private void fillItem3102(BaseViewHolder holder, final Rows rows) {
        RelativeLayout rlLogin = holder.getView(R.id.rl_login);
        RelativeLayout rlUser = holder.getView(R.id.rl_user);
        RelativeLayout dali = holder.getView(R.id.rl_dati);
        RelativeLayout tiwen = holder.getView(R.id.rl_tiwen);
        final CircleImageView imageView = holder.getView(R.id.image_source);
        final TextView tvUserName = holder.getView(R.id.tv_userName);
        final TextView readInvite = holder.getView(R.id.readInvite);
        final TextView tvLogin = holder.getView(R.id.tv_login);
        if (LoginKeyUtil.isLogin()) {
            rlLogin.setVisibility(View.GONE);
            rlUser.setVisibility(View.VISIBLE);
        String userUrl = LoginKeyUtil.getUserPhoto();
            GlideUtil.with(userUrl, imageView);
            tvUserName.setText(LoginKeyUtil.getUserName());
            // The invite marker is shown only for a logged-in user whose row is flagged.
            if (rows.isCheck()){
                readInvite.setVisibility(View.VISIBLE);
            }
            else {
                readInvite.setVisibility(View.GONE);
            }
        } else {
            rlUser.setVisibility(View.GONE);
            rlLogin.setVisibility(View.VISIBLE);
            readInvite.setVisibility(View.GONE);
        }
        dali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnswerActivity.getInstance(mContext);
                // Opening the answer screen clears the stored invite list for the current user,
                // whose key is built from the user id.
                PreferenceHelper.setList("pushInvite" + LoginKeyUtil.getBizUserId(), new ArrayList<String>());
            }
        });
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiNavigateUtil.startUserCenterActivity(mContext);
            }
        });
        tiwen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asking a question requires login; otherwise the user center is opened instead.
                if (!LoginKeyUtil.isLogin())
                    UiNavigateUtil.startUserCenterActivity(mContext);
                else CreateQuestionActivity.getInstance(mContext);
            }
        });
        rlUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MineQuestionActivity.getInstance(mContext);
            }
        });
    }

    private void fillItem3101(BaseViewHolder holder, final BannerEntity bannerRowsBean) {
        Banner banner = holder.getView(R.id.banner);
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // The banner height is set to width divided by 2.5, for example 1000 px wide gives 400 px;
        // before the first layout the width can be 0, which makes the height 0.
        layoutParams.height = (int) (banner.getWidth() / 2.5);
        banner.setLayoutParams(layoutParams);

        List<String> images = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < bannerRowsBean.data.size(); i++) {
            images.add(bannerRowsBean.data.get(i).getImgUrl());
        }
        // The banner is configured and started only when there is at least one image; titles stay
        // empty.
        if (images.size() != 0) {
            banner.setImageLoader(new BannerImageLoader());
            banner.setImages(images);
            banner.setBannerTitles(titles);
            banner.setBannerAnimation(Transformer.Default);

            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            banner.setIndicatorGravity(7);
            banner.start();
            banner.setVisibility(View.VISIBLE);

            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                }
            });
        }
    }
    private void fillItem4001(BaseViewHolder holder, final Rows rows) {
        List<HomeMultiItemEntity> rowsBeanList = new ArrayList<>();
        final List homeRows = new ArrayList<>();
        // At most 10 entries from the show list are used; each is set to file type 0 so the nested
        // adapter renders it as a normal video cell, which mutates the shared row objects.
        if (rows.getShowList().size() > 10) {
            for (int i = 0; i < 10; i++) {
                Rows rowsBean = (Rows) rows.getShowList().get(i);
                rowsBean.setFileType(0);
                rowsBeanList.add(rowsBean);
            }
        } else {
            for (int i = 0; i < rows.getShowList().size(); i++) {
                Rows rowsBean = (Rows) rows.getShowList().get(i);
                rowsBean.setFileType(0);
                rowsBeanList.add(rowsBean);

            }
        }

        //设置样式
        TextView tvDesc = holder.getView(R.id.tv_desc);
        ImageView imgVideo = holder.getView(R.id.img_video);
        imgVideo.setVisibility(View.VISIBLE);
        // The "＞" is stripped so the title passed to the recommend screen is the bare label, while
        // the view itself can still show the arrow.
        final String recommendTitle = setRecommentTitle(tvDesc, "XSP-RECOMMEND", "精彩小视频 ＞").replace("＞", "");

        RecyclerView recyclerView = holder.getView(R.id.id_recycler_view);

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        // 设置布局管理器
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        // A trailing row with file type 1 is appended only when there is at least one real video,
        // so an empty list shows no tail item; it has no id and is therefore skipped when building
        // the play list below.
        if (rowsBeanList.size() > 0) {
            Rows rowsBean = new Rows();
            rowsBean.setFileType(1);
            rowsBeanList.add(rowsBean);
        }
        final RecommendVideoListAdapter adapter = new RecommendVideoListAdapter(rowsBeanList);
        recyclerView.setAdapter(adapter);
        adapter.setActivity(activity);
        tvDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Item 0 supplies the column id for the "more" screen; this works only while the
                // list holds at least one row, and the appended tail row has none of its own.
                Rows rowsBean = (Rows) adapter.getItem(0);
                UiNavigateUtil.startRecommendVideoActivity(activity, rowsBean.getColumnId(), 2, recommendTitle);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The play list is rebuilt on every click from the nested adapter's current items,
                // copying only the fields the video screen needs and tagging each copy with file
                // type 22.
                homeRows.clear();
                VideoActivity.homeRows.clear();
                for (int i = 0; i < baseQuickAdapter.getItemCount(); i++) {
                    Rows rowsBeans = (Rows) baseQuickAdapter.getItem(i);
                    if (!StringUtils.isEmpty(rowsBeans.getId())) {
                        Rows rowsBean = new Rows();
                        rowsBean.setId(rowsBeans.getId());
                        rowsBean.setVideoCover(rowsBeans.getVideoCover());
                        rowsBean.setTitleFilePath(rowsBeans.getTitleFilePath());
                        rowsBean.setFileType(22);
                        rowsBean.setCreateById(rowsBeans.getCreateById());
                        rowsBean.setIsAgreeByMe(rowsBeans.getIsAgreeByMe());
                        rowsBean.setFollowedByMe(rowsBeans.getFollowedByMe());
                        rowsBean.setCreateUser(rowsBeans.getCreateUser());
                        rowsBean.setCreateUserPhoto(rowsBeans.getCreateUserPhoto());
                        rowsBean.setDataSource(rowsBeans.getDataSource());
                        rowsBean.setContentBehavior(rowsBeans.getContentBehavior());
                        homeRows.add(rowsBean);
                    }
                }
                // The video screen reads this static list, so it must be assigned before the
                // activity is started; the position passed along is the adapter position, which
                // matches the list index only while no row before it was skipped for an empty id.
                VideoActivity.homeRows = homeRows;
                Rows rowsBean = (Rows) baseQuickAdapter.getItem(position);
                UiNavigateUtil.startVideoActivity(activity, rowsBean.getId(), model, position, 0, rowsBean.getColumnId());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click opens the same recommend screen as the header text, again using
                // the first item's column id.
                Rows rowsBean = (Rows) adapter.getItem(0);
                UiNavigateUtil.startRecommendVideoActivity(activity, rowsBean.getColumnId(), 2, recommendTitle);
            }
        });
    }


}
