/*
 * Builds share-poster views for one news item in several layout templates, each filled from the
 * same NewDetail and an optional CityBean. getView maps a template number to a holder class,
 * created on first request, whose constructor looks up its child views and fills them all at once.
 * Every presenter field must therefore be set before the first getView for a given number. All
 * templates show the same QR code from getUrl. getUrl builds a share link from the item id, the
 * login and the request parameters, then caches the bitmap for the life of this presenter. The
 * save and share buttons in every layout are made invisible, so the returned view holds only
 * poster content.
 */
package com.galmera.dailynews.ui.ydmain;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.HttpUrl;
import com.squareup.picasso.Picasso;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.city.CityBean;
import com.galmera.dailynews.content.NewDetail;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StringUtil;
import com.galmera.dailynews.util.QRCodeUtil;
import com.galmera.dailynews.util.RoundTransform;
import com.galmera.dailynews.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;

/**
 * Holds one cached holder per template number. There is no method to rebuild or clear a holder, so
 * showing another item, city or width means creating a new presenter.
 */
public class PosterItemPresenter {
    private Context mContext;
    private LayoutInflater layoutInflater;

    /**
     * Source of every title, image path, author and time shown on the posters. The author block in
     * several templates also writes back into it.
     */
    private NewDetail newDetail;
    /**
     * Chooses the image source in every template. True reads the video cover field; false reads
     * the comma-separated title file paths.
     */
    private boolean isVideo;

    /**
     * QR bitmap built on the first getUrl call and returned to every later caller. All templates
     * of one presenter therefore share one code and one share link.
     */
    private Bitmap bitmap_ewm = null;

    /**
     * The QR bitmap's side is a third of this value. It stays 0 unless setScreenWidth runs before
     * the first template is built.
     */
    private int screenWidth = 0;

    /**
     * Holders built on first use, one per supported template number. getView returns their stored
     * root view instead of inflating the layout again.
     */
    private Item1 template1 = null;
    private Item2 template2 = null;
    private Item3 template3 = null;
    private Item4 template4 = null;
    private Item5 template5 = null;
    private Item8 template8 = null;
    private Item9 template9 = null;
    private Item10 template10 = null;

    /**
     * Optional branding. When it is absent, or its image is empty, templates fall back to the
     * launcher icon and the app name string.
     */
    private CityBean cityBean;

    /**
     * Must run before getView, because holder constructors read cityBean only once while building.
     */
    public void setCityBean(CityBean cityBean) {
        this.cityBean = cityBean;
    }

