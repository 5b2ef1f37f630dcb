/*
 * Binds a list of collected news rows to a RecyclerView. It picks a row layout from each item's
 * integer type and fills it through one fill method per style: text with an image, three images,
 * video or live, big picture, live cover or ad. Every item must be a Rows. The base adapter
 * inflates the layout registered for a type, and convert then dispatches on that type. The editing
 * styles show or hide the editor strip from the shared isShowEditor flag and reset a checkbox
 * whose listener reports through callBackSize. Source lines join the creator name, a formatted
 * publish or fallback time, comment counts and an activity state name through the two
 * refreshComment overloads.
 */
package com.galmera.dailynews.collection;

import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.UriUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class CollectListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {
    private int mine;

    /**
     * Every element of data must be a Rows, or the cast throws ClassCastException. The map field
     * is already initialised here because field initialisers run right after super(data).
     */
    public CollectListAdapter(List<HomeMultiItemEntity> data) {
        super(data);
        // Stamps each row with its starting index and seeds map with false for that index, so a
        // list of three rows gives num values 0, 1 and 2. Rows added later are not numbered here.
        for (int i = 0; i < data.size(); i++) {
            Rows entity = (Rows) data.get(i);
            entity.num = i;
            map.put(i, false);
        }
        // Registers the layout inflated for each item type. Several types share a layout: 0 and 1,
        // then 3, 6 and 15, then 7 and 10, and the 3001 to 3007 group. Types 5, 9, 3001 to 3004,
        // 3006 and 3007 have a layout but no case in convert, so only the delete view is touched
        // for them.
        addItemType(0, R.layout.item_main_home_list_left_text_right_1_image_editor);
        addItemType(1, R.layout.item_main_home_list_left_text_right_1_image_editor);
        addItemType(2, R.layout.item_main_home_list_left_text_bottom_3_image_editor);
        addItemType(3, R.layout.item_main_home_video_editor);
        addItemType(15, R.layout.item_main_home_video_editor);
        addItemType(4, R.layout.item_main_bigpic_filetype4_editor);
        addItemType(5, R.layout.item_main_home_list_dynamic);
        addItemType(6, R.layout.item_main_home_video_editor);
        addItemType(7, R.layout.item_main_video_ad);
        addItemType(8, R.layout.item_main_home_list_top_text_bottom_1_image);
        addItemType(9, R.layout.item_message);
        addItemType(10, R.layout.item_main_video_ad);
        addItemType(16, R.layout.item_main_home_video4_editor);
        addItemType(3001, R.layout.item_main_home_list_qaa_3_image);
        addItemType(3002, R.layout.item_main_home_list_qaa_3_image);
        addItemType(3003, R.layout.item_main_home_list_qaa_3_image_and_author);
        addItemType(3004, R.layout.item_main_home_list_qaa_right_image_edit);
        addItemType(3005, R.layout.item_main_home_list_qaa_right_image_edit);
        addItemType(3006, R.layout.item_main_home_list_qaa_right_image_edit);
        addItemType(3007, R.layout.item_main_home_list_qaa_left_iamge_and_author);
    }

    /**
     * Receives the chosen count, the holder's adapter position and the new checked state each time
     * an editor checkbox changes.
     */
    public interface CallBackSize {
        public void CallBackSize(int chosedsize, int position, boolean isChecked);
    }

    /**
     * Must be set through setCallBackSize before any editor checkbox is toggled, because the
     * checkbox listener calls it without a null check.
     */
    public CallBackSize callBackSize;

    public void setCallBackSize(CallBackSize callBackSize) {
        this.callBackSize = callBackSize;
    }

    /**
     * Keyed by row index and seeded with false in the constructor. No method shown here reads or
     * changes it afterwards.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    /**
     * Read by each editing fill method on every bind to decide whether the rl_editor strip with
     * the checkbox is shown.
     */
    boolean isShowEditor = false;

    /**
     * Passes straight to the base adapter, which inflates the layout registered for viewType.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Only stores the flag. Rows already on screen keep their old editor visibility until they are
     * bound again, for example after the caller notifies the adapter of a data change.
     */
    public void setShowState(boolean isShowEditor) {
        this.isShowEditor = isShowEditor;
    }

    /**
     * Runs for every bind, including binds of recycled holders, so each fill method must reset any
     * view a previous row may have changed.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItemEntity item) {
        // image_delete is not in every layout, so getView can return null. INVISIBLE keeps the
        // view's space in the row while hiding it.
        View deleteView = helper.getView(R.id.image_delete);
        if (deleteView != null) {
            deleteView.setVisibility(View.INVISIBLE);
        }
        int type = item.getItemType();
        Log.e("type", type + "");

        // Cases 0 and 1 share fillItem1, 3 and 15 share fillItem3, and 7 and 10 share fillItem10.
        // Any type without a case falls to default and is left as inflated.
        switch (type) {
            case 0:
                fillItem1(helper, (Rows) item);
                break;
            case 1:
                fillItem1(helper, (Rows) item);
                break;
            case 2:
                fillItem2(helper, (Rows) item);
                break;
            case 3:
                fillItem3(helper, (Rows) item);
                break;
            case 4:
                fillItem4(helper, (Rows) item);
                break;
            case 6:
                fillItem6(helper, (Rows) item);
                break;
            case 7:
                fillItem10(helper, (Rows) item);
                break;
            case 8:
                fillItem8(helper, (Rows) item);
                break;
            case 10:
                fillItem10(helper, (Rows) item);
                break;
            case 15:
                fillItem3(helper, (Rows) item);
                break;
            case 16:
                fillItem16(helper, (Rows) item);
                break;
            case 3005:
                fillItem3005(helper, (Rows) item);
                break;
            default:
                break;
        }
    }

    /**
     * 图文新样式
     */
    private void fillItem3005(final BaseViewHolder helper, Rows rows) {

        // Uses the row id to ask the cache whether the detail was opened, then copies that into
        // the row's readed flag so the row reflects what is shown.
        boolean isRead = CacheManager.getInstance().isDetailRead(rows.getId());
        RelativeLayout mRLeditor = helper.getView(R.id.rl_editor);
        if (isShowEditor) {
            mRLeditor.setVisibility(View.VISIBLE);
        } else {
            mRLeditor.setVisibility(View.GONE);
        }
        initCheckBox(helper, rows);
        // The stored font size is cast to int, so a stored 17.5 becomes 17 sp.
        int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView title = helper.getView(R.id.text_title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        // Both branches set a colour because a recycled title may still carry the grey of a
        // previously read row.
        if (isRead) {
            title.setTextColor(title.getResources().getColor(R.color.gray));
            rows.setReaded(true);
        } else {
            rows.setReaded(false);
            title.setTextColor(title.getResources().getColor(R.color.user_center_222222));
        }

        TextView source = helper.getView(R.id.text_source);
        final ImageView imageView = helper.getView(R.id.image_view);
        final CircleImageView circleImageView = helper.getView(R.id.image_source);
        Logger.i(TAG, rows.toString());
        //设置显示标题
        if (StringUtils.isEmpty(rows.getParentTitle())) {
            // Prefers the parent title when it is non-empty. Either text is parsed as HTML, and a
            // null becomes an empty string.
            title.setText(Html.fromHtml(rows.getTitle() == null ? "" : rows.getTitle()));
        } else {
            title.setText(Html.fromHtml(rows.getParentTitle() == null ? "" : rows.getParentTitle()));
        }
        //设置显示用户
        String user = "";
        String timeNow = "";
        if (!StringUtils.isEmpty(rows.getCreateUser())) {
            user = rows.getCreateUser() + " ";
        }
        //设置显示时间
        String time = rows.getPublishTime();
        // Falls back to the creation date when the publish time is empty. The chosen value is
        // formatted by DateUtil.getTimestampString.
        if (StringUtils.isEmpty(time)) {
            time = rows.getCreateDate();
        }
        timeNow = DateUtil.getTimestampString(time);
        // A creator "Ann" becomes "Ann " plus a joining space, giving two spaces before the time.
        // With no creator the text starts with a single space.
        String userTime = user + " " + timeNow;

        source.setText(userTime);

        // Hidden first so a recycled avatar from another row does not stay visible. It is shown
        // again only when this row has a photo URL.
        circleImageView.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(rows.getCreateUserPhoto())) {
            circleImageView.setVisibility(View.VISIBLE);
            GlideUtil.with(UriUtil.checkUri(rows.getCreateUserPhoto()), circleImageView);
        }
        if (TextUtils.isEmpty(rows.getTitleFilePath())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            String multi_path = rows.getTitleFilePath();
            if (!TextUtils.isEmpty(multi_path)) {
                // Only the first comma-separated path is shown. A value made only of commas, such
                // as ",,", splits into an empty array, so nothing is loaded.
                String[] image_list = multi_path.split(",");
                int len = image_list.length;
                if (len > 0) {
                    GlideUtil.with(UriUtil.checkUri(image_list[0]), imageView);
                }
            }
        }
    }

    /**
     * 视频样式
     */
    private void fillItem16(final BaseViewHolder helper, Rows rows) {
        // Fills the live or video style: top tag, three animated live bars, live state badge, play
        // icon, popularity count, a sharp cover over a blurred copy, and the source line.
        RelativeLayout mRLeditor = helper.getView(R.id.rl_editor);
        if (isShowEditor) {
            mRLeditor.setVisibility(View.VISIBLE);
        } else {
            mRLeditor.setVisibility(View.GONE);
        }
        initCheckBox(helper, rows);
        TextView title = helper.getView(R.id.text_title);
        TextView source = helper.getView(R.id.text_source);
        //新标签
        TextView tag = helper.getView(R.id.text_tag);
        final ImageView imageView = helper.getView(R.id.image_video);
        final ImageView imageView_bg = helper.getView(R.id.image_video_bg);
        final ImageView imagePlay = helper.getView(R.id.image_play);
        //直播
        LinearLayout living = helper.getView(R.id.ll_living);
        //回看
        LinearLayout huikan = helper.getView(R.id.ll_huikan);
        //预告
        LinearLayout yugao = helper.getView(R.id.ll_yugao);
        final View living_line1 = helper.getView(R.id.living_line_1);
        final View living_line2 = helper.getView(R.id.living_line_2);
        final View living_line3 = helper.getView(R.id.living_line_3);

        TextView commentVolume = helper.getView(R.id.text_comment_volume);
        if (tag != null) {
            // The comparison ignores case, and a null isTop simply gives false, so the tag is
            // hidden.
            if ("1".equalsIgnoreCase(rows.getIsTop())) {
                tag.setText("置顶");
                tag.setVisibility(View.VISIBLE);
            } else {
                tag.setVisibility(View.INVISIBLE);
            }
        }
        // Each bar starts only when no animation is attached to it, so rebinding a holder does not
        // restart bars that are already running.
        if (living_line1.getAnimation() == null) {
            Animation mScaleAnimation = AnimationUtils.loadAnimation(mContext, R.anim.living_bg_line_scale);
            living_line1.startAnimation((ScaleAnimation) mScaleAnimation);
        }
        if (living_line2.getAnimation() == null) {
            // The second and third bars start 150 ms and 300 ms after the first, which gives the
            // staggered motion.
            living_line2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation mScaleAnimation = AnimationUtils.loadAnimation(mContext, R.anim.living_bg_line_scale2);
                    living_line2.startAnimation((ScaleAnimation) mScaleAnimation);
                }
            }, 150);
        }
        if (living_line3.getAnimation() == null) {
            living_line3.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation mScaleAnimation = AnimationUtils.loadAnimation(mContext, R.anim.living_bg_line_scale3);
                    living_line3.startAnimation((ScaleAnimation) mScaleAnimation);
                }
            }, 300);
        }

        // Exactly one of the three badges is visible. liveType 1 shows live, 0 shows preview, and
        // any other value shows replay.
        if (rows.getLiveType() == 1) {//1直播中
            living.setVisibility(View.VISIBLE);
            huikan.setVisibility(View.INVISIBLE);
            yugao.setVisibility(View.INVISIBLE);
        } else if (rows.getLiveType() == 0) {//预告
            living.setVisibility(View.INVISIBLE);
            huikan.setVisibility(View.INVISIBLE);
            yugao.setVisibility(View.VISIBLE);
        } else {
            living.setVisibility(View.INVISIBLE);
            huikan.setVisibility(View.VISIBLE);
            yugao.setVisibility(View.INVISIBLE);
        }

        //视频隐藏播放按钮
        if (rows.getModality() == 1) {//视频
            // Modality 1 hides the play icon. Every other value shows it.
            imagePlay.setVisibility(View.INVISIBLE);
        } else {
            imagePlay.setVisibility(View.VISIBLE);
        }
        title.setText(rows.getTitle());
        TextView plays = helper.getView(R.id.text_play_counts);
        // Cleared first so a row without behaviour data does not keep a recycled count. Otherwise
        // it shows CountUtil.judge of the see count followed by "人气".
        plays.setText("");
        if (null != rows.getContentBehavior()) {
            int readCount = rows.getContentBehavior().getSeeCount();
            if (null != plays) {
                plays.setText(CountUtil.judge(readCount)+ "人气");
            }

        }

        // With no cover the foreground is hidden and the background set to black. Otherwise the
        // same cover loads sharp in front and blurred behind, using blur radius 25 and sampling 3.
        if (TextUtils.isEmpty(rows.getVideoCover())) {
            imageView.setVisibility(View.GONE);
            imageView_bg.setImageResource(R.color.black);
        } else {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(imageView.getContext()).load(rows.getVideoCover()).into(imageView);
            //高斯模糊
            Glide.with(imageView_bg.getContext()).load(rows.getVideoCover()).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                    .into(imageView_bg);


        }

        CircleImageView mImageSource = helper.getView(R.id.image_source);
        // Unlike refreshSourceIcon, this loads the raw photo value with no checkUri and no empty
        // check, and the avatar stays visible.
        GlideUtil.with(rows.getCreateUserPhoto(), mImageSource);
        refreshComment(source, commentVolume, rows);
    }

    /**
     * Writes the creator, time and activity state into mTextView and the comment count alone into
     * mText_viewer_volume.
     */
    private void refreshComment(TextView mTextView, TextView mText_viewer_volume, Rows rows) {
        String createUser = rows.getCreateUser();
        // A literal "null" string counts as no creator. A real name gets three trailing spaces as
        // a separator.
        if (TextUtils.isEmpty(createUser) || "null".equalsIgnoreCase(createUser)) {
            createUser = "";
        } else {
            createUser += "   ";
        }
        String timestamp = rows.getPublishTime();
        if (StringUtils.isEmpty(timestamp)) {
            timestamp = rows.getCreateDate();
        }
        StringBuilder builder = new StringBuilder();
        String peopleNum = "";
        // All three branches append the same creator and time. They differ only in whether
        // peopleNum is filled.
        if (rows.getContentBehavior() == null) {
            builder.append(createUser);
            builder.append(DateUtil.getTimestampString(timestamp));
        } else {
            if (rows.getContentBehavior().getCommentCount() == 0) {
                builder.append(createUser);
                builder.append(DateUtil.getTimestampString(timestamp));
            } else {
                peopleNum = rows.getContentBehavior().getCommentCount() + "";
                builder.append(createUser);
                builder.append(DateUtil.getTimestampString(timestamp));
            }
        }

        // Example: creator "Ann", 12 comments and state "S" give "Ann   " plus the time plus "
        // S" in the source view, and "12" in the volume view.
        if (!TextUtils.isEmpty(rows.getActyStateName())) {
            builder.append("   ").append(rows.getActyStateName());
        }

        mTextView.setText(builder.toString());
        // A zero count or missing behaviour data sets an empty string, which also clears a
        // recycled count.
        mText_viewer_volume.setText(peopleNum);
    }

    /**
     * 大图
     */
    private void fillItem4(BaseViewHolder helper, Rows rows) {

        //是否已经阅读过
        boolean isRead = CacheManager.getInstance().isDetailRead(rows.getId());
        // Same read colour, editor and font-size handling as the 3005 style, with the big picture
        // taken from the first comma-separated path.
        RelativeLayout mRLeditor = helper.getView(R.id.rl_editor);
        if (isShowEditor) {
            mRLeditor.setVisibility(View.VISIBLE);
        } else {
            mRLeditor.setVisibility(View.GONE);
        }
        initCheckBox(helper, rows);
        // Cast to int, so any fraction of the stored size is dropped.
        int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView title = helper.getView(R.id.text_title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        if (isRead) {
            title.setTextColor(title.getResources().getColor(R.color.gray));
            rows.setReaded(true);
        } else {
            rows.setReaded(false);
            title.setTextColor(title.getResources().getColor(R.color.user_center_222222));
        }
        TextView source = helper.getView(R.id.text_source);
        ImageView imageView = helper.getView(R.id.image_view);
        ImageView topImgae = helper.getView(R.id.image_source);
        Logger.i(TAG, rows.toString());
        title.setText(rows.getTitle());
        // Always hidden in this style, whatever the row's photo.
        topImgae.setVisibility(View.GONE);

        refreshComment(source, rows);

        TextView top = helper.getView(R.id.text_tag);
        if (top != null) {
            if ("1".equalsIgnoreCase(rows.getIsTop())) {
                top.setText("置顶");
                top.setVisibility(View.VISIBLE);
            } else {
                top.setVisibility(View.INVISIBLE);
            }
        }
        TextView hot = helper.getView(R.id.text_hot);
        if (hot != null) {
            // The hot label shows only when the row is hot and not top, so a row flagged as both
            // shows only the top tag.
            if ("1".equalsIgnoreCase(rows.getIsHot()) && !"1".equalsIgnoreCase(rows.getIsTop())) {
                hot.setText("热");
                hot.setVisibility(View.VISIBLE);
            } else {
                hot.setVisibility(View.GONE);
            }
        }
        if (TextUtils.isEmpty(rows.getTitleFilePath())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            final String path = rows.getTitleFilePath();
            if (!TextUtils.isEmpty(path)) {
                // A path made only of commas splits to an empty array, so nothing is loaded even
                // though the view was made visible.
                String[] image_list = path.split(",");
                if (image_list.length > 0) {
                    GlideUtil.with(UriUtil.checkUri(image_list[0]), imageView);
                }
            }
        }
    }


    /**
     * Fills a live cover. The badge text comes from isLive, and taps on image_delete are routed to
     * the adapter's child-click listener.
     */
    private void fillItem8(final BaseViewHolder helper, Rows rows) {
        ImageView image = helper.getView(R.id.image_living);
        TextView live_title = helper.getView(R.id.litv_living);
        TextView title = helper.getView(R.id.text_title);
        TextView commentVolum = helper.getView(R.id.text_viewer_volume);
        commentVolum.setVisibility(View.INVISIBLE);
        title.setText(rows.getTitle());
        String liveStatus = rows.getIsLive();
        // Only the exact string "1" means live. Any other value, null included, shows the replay
        // text.
        if ("1".equals(liveStatus)) {
            live_title.setText("直播中");
        } else {
            live_title.setText("回放中");
        }
        Glide.with(image.getContext()).load(rows.getCoverUrl()).into(image);

        // Registers the delete view for child clicks on every bind, even though convert made it
        // invisible.
        helper.addOnClickListener(R.id.image_delete);
    }

    /**
     * Sets the checkbox state from the row before attaching this row's listener.
     */
    public void initCheckBox(final BaseViewHolder helper, Rows rows) {
        CheckBox checkBox = helper.getView(R.id.checkbox_editor);

        // Because the box is reset from isCheckCollection on every bind, a tick survives scrolling
        // only if that flag on the row is updated. This listener does not update it.
        if (rows.isCheckCollection()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // Replaces any listener left by the row this holder showed before.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The position is read when the box changes, not when it was bound, so it follows
                // moves. It is RecyclerView.NO_POSITION (-1) if the holder is no longer bound to
                // an item.
                callBackSize.CallBackSize(chosedList.size(), helper.getAdapterPosition(), isChecked);

            }
        });

    }

    /**
     * Its size at the moment a checkbox changes is passed to the callback as the chosen count. The
     * methods here only read that size.
     */
    public List<String> chosedList = new ArrayList<>();


    /**
     * item1 左标题右图
     */
    private void fillItem1(BaseViewHolder helper, Rows rows) {
        //是否已经阅读过
        boolean isRead = CacheManager.getInstance().isDetailRead(rows.getId());
        // Same read and editor handling as the other text styles, but the font size is left as the
        // layout sets it.
        RelativeLayout mRLeditor = helper.getView(R.id.rl_editor);
        if (isShowEditor) {
            mRLeditor.setVisibility(View.VISIBLE);
        } else {
            mRLeditor.setVisibility(View.GONE);
        }
        initCheckBox(helper, rows);
        TextView title = helper.getView(R.id.text_title);
        if (isRead) {
            title.setTextColor(title.getResources().getColor(R.color.gray));
            rows.setReaded(true);
        } else {
            rows.setReaded(false);
            title.setTextColor(title.getResources().getColor(R.color.user_center_222222));
        }
        TextView source = helper.getView(R.id.text_source);

        ImageView imageView = helper.getView(R.id.image_view);
        ImageView topImgae = helper.getView(R.id.image_source);
        Logger.i(TAG, rows.toString());
        // Only toggles the top tag's visibility; its text comes from the layout, unlike fillItem4,
        // which sets "置顶".
        TextView top = helper.getView(R.id.text_tag);
        if (top != null) {
            if ("1".equalsIgnoreCase(rows.getIsTop())) {
                top.setVisibility(View.VISIBLE);
            } else {
                top.setVisibility(View.INVISIBLE);
            }
        }

        TextView hot = helper.getView(R.id.text_hot);
        if (hot != null) {
            if ("1".equalsIgnoreCase(rows.getIsHot()) && !"1".equalsIgnoreCase(rows.getIsTop())) {
                hot.setText("热");
                hot.setVisibility(View.VISIBLE);
            } else {
                hot.setVisibility(View.GONE);
            }
        }
        title.setText(rows.getTitle());
        refreshSourceIcon(helper, rows);
        refreshComment(source, rows);
        if (TextUtils.isEmpty(rows.getTitleFilePath())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            String path = rows.getTitleFilePath();
            if (!TextUtils.isEmpty(path)) {
                // Loads the whole titleFilePath string as is. It is not split on commas and not
                // passed through checkUri.
                Glide.with(imageView.getContext()).load(path).into(imageView);
            }
        }
    }

    /**
     * Builds one source line for the text, picture and video styles. The time field it uses
     * depends on behaviour data and the local news type.
     */
    private void refreshComment(TextView mTextView, Rows rows) {
        String userName = "";


        String createUser = rows.getCreateUser();
        // An empty value or a literal "null" string gives no creator. A real name gets one
        // trailing space.
        if (TextUtils.isEmpty(createUser) || "null".equalsIgnoreCase(createUser)) {
            createUser = "";
        } else {
            createUser += " ";
        }


        // Without behaviour data no comment count is shown. Only the time is chosen, by one of the
        // two branches below.
        if (rows.getContentBehavior() == null) {
            // Local news type 1 shows opTime, falling back to the creation date when opTime is
            // empty.
            if (rows.getLocalNewsType() == 1) {

                if (StringUtils.isEmpty(rows.getOpTime())) {
                    userName = createUser + DateUtil.getTimestampString(rows.getCreateDate());
                } else {
                    userName = createUser + DateUtil.getTimestampString(rows.getOpTime());
                }
            } else {
                // For other types a non-empty opTime selects publishTime, and an empty one selects
                // seeTime.
                if (!StringUtils.isEmpty(rows.getOpTime())) {
                    userName = createUser + DateUtil.getTimestampString(rows.getPublishTime());
                } else {
                    userName = createUser + DateUtil.getTimestampString(rows.getSeeTime());
                }
            }

        } else {
            // Example: creator "Ann" with 3 comments gives "Ann 3评论 " followed by the formatted
            // publish time.
            userName = createUser + rows.getContentBehavior().getCommentCount() + "评论 " + DateUtil.getTimestampString(rows.getPublishTime());
        }

        // The activity state name, when present, is appended after one space.
        if (!TextUtils.isEmpty(rows.getActyStateName())) {
            userName += " " + rows.getActyStateName();
        }
        mTextView.setText(userName);
    }

    /**
     * Used for types 3 and 15. It has no top or hot tags and no read colouring.
     */
    private void fillItem3(BaseViewHolder helper, Rows rows) {
        RelativeLayout mRLeditor = helper.getView(R.id.rl_editor);
        if (isShowEditor) {
            mRLeditor.setVisibility(View.VISIBLE);
        } else {
            mRLeditor.setVisibility(View.GONE);
        }
        initCheckBox(helper, rows);
        TextView title = helper.getView(R.id.text_title);
        TextView source = helper.getView(R.id.text_source);
        ImageView imageView = helper.getView(R.id.image_video);
        ImageView imageView_bg = helper.getView(R.id.image_video_bg);
        title.setText(rows.getTitle());
        // With no cover only the foreground is hidden. The blurred background is not reset here,
        // unlike fillItem16, which sets it to black.
        if (TextUtils.isEmpty(rows.getVideoCover())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(imageView.getContext()).load(rows.getVideoCover()).into(imageView);
            //高斯模糊
            Glide.with(imageView_bg.getContext()).load(rows.getVideoCover()).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                    .into(imageView_bg);
        }

        refreshSourceIcon(helper, rows);

        refreshComment(source, rows);
    }

    /**
     * 来源头像显示
     */
    private void refreshSourceIcon(BaseViewHolder helper, Rows rows) {
        // The source avatar view is optional per layout, so a missing view is skipped.
        ImageView topImgae = helper.getView(R.id.image_source);
        // An empty URL hides the avatar. Otherwise the URL passes through UriUtil.checkUri before
        // Glide loads it.
        if (topImgae != null) {
            String imgUrl = rows.getCreateUserPhoto();
            if (TextUtils.isEmpty(imgUrl)) {
                topImgae.setVisibility(View.GONE);
            } else {
                topImgae.setVisibility(View.VISIBLE);
                Glide.with(topImgae.getContext()).load(UriUtil.checkUri(imgUrl)).into(topImgae);
            }
        }
    }

    private void fillItem6(BaseViewHolder helper, Rows rows) {
        TextView title = helper.getView(R.id.text_title);
        TextView source = helper.getView(R.id.text_source);
    }

    /**
     * Fills the three-image style: title, editor checkbox, up to three thumbnails from a
     * comma-separated path, then the source line and avatar.
     */
    private void fillItem2(BaseViewHolder helper, Rows rows) {

        TextView title = helper.getView(R.id.text_title);
        TextView source = helper.getView(R.id.text_source);
        Logger.i(TAG, rows.toString());
        title.setText(rows.getTitle());
        RelativeLayout mRLeditor = helper.getView(R.id.rl_editor);
        if (isShowEditor) {
            mRLeditor.setVisibility(View.VISIBLE);
        } else {
            mRLeditor.setVisibility(View.GONE);
        }
        initCheckBox(helper, rows);
        String multi_path = rows.getTitleFilePath();
        if (!TextUtils.isEmpty(multi_path)) {
            String[] image_list = multi_path.split(",");
            int len = image_list.length;
            // Example: "a.jpg,b.jpg" gives len 2, so slots one and two load and slot three is
            // cleared. The inner len > 0 test is always true here.
            if (len != 0) {
                try {
                    if (len > 0) {
                        ImageView imageView1 = helper.getView(R.id.image_view1);
                        imageView1.setVisibility(View.VISIBLE);
                        Glide.with(imageView1.getContext()).load(UriUtil.checkUri(image_list[0])).into(imageView1);
                    }
                    // Slots two and three are checked separately so rows with one or two images
                    // still fill what they have.
                    ImageView imageView2 = helper.getView(R.id.image_view2);
                    if (len > 1) {
                        imageView2.setVisibility(View.VISIBLE);
                        Glide.with(imageView2.getContext()).load(UriUtil.checkUri(image_list[1])).into(imageView2);
                    } else {
                        // Clearing cancels any pending load and removes the image a recycled
                        // holder may still show. The slot's visibility is left unchanged.
                        Glide.with(imageView2.getContext()).clear(imageView2);
                    }
                    ImageView imageView3 = helper.getView(R.id.image_view3);
                    if (len > 2) {
                        imageView3.setVisibility(View.VISIBLE);
                        Glide.with(imageView3.getContext()).load(UriUtil.checkUri(image_list[2])).into(imageView3);
                    } else {
                        Glide.with(imageView3.getContext()).clear(imageView3);
                    }
                } catch (RuntimeException ex) {
                }
            }
        }


        // Any RuntimeException above stops the remaining image slots and is swallowed, so the
        // source line and avatar below are still filled.
        refreshComment(source, rows);

        refreshSourceIcon(helper, rows);

    }


    /**
     * 广告样式
     */
    private void fillItem10(BaseViewHolder helper, Rows rows) {
        // Fills the ad style for types 7 and 10 with a title and one image.
        TextView title = helper.getView(R.id.text_title);
        ImageView adImage = helper.getView(R.id.image_ad);
        Logger.i(TAG, rows.toString());
        title.setText(rows.getTitle());
        if (TextUtils.isEmpty(rows.getTitleFilePath())) {
            adImage.setVisibility(View.GONE);
        } else {
            adImage.setVisibility(View.VISIBLE);
            // The whole titleFilePath is passed through checkUri as one URI. It is not split on
            // commas.
            Glide.with(adImage.getContext()).load(UriUtil.checkUri(rows.getTitleFilePath())).into(adImage);
        }
    }
}
