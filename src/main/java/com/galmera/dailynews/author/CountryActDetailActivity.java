/*
 * Shows the detail page for one local event: a header holding the title, date, organiser, address
 * and HTML body in a WebView, followed by a like bar, an optional picture row, a sign-up list and
 * the comments. Everything is driven by one list, homeNews, that backs NewsDetailAdapter. onCreate
 * reads the event id and starts loadDetail. Its success fills the header and appends rows, then
 * chains to loadBaoMing, whose success in turn chains to loadComments. So the rows always arrive
 * in that order. Likes, collecting, commenting and sharing go through CommonPresenter, and the
 * on-screen state is updated before the request returns.
 */
package com.galmera.dailynews.author;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.StatusBarUtil;
import com.ellalin.BaseUtils.TDevice;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.BaseUtils.WebViewSettingUtil;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.dialog.BottomDialog;
import com.ellalin.widget.like.BitmapProvider;
import com.ellalin.widget.like.SuperLikeLayout;
import com.galmera.dailynews.R;
import com.galmera.dailynews.author.entity.BaoMingEntity;
import com.galmera.dailynews.author.entity.CountryNewsDetail;
import com.galmera.dailynews.author.entity.commentsEntity;
import com.galmera.dailynews.content.NewDetail;
import com.galmera.dailynews.content.NewsDetailAdapter;
import com.galmera.dailynews.interfaces.HttpResponeInterface;
import com.galmera.dailynews.manager.AppStyleManager;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.ui.ydmain.NewDetailMultiItemEntity;
import com.galmera.dailynews.view.MarqueeTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *  同城活动详情页
 */
public class CountryActDetailActivity extends BasicActivity {
    private TextView acty_join,acty_people,acty_address,acty_start_date;
    private ImageView image_portrait;
    private TextView news_title;