    /**
     * The inflater is created once from the given context and shared by every template.
     */
    public PosterItemPresenter(Context mContext, NewDetail newDetail, boolean isVideo) {
        this.mContext = mContext;
        this.newDetail = newDetail;
        this.isVideo = isVideo;
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Call this before the first getView. getUrl reads the width once and caches its result, so a
     * later call does not resize the QR code.
     */
    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    /**
     * Returns the root view for template numbers 1 to 5 and 8 to 10, building its holder on first
     * request. Any other number, such as 6, 7 or 0, leaves view null and returns null. Asking
     * twice for the same number returns the same view object with its original content.
     */
    public View getView(int showTemp) {
        View view = null;
        switch (showTemp) {
            case 1: {
                if (template1 == null) {
                    // Inflating with a null parent means the root's XML layout parameters are not
                    // applied; the caller decides them when attaching the view.
                    template1 = new Item1(layoutInflater.inflate(R.layout.item_poster_tem_1, null));
                }
                view = template1.itemView;
            }
            break;
            case 2: {
                if (template2 == null) {
                    template2 = new Item2(layoutInflater.inflate(R.layout.item_poster_tem_2, null));
                }
                view = template2.itemView;
            }
            break;
            case 3: {
                if (template3 == null) {
                    template3 = new Item3(layoutInflater.inflate(R.layout.item_poster_tem_3, null));
                }
                view = template3.itemView;
            }
            break;
            case 4: {
                if (template4 == null) {
                    template4 = new Item4(layoutInflater.inflate(R.layout.item_poster_tem_4, null));
                }
                view = template4.itemView;
            }
            break;
            case 5: {
                if (template5 == null) {
                    template5 = new Item5(layoutInflater.inflate(R.layout.item_poster_tem_5, null));
                }
                view = template5.itemView;
            }
            break;
            case 8: {
                if (template8 == null) {
                    template8 = new Item8(layoutInflater.inflate(R.layout.item_poster_tem_8, null));
                }
                view = template8.itemView;
            }
            break;
            case 9: {
                if (template9 == null) {
                    template9 = new Item9(layoutInflater.inflate(R.layout.item_poster_tem_9, null));
                }
                view = template9.itemView;
            }
            break;
            case 10: {
                if (template10 == null) {
                    template10 = new Item10(layoutInflater.inflate(R.layout.item_poster_tem_10, null));
                }
                view = template10.itemView;
            }
            break;
        }
        return view;
    }

    /**
     * Text poster: branding, title and the article body rendered as HTML with its image tags
     * stripped.
     */
    public class Item1 {

        private View itemView;

        private ImageView imgLogo;

        private TextView tvAppname;
        private TextView tvRemark;

        private TextView tvTitle;
        private TextView tvContent;

        private ImageView imgEwmCode;

        private TextView tvEwmCode;

        private TextView tvSave2location;
        private TextView tvShare;

        /**
         * Fills every view immediately. Nothing here reacts to later changes of the presenter's
         * fields.
         */
        public Item1(View view) {
            itemView = view;
            imgLogo = (ImageView) view.findViewById(R.id.img_logo);
            tvAppname = (TextView) view.findViewById(R.id.tv_appname);
            tvRemark = (TextView) view.findViewById(R.id.tv_remark);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            imgEwmCode = (ImageView) view.findViewById(R.id.img_ewm_code);
            tvEwmCode = (TextView) view.findViewById(R.id.tv_ewm_code);

            tvSave2location = (TextView) view.findViewById(R.id.tv_save_2location);
            tvShare = view.findViewById(R.id.tv_share);

            // The bitmap comes from the shared cache, so this is the same bitmap object the other
            // templates show.
            imgEwmCode.setImageBitmap(getUrl());
            // INVISIBLE rather than GONE, so the buttons keep their space in the layout.
            tvSave2location.setVisibility(View.INVISIBLE);
            tvShare.setVisibility(View.INVISIBLE);

            // The branded path runs only when cityBean is set and its image is non-empty. A
            // CityBean with an empty image still takes the fallback, and its app name and welcome
            // text are then not shown.
            if (cityBean != null && (cityBean == null || !TextUtils.isEmpty(cityBean.getImg()))) {
                Picasso.with(mContext)
                        .load(cityBean.getImg())
                        .into(imgLogo);
                tvAppname.setText(cityBean.getAppName());
                tvRemark.setText(cityBean.getWelcome());
            } else {
                // The remark view is not set on this path, so it keeps whatever text the layout
                // gives it.
                imgLogo.setImageResource(R.mipmap.ic_launcher);
                tvAppname.setText(getAppName(mContext));
            }

            // newDetail.getData() must be non-null; every template reads it without a check.
            tvTitle.setText(newDetail.getData().getTitle());

            String content = newDetail.getData().getContent();
            // Null or empty content becomes an empty string, so fromHtml never receives null.
            if (StringUtils.isEmpty(content)) {
                content = "";
            } else {
                //把内容中的图片去掉
                content = content.replaceAll("<img.*?>", "");
            }
            // The non-greedy pattern removes each img tag separately. For example, '<p>a<img
            // src=x>b<img src=y></p>' becomes '<p>ab</p>', and the remaining markup is left for
            // fromHtml to render.
            tvContent.setText(Html.fromHtml(content));
        }
    }

    /**
     * Poster with branding, title and up to three images, taken from the video covers or the title
     * file paths.
     */
    public class Item2 {

        private View itemView;

        private ImageView imgLogo;

        private TextView tvAppname;
        private TextView tvRemark;

        private ImageView img1;
        private ImageView img2;
        private ImageView img3;

        private TextView tvTitle;

        private ImageView imgEwmCode;

        private TextView tvEwmCode;

        private TextView tvSave2location;
        private TextView tvShare;

        /**
         * Same header and QR steps as Item1, then the image row instead of body text.
         */
        public Item2(View view) {
            itemView = view;
            imgLogo = (ImageView) view.findViewById(R.id.img_logo);
            tvAppname = (TextView) view.findViewById(R.id.tv_appname);
            tvRemark = (TextView) view.findViewById(R.id.tv_remark);
            img1 = (ImageView) view.findViewById(R.id.img_1);
            img2 = (ImageView) view.findViewById(R.id.img_2);
            img3 = (ImageView) view.findViewById(R.id.img_3);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            imgEwmCode = (ImageView) view.findViewById(R.id.img_ewm_code);
            tvEwmCode = (TextView) view.findViewById(R.id.tv_ewm_code);

            tvSave2location = (TextView) view.findViewById(R.id.tv_save_2location);
            tvShare = view.findViewById(R.id.tv_share);

            imgEwmCode.setImageBitmap(getUrl());
            tvSave2location.setVisibility(View.INVISIBLE);
            tvShare.setVisibility(View.INVISIBLE);

            if (cityBean != null && (cityBean == null || !TextUtils.isEmpty(cityBean.getImg()))) {
                Picasso.with(mContext)
                        .load(cityBean.getImg())
                        .into(imgLogo);
                tvAppname.setText(cityBean.getAppName());
                tvRemark.setText(cityBean.getWelcome());
            } else {
                imgLogo.setImageResource(R.mipmap.ic_launcher);
                tvAppname.setText(getAppName(mContext));
            }

            tvTitle.setText(newDetail.getData().getTitle());

            // All three slots start invisible and only those that receive an image are shown. A
            // missing image therefore leaves an empty space rather than collapsing the row.
            img1.setVisibility(View.INVISIBLE);
            img2.setVisibility(View.INVISIBLE);
            img3.setVisibility(View.INVISIBLE);

            // The index order here fixes which slot gets which image: entry 0 goes to img1, entry
            // 2 to img3.
            ImageView[] imageViews = {img1, img2, img3};

            if (isVideo) {
                String videoCover = newDetail.getData().getVideoCover();
                if (!TextUtils.isEmpty(videoCover)) {
                    // String.split drops trailing empty strings, so 'a,b,' yields two covers. A
                    // value of only commas yields none, and the loop below then does nothing.
                    String[] videoCovers = videoCover.split(",");

                    // The count is capped at the three slots. Five covers show the first three;
                    // one cover shows only img1 and leaves img2 and img3 hidden.
                    int count = videoCovers.length > 3 ? 3 : videoCovers.length;
                    // The image goes to the same slot that is made visible, so the covers fill
                    // img1, img2 and img3 in order.
                    for (int i = 0; i < count; i++) {
                        imageViews[i].setVisibility(View.VISIBLE);
                        Picasso.with(mContext)
                                .load(videoCovers[i])
                                .into(imageViews[i]);
                    }
                }
            } else {
                String titleFilePath = newDetail.getData().getTitleFilePath();
                if (!TextUtils.isEmpty(titleFilePath)) {
                    // Same split and cap as the video branch; only the source field differs.
                    String[] titleFilePaths = titleFilePath.split(",");

                    int count = titleFilePaths.length > 3 ? 3 : titleFilePaths.length;
                    // Example: 'p1,p2' gives count 2, fills img1 and img2, and leaves img3
                    // invisible.
                    for (int i = 0; i < count; i++) {
                        imageViews[i].setVisibility(View.VISIBLE);
                        Picasso.with(mContext)
                                .load(titleFilePaths[i])
                                .into(imageViews[i]);
                    }
                }
            }

        }
    }

    //图中图
    public class Item3 {

        private View itemView;

        private ImageView imgLogo;

        private TextView tvAppname;

        private TextView tvRemark;

        private ImageView img1;

        private TextView tvTitle;

        private ImageView imgEwmCode;

        private TextView tvEwmCode;

        private TextView tvSave2location;
        private TextView tvShare;

        /**
         * Single-image poster. It has the same header as the others, then one image slot filled
         * from the cover or from the first title path.
         */
        public Item3(View view) {
            itemView = view;
            imgLogo = (ImageView) view.findViewById(R.id.img_logo);
            tvAppname = (TextView) view.findViewById(R.id.tv_appname);
            tvRemark = (TextView) view.findViewById(R.id.tv_remark);

            img1 = (ImageView) view.findViewById(R.id.img_1);

            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            imgEwmCode = (ImageView) view.findViewById(R.id.img_ewm_code);
            tvEwmCode = (TextView) view.findViewById(R.id.tv_ewm_code);

            tvSave2location = (TextView) view.findViewById(R.id.tv_save_2location);
            tvShare = view.findViewById(R.id.tv_share);

            imgEwmCode.setImageBitmap(getUrl());
            tvSave2location.setVisibility(View.INVISIBLE);
            tvShare.setVisibility(View.INVISIBLE);

            if (cityBean != null && (cityBean == null || !TextUtils.isEmpty(cityBean.getImg()))) {
                Picasso.with(mContext)
                        .load(cityBean.getImg())
                        .into(imgLogo);
                tvAppname.setText(cityBean.getAppName());
                tvRemark.setText(cityBean.getWelcome());
            } else {
                imgLogo.setImageResource(R.mipmap.ic_launcher);
                tvAppname.setText(getAppName(mContext));
            }

            tvTitle.setText(newDetail.getData().getTitle());

            // Starts hidden, so an empty source leaves the slot blank but still taking space.
            img1.setVisibility(View.INVISIBLE);

            if (isVideo) {
                // The whole video cover value is loaded as one path, without the comma split that
                // the photo branch applies.
                String videoCover = newDetail.getData().getVideoCover();
                if (!TextUtils.isEmpty(videoCover)) {
                    img1.setVisibility(View.VISIBLE);
                    Picasso.with(mContext)
                            .load(videoCover)
                            .into(img1);
                }

            } else {
                String titleFilePath = newDetail.getData().getTitleFilePath();
                if (!TextUtils.isEmpty(titleFilePath)) {
                    String[] titleFilePaths = titleFilePath.split(",");

                    // A value made only of commas, such as ',', splits to an empty array. This
                    // guard then keeps img1 hidden instead of reading index 0.
                    if (titleFilePaths.length > 0) {
                        img1.setVisibility(View.VISIBLE);
                        Picasso.with(mContext)
                                .load(titleFilePaths[0])
                                .into(img1);
                    }
                }
            }
        }
    }

    /**
     * Poster with title, one image, an author row with avatar, name and publish time, and a follow
     * label coloured by state.
     */
    public class Item4 {

        private View itemView;

        private ImageView imgLogo;

        private TextView tvAppname;
        private TextView tvRemark;

        private TextView tvTitle;
        private ImageView img1;

        private CircleImageView imgHeadAuthor;

        private TextView tvNameAuthor;
        private TextView tvDate;

        private TextView tvAttention;

        private ImageView imgEwmCode;

        private TextView tvEwmCode;

        private TextView tvSave2location;
        private TextView tvShare;

        /**
         * The header, QR and single-image steps match Item3. The author, date and follow steps are
         * added after them.
         */
        public Item4(View view) {
            itemView = view;
            imgLogo = (ImageView) view.findViewById(R.id.img_logo);
            tvAppname = (TextView) view.findViewById(R.id.tv_appname);
            tvRemark = (TextView) view.findViewById(R.id.tv_remark);

            tvTitle = (TextView) view.findViewById(R.id.tv_title);

            img1 = (ImageView) view.findViewById(R.id.img_1);

            imgHeadAuthor = (CircleImageView) view.findViewById(R.id.img_head_author);

            tvNameAuthor = (TextView) view.findViewById(R.id.tv_name_author);
            tvDate = (TextView) view.findViewById(R.id.tv_date);

            tvAttention = (TextView) view.findViewById(R.id.tv_attention);

            imgEwmCode = (ImageView) view.findViewById(R.id.img_ewm_code);

            tvEwmCode = (TextView) view.findViewById(R.id.tv_ewm_code);

            tvSave2location = (TextView) view.findViewById(R.id.tv_save_2location);
            tvShare = view.findViewById(R.id.tv_share);

            imgEwmCode.setImageBitmap(getUrl());
            tvSave2location.setVisibility(View.INVISIBLE);
            tvShare.setVisibility(View.INVISIBLE);

            if (cityBean != null && (cityBean == null || !TextUtils.isEmpty(cityBean.getImg()))) {
                Picasso.with(mContext)
                        .load(cityBean.getImg())
                        .into(imgLogo);
                tvAppname.setText(cityBean.getAppName());
                tvRemark.setText(cityBean.getWelcome());
            } else {
                imgLogo.setImageResource(R.mipmap.ic_launcher);
                tvAppname.setText(getAppName(mContext));
            }

            tvTitle.setText(newDetail.getData().getTitle());

            // Hidden first, so an empty or comma-only source leaves no image showing.
            img1.setVisibility(View.INVISIBLE);

            if (isVideo) {
                String videoCover = newDetail.getData().getVideoCover();
                if (!TextUtils.isEmpty(videoCover)) {
                    img1.setVisibility(View.VISIBLE);
                    Picasso.with(mContext)
                            .load(videoCover)
                            .into(img1);
                }

            } else {
                String titleFilePath = newDetail.getData().getTitleFilePath();
                if (!TextUtils.isEmpty(titleFilePath)) {
                    String[] titleFilePaths = titleFilePath.split(",");

                    if (titleFilePaths.length > 0) {
                        img1.setVisibility(View.VISIBLE);
                        Picasso.with(mContext)
                                .load(titleFilePaths[0])
                                .into(img1);
                    }
                }
            }

            // The avatar falls back to the data source icon when the creator photo is empty. Both
            // branches below load this same value through UriUtil.checkUri.
            String createUserPhoto = newDetail.getData().getCreateUserPhoto();
            if (TextUtils.isEmpty(createUserPhoto)) {
                createUserPhoto = newDetail.getData().getDataSourceIcon();
            }
            // Unless both a creator id and a creator name are present, the post is attributed to
            // its data source name.
            if (TextUtils.isEmpty(newDetail.getData().getCreateById()) || TextUtils.isEmpty(newDetail.getData().getCreateUser())) {
                Picasso.with(mContext)
                        .load(UriUtil.checkUri(createUserPhoto))
                        .into(imgHeadAuthor);
                // The literal text 'null' is blanked inside the shared NewDetail itself. Later
                // templates built from this presenter, and any other holder of the object, then
                // see the empty value.
                if ("null".equals(newDetail.getData().getDataSource())) {
                    newDetail.getData().setDataSource("");
                }
                tvNameAuthor.setText(newDetail.getData().getDataSource());
            } else {
                Picasso.with(mContext)
                        .load(UriUtil.checkUri(createUserPhoto))
                        .into(imgHeadAuthor);
                tvNameAuthor.setText(newDetail.getData().getCreateUser());
            }

            // The publish time is passed to DateUtil as it comes from the data; the shown format
            // is whatever DateUtil returns.
            tvDate.setText(DateUtil.getTimestampString(newDetail.getData().getPublishTime()));

            // Only a value of exactly 1 selects the first label in red. Every other value,
            // including 0, selects the second label in grey.
            if (newDetail.getData().getFollowedByMe() == 1) {
                tvAttention.setText("关注");
                tvAttention.setTextColor(ContextCompat.getColor(mContext, R.color.red));
            } else {
                tvAttention.setText("已关注");
                tvAttention.setTextColor(ContextCompat.getColor(mContext, R.color.color_888888));
            }
        }
    }

    /**
     * Poster like Item4, with branding, title, one image and an author row, but without the date
     * or follow label.
     */
    public class Item5 {

        private View itemView;

        private ImageView imgLogo;
        private TextView tvAppname;
        private TextView tvRemark;

        private CircleImageView imgHeadAuthor;

        private TextView tvNameAuthor;
        private TextView tvZanNum;

        private ImageView img1;

        private TextView tvTitle;

        private ImageView imgEwmCode;
        private TextView tvEwmCode;

        private TextView tvSave2location;
        private TextView tvShare;

        /**
         * Same fill order as Item4 up to the author name. The like-count view is looked up here
         * and not filled.
         */
        public Item5(View view) {
            itemView = view;
            imgLogo = (ImageView) view.findViewById(R.id.img_logo);
            tvAppname = (TextView) view.findViewById(R.id.tv_appname);
            tvRemark = (TextView) view.findViewById(R.id.tv_remark);

            imgHeadAuthor = (CircleImageView) view.findViewById(R.id.img_head_author);

            tvNameAuthor = (TextView) view.findViewById(R.id.tv_name_author);
            tvZanNum = (TextView) view.findViewById(R.id.tv_zan_num);

            img1 = (ImageView) view.findViewById(R.id.img_1);

            tvTitle = (TextView) view.findViewById(R.id.tv_title);

            imgEwmCode = (ImageView) view.findViewById(R.id.img_ewm_code);
            tvEwmCode = (TextView) view.findViewById(R.id.tv_ewm_code);

            tvSave2location = (TextView) view.findViewById(R.id.tv_save_2location);
            tvShare = view.findViewById(R.id.tv_share);

            imgEwmCode.setImageBitmap(getUrl());
            tvSave2location.setVisibility(View.INVISIBLE);
            tvShare.setVisibility(View.INVISIBLE);

            if (cityBean != null && (cityBean == null || !TextUtils.isEmpty(cityBean.getImg()))) {
                Picasso.with(mContext)
                        .load(cityBean.getImg())
                        .into(imgLogo);
                tvAppname.setText(cityBean.getAppName());
                tvRemark.setText(cityBean.getWelcome());
            } else {
                imgLogo.setImageResource(R.mipmap.ic_launcher);
                tvAppname.setText(getAppName(mContext));
            }

            tvTitle.setText(newDetail.getData().getTitle());

            // Hidden first; the branches below show it only when they load an image.
            img1.setVisibility(View.INVISIBLE);

            if (isVideo) {
                String videoCover = newDetail.getData().getVideoCover();
                if (!TextUtils.isEmpty(videoCover)) {
                    img1.setVisibility(View.VISIBLE);
                    Picasso.with(mContext)
                            .load(videoCover)
                            .into(img1);
                }

            } else {
                String titleFilePath = newDetail.getData().getTitleFilePath();
                if (!TextUtils.isEmpty(titleFilePath)) {
                    String[] titleFilePaths = titleFilePath.split(",");

                    if (titleFilePaths.length > 0) {
                        img1.setVisibility(View.VISIBLE);
                        Picasso.with(mContext)
                                .load(titleFilePaths[0])
                                .into(img1);
                    }
                }
            }

            // Avatar source falls back to the data source icon when the creator photo is empty.
            String createUserPhoto = newDetail.getData().getCreateUserPhoto();
            if (TextUtils.isEmpty(createUserPhoto)) {
                createUserPhoto = newDetail.getData().getDataSourceIcon();
            }
            // Attribution falls to the data source name unless both creator id and name are
            // present. The 'null' string is blanked in the shared data, as in Item4.
            if (TextUtils.isEmpty(newDetail.getData().getCreateById()) || TextUtils.isEmpty(newDetail.getData().getCreateUser())) {
                Picasso.with(mContext)
                        .load(UriUtil.checkUri(createUserPhoto))
                        .into(imgHeadAuthor);
                if ("null".equals(newDetail.getData().getDataSource())) {
                    newDetail.getData().setDataSource("");
                }
                tvNameAuthor.setText(newDetail.getData().getDataSource());
            } else {
                Picasso.with(mContext)
                        .load(UriUtil.checkUri(createUserPhoto))
                        .into(imgHeadAuthor);
                tvNameAuthor.setText(newDetail.getData().getCreateUser());
            }


        }
    }

    /**
     * Three-image poster with an author row and a comment count, combining Item2's image row with
     * Item4's author block.
     */
    public class Item8 {

        private View itemView;

        private ImageView imgLogo;
        private TextView tvAppname;
        private TextView tvRemark;

        private ImageView img1;
        private ImageView img2;
        private ImageView img3;

        private ImageView imgEwmCode;

        private TextView tvEwmCode;

        private TextView tvTitle;

        private CircleImageView imgHeadAuthor;

        private TextView tvNameAuthor;

        private TextView tvZanNum;

        private TextView tvSave2location;
        private TextView tvShare;

        /**
         * The image row uses the same three-slot rule as Item2, followed by the author and count
         * steps.
         */
        public Item8(View view) {
            itemView = view;
            imgLogo = (ImageView) view.findViewById(R.id.img_logo);
            tvAppname = (TextView) view.findViewById(R.id.tv_appname);
            tvRemark = (TextView) view.findViewById(R.id.tv_remark);

            img1 = (ImageView) view.findViewById(R.id.img_1);
            img2 = (ImageView) view.findViewById(R.id.img_2);
            img3 = (ImageView) view.findViewById(R.id.img_3);

            imgEwmCode = (ImageView) view.findViewById(R.id.img_ewm_code);

            tvEwmCode = (TextView) view.findViewById(R.id.tv_ewm_code);

            tvTitle = (TextView) view.findViewById(R.id.tv_title);

            imgHeadAuthor = (CircleImageView) view.findViewById(R.id.img_head_author);

            tvNameAuthor = (TextView) view.findViewById(R.id.tv_name_author);

            tvZanNum = (TextView) view.findViewById(R.id.tv_zan_num);

            tvSave2location = (TextView) view.findViewById(R.id.tv_save_2location);
            tvShare = view.findViewById(R.id.tv_share);

            imgEwmCode.setImageBitmap(getUrl());
            tvSave2location.setVisibility(View.INVISIBLE);
            tvShare.setVisibility(View.INVISIBLE);

            if (cityBean != null && (cityBean == null || !TextUtils.isEmpty(cityBean.getImg()))) {
                Picasso.with(mContext)
                        .load(cityBean.getImg())
                        .into(imgLogo);
                tvAppname.setText(cityBean.getAppName());
                tvRemark.setText(cityBean.getWelcome());
            } else {
                imgLogo.setImageResource(R.mipmap.ic_launcher);
                tvAppname.setText(getAppName(mContext));
            }

            tvTitle.setText(newDetail.getData().getTitle());

            img1.setVisibility(View.INVISIBLE);
            img2.setVisibility(View.INVISIBLE);
            img3.setVisibility(View.INVISIBLE);

            // Entry i of the split list goes to slot i, so the first cover or path always lands in
            // img1.
            ImageView[] imageViews = {img1, img2, img3};

            if (isVideo) {
                String videoCover = newDetail.getData().getVideoCover();
                if (!TextUtils.isEmpty(videoCover)) {
                    // Trailing empty entries are dropped by split, so 'c1,c2,' yields two covers
                    // and img3 stays hidden.
                    String[] videoCovers = videoCover.split(",");

                    int count = videoCovers.length > 3 ? 3 : videoCovers.length;
                    // Same mapping as in Item2: the slot made visible is i, and so is the image
                    // target.
                    for (int i = 0; i < count; i++) {
                        imageViews[i].setVisibility(View.VISIBLE);
                        Picasso.with(mContext)
                                .load(videoCovers[i])
                                .into(imageViews[i]);
                    }
                }
            } else {
                String titleFilePath = newDetail.getData().getTitleFilePath();
                if (!TextUtils.isEmpty(titleFilePath)) {
                    String[] titleFilePaths = titleFilePath.split(",");

                    // Caps at three: 'a,b,c,d' gives count 3 and the fourth path is never loaded.
                    int count = titleFilePaths.length > 3 ? 3 : titleFilePaths.length;
                    for (int i = 0; i < count; i++) {
                        imageViews[i].setVisibility(View.VISIBLE);
                        Picasso.with(mContext)
                                .load(titleFilePaths[i])
                                .into(imageViews[i]);
                    }
                }
            }

            // Same avatar fallback as Item4: the creator photo, otherwise the data source icon.
            String createUserPhoto = newDetail.getData().getCreateUserPhoto();
            if (TextUtils.isEmpty(createUserPhoto)) {
                createUserPhoto = newDetail.getData().getDataSourceIcon();
            }
            // Without both creator id and name, the data source name is shown after blanking a
            // literal 'null' in the shared data.
            if (TextUtils.isEmpty(newDetail.getData().getCreateById()) || TextUtils.isEmpty(newDetail.getData().getCreateUser())) {
                Picasso.with(mContext)
                        .load(UriUtil.checkUri(createUserPhoto))
                        .into(imgHeadAuthor);
                if ("null".equals(newDetail.getData().getDataSource())) {
                    newDetail.getData().setDataSource("");
                }
                tvNameAuthor.setText(newDetail.getData().getDataSource());
            } else {
                Picasso.with(mContext)
                        .load(UriUtil.checkUri(createUserPhoto))
                        .into(imgHeadAuthor);
                tvNameAuthor.setText(newDetail.getData().getCreateUser());
            }

            // Without behavior data the count view is left as the layout defines it. A comment
            // count of 3 shows '3' and makes the view VISIBLE. Zero or below sets it to GONE, so
            // it takes no space.
            if (newDetail.getData().getContentBehavior() != null) {
                int commentCount = newDetail.getData().getContentBehavior().getCommentCount();
                if (commentCount > 0) {
                    tvZanNum.setText(commentCount + "");
                    tvZanNum.setVisibility(View.VISIBLE);
                } else {
                    tvZanNum.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Single-image poster with branding, title, an author row and a publish date.
     */
    public class Item9 {

        private View itemView;

        private ImageView imgLogo;
        private TextView tvAppname;

        private TextView tvRemark;

        private TextView tvTitle;

        private ImageView img1;

        private CircleImageView imgHeadAuthor;

        private TextView tvNameAuthor;

        private TextView tvDate;

        private ImageView imgEwmCode;

        private TextView tvEwmCode;

        private TextView tvSave2location;
        private TextView tvShare;


        /**
         * Follows Item4's steps except for the follow label, and rounds the corners of video
         * covers.
         */
        public Item9(View view) {
            itemView = view;
            imgLogo = (ImageView) view.findViewById(R.id.img_logo);
            tvAppname = (TextView) view.findViewById(R.id.tv_appname);

            tvRemark = (TextView) view.findViewById(R.id.tv_remark);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            img1 = (ImageView) view.findViewById(R.id.img_1);

            imgHeadAuthor = (CircleImageView) view.findViewById(R.id.img_head_author);

            tvNameAuthor = (TextView) view.findViewById(R.id.tv_name_author);

            tvDate = (TextView) view.findViewById(R.id.tv_date);

            imgEwmCode = (ImageView) view.findViewById(R.id.img_ewm_code);

            tvEwmCode = (TextView) view.findViewById(R.id.tv_ewm_code);

            tvSave2location = (TextView) view.findViewById(R.id.tv_save_2location);
            tvShare = view.findViewById(R.id.tv_share);

            imgEwmCode.setImageBitmap(getUrl());
            tvSave2location.setVisibility(View.INVISIBLE);
            tvShare.setVisibility(View.INVISIBLE);

            if (cityBean != null && (cityBean == null || !TextUtils.isEmpty(cityBean.getImg()))) {
                Picasso.with(mContext)
                        .load(cityBean.getImg())
                        .into(imgLogo);
                tvAppname.setText(cityBean.getAppName());
                tvRemark.setText(cityBean.getWelcome());
            } else {
                imgLogo.setImageResource(R.mipmap.ic_launcher);
                tvAppname.setText(getAppName(mContext));
            }

            tvTitle.setText(newDetail.getData().getTitle());

            // Starts hidden until one of the branches below loads an image.
            img1.setVisibility(View.INVISIBLE);

            if (isVideo) {
                String videoCover = newDetail.getData().getVideoCover();
                if (!TextUtils.isEmpty(videoCover)) {
                    img1.setVisibility(View.VISIBLE);
                    // Only the video cover gets RoundTransform(30); the photo branch below loads
                    // its first path without it.
                    Picasso.with(mContext)
                            .load(videoCover)
                            .transform(new RoundTransform(30))
                            .into(img1);
                }

            } else {
                String titleFilePath = newDetail.getData().getTitleFilePath();
                if (!TextUtils.isEmpty(titleFilePath)) {
                    String[] titleFilePaths = titleFilePath.split(",");

                    if (titleFilePaths.length > 0) {
                        img1.setVisibility(View.VISIBLE);
                        Picasso.with(mContext)
                                .load(titleFilePaths[0])
                                .into(img1);
                    }
                }
            }

            // Avatar source falls back to the data source icon when the creator photo is empty.
            String createUserPhoto = newDetail.getData().getCreateUserPhoto();
            if (TextUtils.isEmpty(createUserPhoto)) {
                createUserPhoto = newDetail.getData().getDataSourceIcon();
            }
            if (TextUtils.isEmpty(newDetail.getData().getCreateById()) || TextUtils.isEmpty(newDetail.getData().getCreateUser())) {
                Picasso.with(mContext)
                        .load(UriUtil.checkUri(createUserPhoto))
                        .into(imgHeadAuthor);
                if ("null".equals(newDetail.getData().getDataSource())) {
                    newDetail.getData().setDataSource("");
                }
                tvNameAuthor.setText(newDetail.getData().getDataSource());
            } else {
                Picasso.with(mContext)
                        .load(UriUtil.checkUri(createUserPhoto))
                        .into(imgHeadAuthor);
                tvNameAuthor.setText(newDetail.getData().getCreateUser());
            }

            // Same DateUtil call as Item4, fed the raw publish time.
            tvDate.setText(DateUtil.getTimestampString(newDetail.getData().getPublishTime()));

        }
    }

    /**
     * Date-style poster with month and day split across four single-digit views, the title, one
     * image, the publish clock time and a hot ranking, with the QR code in img_scan. It shows no
     * branding or author.
     */
    public class Item10 {

        private View itemView;

        private TextView tv_date1;
        private TextView tv_date2;
        private TextView tv_date3;
        private TextView tv_date4;

        private TextView tv_title;

        private ImageView img_view;

        private ImageView img_scan;

        private TextView tv_time;

        private TextView tv_ranking;

        private TextView tvSave2location;
        private TextView tvShare;

        /**
         * Builds everything from the current device date and the item data; there is no cityBean
         * step here.
         */
        public Item10(View view) {
            itemView = view;
            tv_date1 = (TextView) view.findViewById(R.id.tv_date1);
            tv_date2 = (TextView) view.findViewById(R.id.tv_date2);
            tv_date3 = (TextView) view.findViewById(R.id.tv_date3);
            tv_date4 = (TextView) view.findViewById(R.id.tv_date4);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            img_view = (ImageView) view.findViewById(R.id.img_view);
            img_scan = (ImageView) view.findViewById(R.id.img_scan);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_ranking = (TextView) view.findViewById(R.id.tv_ranking);

            // This layout's save button has the id tv_save rather than tv_save_2location.
            tvSave2location = (TextView) view.findViewById(R.id.tv_save);
            tvShare = view.findViewById(R.id.tv_share);

            tvSave2location.setVisibility(View.INVISIBLE);
            tvShare.setVisibility(View.INVISIBLE);

            img_scan.setImageBitmap(getUrl());

            tv_title.setText(newDetail.getData().getTitle());
            // Unlike the other templates, an empty source sets the image to GONE, so the layout
            // closes the gap instead of leaving a blank area.
            if (isVideo) {
                String videoCover = newDetail.getData().getVideoCover();
                if (!TextUtils.isEmpty(videoCover)) {
                    img_view.setVisibility(View.VISIBLE);
                    Picasso.with(mContext)
                            .load(videoCover)
                            .transform(new RoundTransform(30))
                            .into(img_view);
                } else {
                    img_view.setVisibility(View.GONE);
                }

            } else {
                String titleFilePath = newDetail.getData().getTitleFilePath();
                if (!TextUtils.isEmpty(titleFilePath)) {
                    String[] titleFilePaths = titleFilePath.split(",");

                    // A value made only of commas splits to nothing. The view's visibility is then
                    // left as the layout sets it, since neither VISIBLE nor GONE is applied.
                    if (titleFilePaths.length > 0) {
                        img_view.setVisibility(View.VISIBLE);
                        Picasso.with(mContext)
                                .load(titleFilePaths[0])
                                .into(img_view);
                    }
                } else {
                    img_view.setVisibility(View.GONE);
                }
            }

            // Uses the device's current date, not the publish date of the item.
            Calendar calendar = Calendar.getInstance();
            // Calendar months count from 0, so adding 1 gives 1 to 12.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            // Writes the month as two digits. March gives '0' and '3'; November gives '1' and 11 -
            // 10 = 1; December gives '1' and '2'.
            if (month < 10) {
                tv_date1.setText("0");
                tv_date2.setText(month + "");
            } else {
                tv_date1.setText("1");
                month = month - 10;
                tv_date2.setText(month + "");
            }

            // Day 7 gives '0' and '7'. Day 25 is 10 or more, so its decimal string '25' is split
            // into '2' and '5'.
            if (day < 10) {
                tv_date3.setText("0");
                tv_date4.setText(day + "");
            } else {
                tv_date3.setText(String.valueOf(day).substring(0, 1));
                tv_date4.setText(String.valueOf(day).substring(1, 2));
            }

            // Expects publishTime to hold a date and a time separated by a space, and shows the
            // part after the first space. With no space, index 1 does not exist and an
            // ArrayIndexOutOfBoundsException escapes the constructor and getView.
            tv_time.setText(newDetail.getData().getPublishTime().split(" ")[1]);

            // The ranking is zero-based in the data and shown plus one, so a value of 0 displays
            // as first place.
            tv_ranking.setText("第" + (newDetail.getData().getHotRanking() + 1) + "名");

        }
    }

    /**
     * Returns the app_name string resource of this app. If any call in the try block throws, the
     * exception is printed and the result is null.
     */
    public String getAppName(Context context) {
        String appName = null;
        try {
            int labelRes = context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
                    .applicationInfo.labelRes;
            appName = context.getResources().getString(R.string.app_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appName;
    }

    /**
     * Returns the installed app's icon as a bitmap. The cast requires the icon to be a
     * BitmapDrawable; any other drawable type throws ClassCastException.
     */
    public Bitmap getBitmap(Context context) {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = context.getApplicationContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(
                    context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        Drawable icon = packageManager.getApplicationIcon(applicationInfo);
        BitmapDrawable bd = (BitmapDrawable) icon;
        Bitmap bitmap = bd.getBitmap();
        return bitmap;
    }

    /**
     * Builds the QR code once. The content is a share link for this item and the logged-in user,
     * optionally moved onto a configured host, then extended with request parameters and a share
     * code.
     */
    private Bitmap getUrl() {
        // The cached bitmap wins, so the item id, the login, the request parameters and the screen
        // width are read only on the first call.
        if (bitmap_ewm != null) {
            return bitmap_ewm;
        }

        String shareBaseUrl = String.format("https://news.example/html/hotnews/code/details.html?id=%s&userId=%s", newDetail.getData().getId(), LoginKeyUtil.getBizUserId());
        // When a share host is configured, move the path after the default base onto that host
        if (!StringUtil.isEmpty(CacheManager.getInstance().readNewByPageFlag("systemId_5"))) {
            int i;
            // Only a link that still carries the default base prefix is moved.
            if (shareBaseUrl.contains("https://news.example/html/hotnews")) {
                // Splitting on '/' gives 'https:', an empty string, the host, 'html', 'hotnews',
                // then the rest. Index 5 onward is therefore the path after the default base, here
                // 'code' and 'details.html?id=...&userId=...'.
                String[] pageArray = shareBaseUrl.split("/");
                // The new base is the configured host value followed by HttpUrl's share path; the
                // segments after the old base are appended below.
                shareBaseUrl = CacheManager.getInstance().readNewByPageFlag("systemId_5") + HttpUrl.getShareUrl();
                if ("12".equals("23")) {
                    if (pageArray.length > 5) {
                        for (i = 5; i < pageArray.length; ++i) {
                            shareBaseUrl = shareBaseUrl + "/" + pageArray[i];
                        }
                    }
                } else {
                    // Rejoins the segments from index 5 on with '/', giving new base +
                    // '/code/details.html?id=..&userId=..'. The query string stays attached to the
                    // last segment.
                    if (pageArray.length > 5) {
                        for (i = 5; i < pageArray.length; ++i) {
                            shareBaseUrl = shareBaseUrl + "/" + pageArray[i];
                        }
                    }
                }
            }
        }

        // A share code taken from App for this link, sent as the shareCode parameter.
        String id = App.getUUID();

        // The default link already has a query after '?', and a moved link keeps it, so parameters
        // are appended with '&'. The else branch runs only when the link contains no '?'.
        if (shareBaseUrl.contains("?")) {
            // The center id, area id, parameter JSON and share code are concatenated exactly as
            // returned, with no URL encoding applied here.
            shareBaseUrl += "&isShare=1&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson() + "&shareCode=" + id;
            shareBaseUrl += "&QRCodeType=newsDetail";
        } else {
            shareBaseUrl += "?isShare=1&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson() + "&shareCode=" + id;
            shareBaseUrl += "&QRCodeType=newsDetail";
        }

        // Square QR a third of screenWidth on each side: a width of 1080 gives 360 by 360. With
        // screenWidth still 0, the requested size is 0 by 0.
        bitmap_ewm = QRCodeUtil.createQRCodeBitmap(shareBaseUrl, screenWidth / 3, screenWidth / 3);

        return bitmap_ewm;
    }

}