    /**
     * Backing list handed to the adapter. Every row added below goes here, and the adapter header
     * sits in front of index 0.
     */
    private List<NewDetailMultiItemEntity> homeNews = new ArrayList<>();
    /**
     * Holds only the comment rows, so they can be pulled out of homeNews and re-appended as one
     * block that always stays at the end.
     */
    private List<NewDetailMultiItemEntity> commnets = new ArrayList<>();
    private List<NewDetailMultiItemEntity> recommends = new ArrayList<>();
  private   List<HomeMultiItemEntity> baominglist  =new ArrayList<>();
    private NewsDetailAdapter    adapter;
    /**
     * Event id taken from the "ID" intent extra. It is used for every request and for the share
     * link.
     */
    private String newId ;
    private SuperLikeLayout super_like_layout_comment;
    private BitmapProvider.Provider     superLikeProvider;
    private RecyclerView recycler_view;
    private TextView    text_comment_volume;
    private View        bottom_bar;
    private TextView text_source;
    private TextView text_fans_volume;
    private TextView btn_follow;
    private View progress_view;
    private ImageView   image_comment;
    private ImageView  image_collect;
    private ImageView  image_right;
    private ImageView  image_zan;
    MarqueeTextView textview_comment_desc;
    private CommonPresenter commonPresenter;
    private CountryNewsDetail newDetail;
    /**
     * Row that the adapter draws as the like bar (fileType 404). Its like count and liked flag are
     * changed directly when the user taps like.
     */
    private Rows  bar;
    /**
     * Row for the title pictures (fileType 12). It is added only when the detail carries at least
     * one picture.
     */
    private Rows  pics;
    private View   item_news_webview;
    private   BottomDialog bottomDialog;
    private  View bottom_bar_editable_ex;
    private EditText bottom_bar_edit_text;
    private TextView btn_release;
    private MaterialDialog joinDlg;
    private WebView webView;
    /**
     * Becomes true the first time the list is scrolled to the very bottom.
     */
    Boolean isRead = false;
    String color = "#000000";
    /**
     * Set when the intent carries a "scroll" extra, whatever its value, so the list jumps to the
     * comments once they load.
     */
    private   boolean isScrollToComment = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_act_detail);
        Logger.d("xyp_huanfu", "CountryActDetailActivity");
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        commonPresenter= new CommonPresenter(this);
        Intent  intent = getIntent();
        // A missing extra leaves newId null. That null is then passed unchanged to loadDetail and
        // to the presenter calls.
        newId=   intent.getStringExtra("ID");
        if(intent.hasExtra("scroll")){
            isScrollToComment= true;

        }
        initView();
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        homeNews.clear();

        // The two marker rows are created before any data arrives. Later toggles and refreshFanUI
        // write into the same bar instance that is placed in homeNews.
        bar= new Rows();
        bar.setFileType(404);
        pics = new Rows();
        pics.setFileType(12);
        adapter= new NewsDetailAdapter(homeNews,false);
     // Header view inflated without a parent. The date, people, address, title and WebView are
     // looked up inside it, but image_portrait and textview_comment_desc come from the activity
     // layout.
     item_news_webview = LayoutInflater.from(this).inflate(R.layout.item_country_webview_acty,null);
        acty_start_date = (TextView)item_news_webview.findViewById(R.id.acty_start_date) ;
        acty_people = (TextView)item_news_webview.findViewById(R.id.acty_people) ;
        acty_address = (TextView)item_news_webview.findViewById(R.id.acty_address) ;
        acty_join = (TextView)item_news_webview.findViewById(R.id.acty_join) ;
        image_portrait = (ImageView)findViewById(R.id.image_portrait) ;
        news_title = (TextView)item_news_webview.findViewById(R.id.news_title) ;
        webView = (WebView)item_news_webview.findViewById(R.id.webView);
        textview_comment_desc = (MarqueeTextView)findViewById(R.id.textview_comment_desc);
        WebViewSettingUtil.WebViewSetting(getApplicationContext(),webView);
        // Font size from preferences, turned into a string so it can be concatenated into the CSS
        // in loadDetail.
        fontSize = ((int)PreferenceHelper.getFontSize(getApplicationContext()))+"";
        webView.setBackgroundColor(getResources().getColor(R.color.item_white));
        // Text color for the HTML body. It replaces the "#000000" default before any page is
        // built.
        color  = getResources().getString(R.string.webview_color);
        recycler_view.setNestedScrollingEnabled(false);
        adapter.addHeaderView( item_news_webview);
        recycler_view.setAdapter(adapter);








        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // canScrollVertically(1) returning false means the list cannot move further down,
                // i.e. the bottom is reached.
                if(!recyclerView.canScrollVertically(1)){
                    if(!isRead){
                        isRead  = true ;

                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);




            }

        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id  =    view.getId();
                if(id==R.id.like_like){


                    // While a like animation is still playing, a tap only launches another burst
                    // and leaves the like state alone. Rapid taps therefore pile up effects
                    // instead of flipping like/unlike each time.
                    if (super_like_layout_comment.hasAnimation()) {
                        anaimateZan(view);
                    } else{
                        // Toggle: 0 means not liked yet. The count changes by exactly one in
                        // either direction, and the server is told through countryclickZan or
                        // countryclickUnZan.
                        if(bar.getIsAgreeByMe()==0){
                            bar.setAgreeCount(bar.getAgreeCount()+1);
                            bar.setIsAgreeByMe(1);
                            image_zan.setImageResource(AppStyleManager.PRAISE_SELECT);
                            anaimateZan(view);


                            commonPresenter.countryclickZan(newId,null);

                        }else{
                            bar.setAgreeCount(bar.getAgreeCount()-1);
                            bar.setIsAgreeByMe(0);
                            image_zan.setImageResource(AppStyleManager.PRAISE_NORMAL);


                            commonPresenter.countryclickUnZan(newId);

                        }
                        // The position is shifted by one to skip the header view when refreshing
                        // the tapped row.
                        adapter.notifyItemChanged( 1+position);

                    }


                }
                if(id==R.id.like_unlike){
                    commonPresenter.clickZan(newId,"3");

                }

                // Comment-level like: flips the row's like flag between 1 and 0, sends the comment
                // id, then refreshes the row at the adapter position plus the header count.
                if(id==R.id.like_click){
                    Object obj = adapter.getItem(position);
                    if(obj instanceof NewComents.Rows){
                        NewComents.Rows rows = (NewComents.Rows)obj;
                        int isAgree;
                        if(rows.getLike()==1){
                            isAgree =0;
                        }else{
                            isAgree =1;
                        }
                        rows.setLike(isAgree);
                        commonPresenter.zanAndcai(newId,1,rows.getId());
                        adapter.notifyItemChanged(position+adapter.getHeaderLayoutCount());
                    }
                }
                // Opens the full sign-up list for this event.
                if(id== R.id.ll_rightmore){
                    UiNavigateUtil.startBaoMingActivity(CountryActDetailActivity.this,newId);
                }


            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Recommended items are opened as a new detail page. Tapping a comment row opens a
                // reply dialog for that comment instead.
                if(adapter.getItem(position) instanceof HomeMultiItemEntity){
                    UiNavigateUtil.startDetailActivityFromDetail(CountryActDetailActivity.this, (Rows)adapter.getItem( position),"");
                }else if(adapter.getItem(position) instanceof NewComents.Rows){
                    NewComents.Rows item = (NewComents.Rows)adapter.getItem(position);
                    showReplyDialog(item,adapter);
                }
            }
        });
        // Starts the load chain loadDetail → loadBaoMing → loadComments.
        loadDetail(newId);

    }




    /**
     * Body font size in string form, filled in onCreate before the first page load reads it.
     */
    String fontSize ;


    /**
     * Aims the like burst at the tapped view. The view's position is added to its parent's
     * position, giving coordinates one level further out. Example: parent x 100, view x 20 and
     * width 40 give a launch x of 100+20+20 = 140, and the y is the top edge.
     */
    private void anaimateZan( final View view){
        final View  parent = (View)view.getParent();
        super_like_layout_comment.launch((int) (parent.getX() + view.getX() + view.getWidth()*.5f),
                (int) (parent.getY() + view.getY()));
    }


    /**
     * Adds the picture row only when the detail's title picture list is non-null and non-empty. It
     * runs after the like bar is added, so pictures follow it.
     */
    private void loadPics() {

        if (newDetail.getData().getTitlefilepathJson() != null && newDetail.getData().getTitlefilepathJson().size() > 0) {
            pics.setTitlefilepathJson(newDetail.getData().getTitlefilepathJson());
            homeNews.add(pics);
        }
    }
    /**
     * Called only from the sign-up list's success callback. Updates the bottom bar counter and
     * hint text, then appends the comments as the last block of homeNews.
     */
    private void loadComments(String objectId){

        int  size = newDetail.getData().getComments().size();
        if (size != 0) {
            text_comment_volume.setText(""+size);
            text_comment_volume.setVisibility(View.VISIBLE);
            // Counts 1 to 9 get one hint and 10 or more get another. With zero comments the
            // counter is left untouched and a third hint is shown.
            if(size < 10){
                textview_comment_desc.setText("快来抢沙发");
            }else{
                textview_comment_desc.setText("一大波评论已到，你的评论在哪里？");
            }


        } else{
            textview_comment_desc.setText("你抢到了沙发，快来发表你的观点");
        }

        commnets.addAll(newDetail.getData().getComments());
        // fileType 403 makes the adapter draw each of these entries as a comment row.
        for (int i =0;i<commnets.size();i++){
            ((commentsEntity)commnets.get(i)).setFileType(403);
        }

        // recommends is never filled in this class, so containsAll returns true and this branch
        // runs. It removes any existing comments and re-adds recommends, then comments, so
        // comments stay last.
        if(homeNews.containsAll(recommends)){
            homeNews.removeAll(commnets);
            homeNews.addAll(recommends);
            homeNews.addAll(commnets);

        }else{
            homeNews.addAll(commnets);
        }

        adapter.notifyDataSetChanged();





        // The 500 ms delay gives the list time to lay out the new rows before scrolling.
        if(isScrollToComment){
            image_comment.postDelayed(new Runnable() {
                @Override
                public void run() {
                    srcolltoComment();
                }
            },500);
        }

    }

    /**
     * getItemCount includes the header, so subtracting the comment count gives the first comment's
     * index. Example: header + bar + pictures + sign-up list + 5 comments = 9 items, and 9 − 5 =
     * 4. With no comments it scrolls to the last item.
     */
    private void srcolltoComment() {
        if(commnets.size()>0){
            recycler_view.scrollToPosition(adapter.getItemCount()-commnets.size());
        }else{
            recycler_view.scrollToPosition(adapter.getItemCount()-1);
        }

    }

    private void initView() {
        // Builds the comment dialog first so that showBottomDialog and checkComment can rely on
        // its views.
        initDialog();
        super_like_layout_comment = findViewById(R.id.super_like_layout_comment);
        // The like layout must be found before initLike, which attaches the bitmap provider to it.
        initLike();

        recycler_view = findViewById(R.id.recycler_view);
        text_comment_volume = findViewById(R.id.text_comment_volume);
        image_comment = findViewById(R.id.image_comment);
        image_comment.setImageResource(AppStyleManager.COMMENT);
        bottom_bar= findViewById(R.id.bottom_bar);
        progress_view= findViewById(R.id.progress_view);
        text_source = findViewById(R.id.text_source);
        text_fans_volume = findViewById(R.id.text_fans_volume);
        btn_follow = findViewById(R.id.btn_follow);
        btn_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        findViewById(R.id.image_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.layout_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomDialog("添加评论");
            }
        });
        image_collect = findViewById(R.id.image_collect);
        image_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectNews(newId);
            }
        });
        image_right= findViewById(R.id.image_right);
        image_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSharedDlg();

            }
        });
        // Bottom-bar like button, using the same toggle rules as the like_like handler in the
        // list. It also writes into the shared bar row, so both stay in sync.
        image_zan = findViewById(R.id.image_zan);
        image_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (super_like_layout_comment.hasAnimation()) {
                    anaimateZan(v);
                } else{
                    if(bar.getIsAgreeByMe()==0){
                        anaimateZan(v);
                        bar.setAgreeCount(bar.getAgreeCount()+1);
                        bar.setIsAgreeByMe(1);
                        image_zan.setImageResource(AppStyleManager.PRAISE_SELECT);
                        commonPresenter.countryclickZan(newId,null);

                    }else{
                        bar.setAgreeCount(bar.getAgreeCount()-1);
                        bar.setIsAgreeByMe(0);
                        image_zan.setImageResource(AppStyleManager.PRAISE_NORMAL);


                        commonPresenter.countryclickUnZan(newId);

                    }

                }





            }
        });
        // The comment counter and the comment icon jump to the same position that srcolltoComment
        // computes.
        text_comment_volume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(commnets.size()>0){
                    recycler_view.scrollToPosition(adapter.getItemCount()-commnets.size());
                }else{
                    recycler_view.scrollToPosition(adapter.getItemCount()-1);
                }

            }
        });
        image_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(commnets.size()>0){
                    recycler_view.scrollToPosition(adapter.getItemCount()-commnets.size());
                }else{
                    recycler_view.scrollToPosition(adapter.getItemCount()-1);
                }
            }
        });
    }






    /**
     * Configures the like burst with three image sets: emoji pictures, the digits 0 to 9 in index
     * order for the tap counter, and three level words.
     */
    private void initLike() {
        BitmapProvider.Builder builder = new BitmapProvider.Builder(this);
        //普通表情集合
        int[] drawableArray = new
                int[]{R.mipmap.emoji_1,R.mipmap.emoji_2,R.mipmap.emoji_8,R.mipmap.emoji_10,R.mipmap.emoji_11,R.mipmap.emoji_18,R.mipmap.emoji_21,R.mipmap.emoji_24,R.mipmap.emoji_28};
        builder.setDrawableArray(drawableArray);

        //“+8”、“+17”、“+24”、“+65”等数字表情集合
        int[] numberDrawableArray = new
                int[]{R.mipmap.multi_digg_num_0,R.mipmap.multi_digg_num_1,R.mipmap.multi_digg_num_2,R.mipmap.multi_digg_num_3,R.mipmap.multi_digg_num_4,R.mipmap.multi_digg_num_5,R.mipmap.multi_digg_num_6,R.mipmap.multi_digg_num_7,R.mipmap.multi_digg_num_8,R.mipmap.multi_digg_num_9};
        builder.setNumberDrawableArray(numberDrawableArray);

        //"热情"、“超赞”、“靠谱”等文字表情集合
        int[] leveArray = new int[]{R.mipmap.multi_digg_word_level_1,R.mipmap.multi_digg_word_level_2,R.mipmap.multi_digg_word_level_3};
        builder.setLevelDrawableArray(leveArray);

        superLikeProvider = builder.build();
        super_like_layout_comment.setProvider(superLikeProvider);
    }
    /**
     * Collecting requires login. Without it the user gets a toast and is sent to the user center,
     * and no request is made.
     */
    private  void collectNews(String newsId){
        if (!LoginKeyUtil.isLogin()){
            ToastUtil.show("亲，请先登录哟~");
            UiNavigateUtil.startUserCenterActivity(this);
        }else
            commonPresenter.collectNews(newsId);
    }


   // 初始化评论字段
    private   void initDialog(){
        if (bottomDialog == null){
            bottom_bar_editable_ex = LayoutInflater.from(this).inflate(R.layout.layout_content_bottom_editable, null, false);
            bottomDialog = new BottomDialog(this,true);
            bottomDialog.setContentView(bottom_bar_editable_ex);
            bottom_bar_edit_text=bottom_bar_editable_ex.findViewById(R.id.edit_text);
            btn_release=bottom_bar_editable_ex.findViewById(R.id.btn_release);
            btn_release.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkComment();
                }
            });
            bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    TDevice.closeKeyboard(bottom_bar_edit_text);
                }
            });
        }

    }
    /**
     * Checks run in this order: logged in, then a user name that is neither empty nor the literal
     * "null", then non-empty text. Each failure shows a toast and stops, and the first two also
     * open the login or profile page.
     */
    private void checkComment() {
        if (!LoginKeyUtil.isLogin()){
            ToastUtil.show("亲，请先登录哟~");


            UiNavigateUtil.startUserCenterActivity(this);
        }else{
            if(TextUtils.isEmpty(LoginKeyUtil.getUserName())||"null".equals(LoginKeyUtil.getUserName())){
                ToastUtil.show("亲，请先设置您的用户名哟~");
                UiNavigateUtil.startProfileActivity(this);
            }else{
                if (bottom_bar_edit_text==null)
                    return;

                String content = bottom_bar_edit_text.getText().toString();
                if (TextUtils.isEmpty(content)){
                    ToastUtil.show("评论点什么呢？");
                    return;
                }else{
                    final  commentsEntity commentsEntity = new commentsEntity();

                    commentsEntity.setUserName(LoginKeyUtil.getBizUserName());
                    commentsEntity.setHeadImgUrl(LoginKeyUtil.getUserPhoto());
                    commentsEntity.setUserId(LoginKeyUtil.getBizUserId());
                    commentsEntity.setContent(content);

                    commentsEntity.setFileType(403);
                    // Optimistic insert: the comment block is removed from homeNews, the new
                    // comment is put at its head, and the block is re-added so it stays at the end
                    // with the newest comment first.
                    homeNews.removeAll(commnets);
                    commnets.add(0,commentsEntity);
                    homeNews.addAll(commnets);
                    adapter.notifyDataSetChanged();

                    text_comment_volume.setText(""+(commnets.size()));
                    text_comment_volume.setVisibility(View.VISIBLE);
                    // The dialog closes only on the success callback. If the request fails, the
                    // dialog and its text stay open even though the comment is already shown in
                    // the list.
                    commonPresenter.sendCountryComment(newId,  content, new HttpResponeInterface() {
                        @Override
                        public void success() {
                            dismissBottomDialog();
                        }
                    });

                }
            }
        }
    }
    /**
     * Sharing does nothing until loadDetail has stored a detail with data. The share link is built
     * from the event id and the current user id.
     */
    private void showSharedDlg(){
        if(newDetail!=null && newDetail.getData()!=null){
            initSharedDlg(newDetail.getData().getId(), "1", newDetail.getData().getTitle(), newDetail.getData().getTitle(),String .format("https://h5.news.example/html/hotnews/code/details.html?id=%s&userId=%s",newDetail.getData().getId(), LoginKeyUtil.getBizUserId()),false);

        }
    }



    /**
     * Clears any earlier text. The default "add comment" hint is left as set in the layout, and
     * any other hint is applied with a trailing space.
     */
    public  void showBottomDialog(String hint){
        bottomDialog.show();
        bottom_bar_edit_text.setText("");
        if (!"添加评论".equals(hint)){

            bottom_bar_edit_text.setHint(hint+" ");
        }


        // Opening the keyboard is deferred by 50 ms so it runs after the dialog has been shown.
        bottom_bar_editable_ex.postDelayed(new Runnable() {
            @Override
            public void run() {
                TDevice.showSoftKeyboard(bottom_bar_edit_text);
            }
        }, 50);
    }

    public  void dismissBottomDialog(){
        TDevice.closeKeyboard(bottom_bar_edit_text);
        bottomDialog.dismiss();
    }

    /**
     * Fetches the event detail and builds the page. Failure, or any status other than 200, only
     * hides the progress view and animates the toolbar, leaving the list empty.
     */
    private void loadDetail(String newsNo) {


        ResponsJsonObjectData callback = new ResponsJsonObjectData<CountryNewsDetail>() {
            @Override
            public void success(CountryNewsDetail data) {
                // Only status 200 fills the page. Any other status, like failure, only hides the
                // progress view and runs the toolbar animation.
                if (data.getStatus()==200) {
                    newDetail=data;
                    refreshFanUI(data);
                    if(webView!=null){
                        // Wraps the server HTML in CSS that caps image, video and audio width at
                        // the screen and forces the user's font size and theme color with
                        // !important.
                        String html = "<html><body><style type='text/css'>img {max-width: 100%; }body{font-size:"+ fontSize +" !important;color:"+ color +"!important;word-wrap:break-word;font-family:Arial}video::-webkit-media-controls-enclosure {overflow:hidden;}video::-webkit-media-controls-panel {width: calc(100% + 32px);}video{max-width: 100%;}audio{clear:both;display:block;margin:auto;max-width: 100%;}</style>"+data.getData().getContent()+"</body></html>";
                        NewDetail.NewSocial  newSocial= new NewDetail.NewSocial();




                        // The organiser name and avatar replace the fans counter and follow
                        // button, which are hidden here.
                        text_source.setText(data.getData().getUserName());
                        text_fans_volume.setVisibility(View.INVISIBLE);
                        btn_follow.setVisibility(View.INVISIBLE);
                        image_portrait.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(data.getData().getHeadImgUrl()),image_portrait);







                        webView.setWebViewClient(new WebViewClient(){
                            @Override
                            public void onPageFinished(WebView view, String url) {
                                super.onPageFinished(view, url);

                            }
                        });
                        acty_start_date.setText(DateUtil.getShortDateTime(data.getData().getEventDate()));
                        acty_people.setText(data.getData().getUserName());
                        acty_address.setText(data.getData().getAddress());
                        // A null base URL loads the HTML as plain data in UTF-8.
                        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        progress_view.setVisibility(View.GONE);


                    }
                    // The like bar goes in right after the body. pics and the sign-up list are
                    // appended after it, and comments come last via loadBaoMing's callback.
                    homeNews.add(bar);
                    loadPics();
                    loadBaoMing(1);
                    if(news_title!=null) news_title.setText(data.getData().getTitle());
                    aniamteToolbar();

                } else {
                    progress_view.setVisibility(View.GONE);
                    aniamteToolbar();
                }
            }
            @Override
            public void failure(String error) {
                progress_view.setVisibility(View.GONE);
                aniamteToolbar();
            }
        };


        httpProxy.getCountryXishiDetail(newsNo,callback)  ;
    }
    /**
     * Requests the first page of up to 15 sign-ups for this event. The sign-up block is added only
     * when it has rows. Comments load next on any successful response, but a failed request stops
     * the chain, so comments never appear.
     */
    private void  loadBaoMing(int pageNo){
        HashMap map = new HashMap();
        map.put("pageNo",pageNo+"");
        map.put("pageSize","15");
        map.put("eventId", newId);
        ResponsJsonObjectData casebackBaoMingCall = new ResponsJsonObjectData<BaoMingEntity>(){
            @Override
            public void success(BaoMingEntity baoMingEntity) {
                if(baoMingEntity.getData()!=null){
                    if(baoMingEntity!=null && baoMingEntity.getData()!=null && baoMingEntity.getData().getRows()!=null && baoMingEntity.getData().getRows().size()>0){
                        homeNews.add(baoMingEntity.getData());
                        adapter.notifyDataSetChanged();
                    }
                }
                loadComments(newId);

            }
            @Override
            public void failure(String message){
            }
        } ;
        httpProxy.countryBaoMingList(map,casebackBaoMingCall);
    }




    /**
     * Copies the server's liked flag and like count into the bar row and sets the matching like
     * icon before the row is refreshed.
     */
    private void refreshFanUI(CountryNewsDetail data) {
        bar.setIsAgreeByMe(data.getData().getHasLiked());
        bar.setAgreeCount(data.getData().getLikeNo());
        if(bar.getIsAgreeByMe()==1){
            image_zan.setImageResource(AppStyleManager.PRAISE_SELECT);
        }else{
            image_zan.setImageResource(AppStyleManager.PRAISE_NORMAL);
        }
        adapter.notifyItemChanged(2);
    }

}
