/*
 * Builds and shows the app's popup windows from one shared instance that is bound to the latest
 * Activity passed to getInstance. The date picker and number grid dim the Activity window while
 * open. The role, location, notice and network-tip dialogs fill the screen, and a comment form has
 * a star rating and a photo grid. Callers register setPressClickListener and OnPhotoChoiceListener
 * before a click can reach a pop that calls them, since the click handlers call these listeners
 * directly. A comment submission runs from the submit click through uploadFile, which uploads any
 * picked photos held in the static datas list, to problemHelpCommont, which posts the comment and
 * closes the form on status 200.
 */
package com.galmera.dailynews.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.VersionUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.tencent.liteav.demo.play.utils.SpUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.NumChoiceAdapter;
import com.galmera.dailynews.adapter.SuggestBackAdapter;
import com.galmera.dailynews.entity.NumBean;
import com.galmera.dailynews.entity.SuggestPhoto;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.UploadUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 通用弹层工具类
 *
 */

public class PopWindowUtil {
    /**
     * Kept as a field only for the date pop, so that dismiss() can close it later; every other pop
     * is a local that closes itself from its own click handlers.
     */
    private PopupWindow popupWindowDate;
    private static volatile PopWindowUtil mSingleInstance = null;
    /**
     * Checkbox state of the role pop. It lives on the shared instance, so it carries over between
     * role pops until a close click saves it and resets it to false.
     */
    private boolean select = false;                //不再显示
    private Activity context;
    private setPressClickListener listener;



    /**
     * Receives the zero-based grid position chosen in showNumChoicePop; it must be set before a
     * grid item is tapped.
     */
    public void setListener(setPressClickListener listener) {
        this.listener = listener;
    }

    /**
     * Private so that instances come only from getInstance.
     */
    private PopWindowUtil(Activity context) {
        this.context = context;

    }


    /**
     * Lazily creates one shared instance with double-checked locking; the volatile field makes the
     * constructed object visible to other threads. Each call stores its Activity argument, which
     * is then used for inflating, dimming and starting intents.
     */
    public static PopWindowUtil getInstance(Activity context) {
        if (null == mSingleInstance) {
            synchronized (PopWindowUtil.class) {
                if (null == mSingleInstance) {
                    mSingleInstance = new PopWindowUtil(context);
                }
            }
        }
        mSingleInstance.context = context;
        return mSingleInstance;
    }

    /**
     * 显示日期选择弹出层
     *
     * @param anchor 锚点View，popWindow在该View下方显示
     */
    public void showDateChoicePop(View anchor, int year, int month, int day, DatePicker.OnDateChangedListener listener) {

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_date_choice, null);
        // Passing true makes the window focusable, so it takes key and touch input while open.
        popupWindowDate = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);

        popupWindowDate.setContentView(contentView);
        popupWindowDate.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindowDate.setOutsideTouchable(true);

        //设置屏幕透明度
        setBackGroundLevel(0.5f);

        DatePicker mDatePicker = (DatePicker) contentView.findViewById(R.id.mDatePicker);
        // Dates after the current moment cannot be picked. The next line hides the first child of
        // the picker's first child view, which relies on the platform's internal view layout of
        // DatePicker.
        mDatePicker.setMaxDate(System.currentTimeMillis());

        ((ViewGroup) mDatePicker.getChildAt(0)).getChildAt(0).setVisibility(View.GONE);
        // All three values at zero act as the signal to open on today's date. Calendar.MONTH is
        // zero-based, and so is DatePicker.init, so a caller's month must be zero-based too. For
        // example, month 0 with day 15 opens on the 15th of January of the given year.
        if (year == 0 && month == 0 && day == 0) {
            Calendar calendar = Calendar.getInstance();
            mDatePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), listener);
        } else {
            mDatePicker.init(year, month, day, listener);
        }

        popupWindowDate.showAsDropDown(anchor, 0, 0);
        // The dimming applied above is undone only here, so every way this window closes restores
        // full window opacity.
        popupWindowDate.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //在Dismiss的时候恢复透明度
                setBackGroundLevel(1.0f);
            }
        });
    }


    //popWindow消失
    public void dismiss() {
        // Closes only the most recent date pop; a second showDateChoicePop call replaces the
        // field, and the earlier window can then no longer be reached through it.
        if (null != popupWindowDate) {
            popupWindowDate.dismiss();
        }
    }


    /*************************************
     * 数字选择弹出框层
     ****************************************/

    /**
     * 显示数字选择弹出层
     *
     * @param anchor 锚点View，popWindow在该View下方显示
     */
    public void showNumChoicePop(View anchor, final int count, int position) {

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_num_choice, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setContentView(contentView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);

        //设置屏幕透明度
        setBackGroundLevel(0.5f);


        GridView gridView = (GridView) contentView.findViewById(R.id.mGridView);
        // One entry per number from 1 to count. Numbers below 10 get a leading zero, so index 0
        // becomes "01" and index 9 becomes "10". Only the entry whose index equals position starts
        // selected; a position outside 0..count-1 leaves none selected.
        final List<NumBean> numBeans = new ArrayList();
        for (int i = 0; i < count; i++) {
            numBeans.add(new NumBean((i < 9 ? "0" : "") + (i + 1), i == position));
        }

        final NumChoiceAdapter numChoiceAdapter = new NumChoiceAdapter(context, numBeans);
        gridView.setAdapter(numChoiceAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears every selection and then marks the tapped item, so exactly one item is
                // selected. The window then closes and the listener gets the zero-based index, not
                // the printed label.
                for (int i = 0; i < numBeans.size(); i++) {
                    numBeans.get(i).setSelect(false);
                }
                numBeans.get(position).setSelect(true);
                //改变对应Item的状态
                numChoiceAdapter.notifyDataSetChanged();

                popupWindow.dismiss();
                listener.clickListener(position);
            }
        });

        //按行数将弹窗上移
        final int offset = (count / 5) + 1;

        // The content is measured with unspecified size limits before it is shown.
        contentView.measure(0, 0);
        // The negative y offset shifts the pop up by offset times the anchor's height. For
        // example, count 12 gives 12/5 = 2 plus 1, so 3 anchor heights; count 4 gives 0 plus 1, so
        // one height.
        popupWindow.showAsDropDown(anchor, 0, -offset * anchor.getHeight());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //在Dismiss的时候恢复透明度
                setBackGroundLevel(1.0f);
            }
        });
    }


    /*************************************
     * 设置背景透明度
     ****************************************/
    private void setBackGroundLevel(float level) {
        // Changes the alpha of the whole Activity window, not of the pop. The date and number pops
        // pass 0.5 on show and 1.0 on dismiss, and the full-screen pops never call this.
        Window window = context.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = level;
        window.setAttributes(lp);
    }


    /*************************************
     * 身份弹出层
     ****************************************/

    /**
     * 用户有身份且未选择不再显示时显示身份弹出层
     *
     * @param anchor 锚点View
     */
    public void showUserRolePop(View anchor) {
        try {
            // The stored flag defaults to true, so the role pop shows until the user ticks the
            // option in it once; nothing in the app sets it back to true.
            boolean showUserRole = SpUtil.getBooleanSP(context, "showUserRolePop", true);
            // The role pop is shown only when a non-empty role is stored for the logged-in user.
            // Any exception from the stored values or from building the pop is logged and
            // swallowed.
            if (showUserRole) {
                //用户身份
                String userRole = LoginKeyUtil.getUserRole();
                if (!StringUtils.isEmpty(userRole)) showRolePop(anchor);
            }
        } catch (Exception e) {
            Logger.e("===showRolePop111===", "" + e.getMessage());
        }
    }

    /**
     * 显示身份弹出层
     *
     * @param anchor 锚点View
     */
    private void showRolePop(View anchor) {
        try {
            View contentView = LayoutInflater.from(context).inflate(R.layout.pop_auth_role, null);
            // Both dimensions are MATCH_PARENT, so the window covers the screen, and its
            // transparent background lets the layout draw its own backdrop.
            final PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);

            popupWindow.setContentView(contentView);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            View mCloseView = contentView.findViewById(R.id.mCloseView);

            ImageView mRoleHeadBg = (ImageView) contentView.findViewById(R.id.mRoleHeadBg);
            TextView mRoleName = (TextView) contentView.findViewById(R.id.mRoleName);
            TextView mTitleTv = (TextView) contentView.findViewById(R.id.mTitleTv);
            TextView mTitleHint = (TextView) contentView.findViewById(R.id.mTitleHint);
            TextView mCloseTv = (TextView) contentView.findViewById(R.id.mCloseTv);
            final ImageView mTodayImg = (ImageView) contentView.findViewById(R.id.mTodayImg);
            LinearLayout mTodayLL = (LinearLayout) contentView.findViewById(R.id.mTodayLL);

            //显示身份
            String userRole = LoginKeyUtil.getUserRole();
            mRoleName.setText("TO:" + LoginKeyUtil.getUserName());
            mTitleTv.setText("欢迎您使用" + VersionUtil.getAppName(context));
            // Only these three role strings set the header image and hint text. Any other
            // non-empty role still shows the pop, with the layout's default image and hint.
            switch (userRole) {
                case "一把手":
                    mRoleHeadBg.setImageResource(R.drawable.yibashou);
                    mTitleHint.setText("恭喜您获得一把手权限");
                    break;
                case "主抓手":
                    mRoleHeadBg.setImageResource(R.drawable.zhuzhuashou);
                    mTitleHint.setText("恭喜您获得主抓手权限");
                    break;
                case "操盘手":
                    mRoleHeadBg.setImageResource(R.drawable.caopanshou);
                    mTitleHint.setText("恭喜您获得操盘手权限");
                    break;
            }


            //选择不再显示
            mCloseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The "don't show again" choice is saved only when the box is ticked at the
                    // moment of closing. After saving, the field is reset so the next role pop
                    // starts unticked.
                    if (select) {
                        SpUtil.saveBean(context, "showUserRolePop", false);
                        select = false;
                    }
                    popupWindow.dismiss();
                }
            });
            //选择不再显示
            mCloseTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (select) {
                        SpUtil.saveBean(context, "showUserRolePop", false);
                        select = false;
                    }
                    popupWindow.dismiss();
                }
            });
            //切换是否不再显示
            mTodayLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap flips the shared flag and swaps the checkbox image to match, so an
                    // even number of taps leaves it unticked.
                    select = !select;
                    mTodayImg.setImageResource(select ? R.drawable.roleselect : R.drawable.roleunselect);
                }
            });

            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            Logger.e("===showRolePop222===", "" + e.getMessage());
        }
    }


    //——————————————————————————————弹出框动作——————————————————————————————

    /**
     * 显示打开地理位置设置的提示框
     *
     * @param anchor 锚点View
     */
    public void showLocationPop(View anchor) {
        try {
            Logger.e("===showLocationPop111===", "--------");
            View contentView = LayoutInflater.from(context).inflate(R.layout.pop_location_setting, null);
            final PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);

            popupWindow.setContentView(contentView);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            View mCloseView = contentView.findViewById(R.id.mCloseView);
            View mOpenTv = contentView.findViewById(R.id.mOpenTv);
            View mCloseTv = contentView.findViewById(R.id.mCloseTv);

            mCloseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });

            // 跳转至地理位置设置
            mOpenTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pop is dismissed before the system location settings screen is started
                    // from the current Activity.
                    popupWindow.dismiss();

                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    context.startActivity(intent);
                }
            });

            mCloseTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });

            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            Logger.e("===showLocationPop222===", "" + e.getMessage());
        }
    }

    public void showAttentionPop(View anchor, String mains) {
        try {
            Logger.e("===showAttentionPop111===", "--------");
            View contentView = LayoutInflater.from(context).inflate(R.layout.pop_attention, null);
            final PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);

            popupWindow.setContentView(contentView);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            View mCloseView = contentView.findViewById(R.id.mCloseView);
            TextView mContentTv = (TextView) contentView.findViewById(R.id.mContentTv);
            TextView mCloseTv = (TextView) contentView.findViewById(R.id.mCloseTv);

            // A null or empty message shows as an empty text view instead of failing in setText.
            mContentTv.setText(StringUtils.isEmpty(mains) ? "" : mains);

            mCloseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });

            //取消
            mCloseTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();

                }
            });

            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            Logger.e("===showAttentionPop222===", "" + e.getMessage());
        }
    }

    //网络提示弹出层
    public void showTipsPop(View anchor, String msg) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_network_tips, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);

        // No background drawable is set on this pop, unlike the other pops here.
        popupWindow.setContentView(contentView);

        View close_view = contentView.findViewById(R.id.close_view);
        TextView tvClose = (TextView) contentView.findViewById(R.id.tv_close);
        TextView tv_ok = (TextView) contentView.findViewById(R.id.tv_ok);
        TextView tv_msg = (TextView) contentView.findViewById(R.id.tv_msg);

        tv_msg.setText(msg);

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OK button calls the photo-choice listener before closing, so that listener
                // must be registered by the time this pop is used.
                onPhotoChoiceListener.onPhotoChoice();

                popupWindow.dismiss();
            }
        });

        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }


    /**
     * 问题帮助评论
     *
     * @param anchor 锚点View
     */
    public void showProblemCommontPop(final String id, final String type, View anchor) {
        try {
            Logger.e("===showProblemCommontPop111===", "--------");
            View contentView = LayoutInflater.from(context).inflate(R.layout.problem_help_commont, null);
            final PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);

            popupWindow.setContentView(contentView);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            View mCloseView = contentView.findViewById(R.id.mCloseView);
            Toolbar mCommonToolBar = (Toolbar) contentView.findViewById(R.id.mCommonToolBar);
            TextView mPublishCommont = (TextView) contentView.findViewById(R.id.mPublishCommont);
            final AppCompatRatingBar mCommontRatingBar = (AppCompatRatingBar) contentView.findViewById(R.id.mCommontRatingBar);
            final TextView mCommontPoints = (TextView) contentView.findViewById(R.id.mCommontPoints);
            final EditText mCommontET = (EditText) contentView.findViewById(R.id.mCommontET);
            final TextView mCommontLength = (TextView) contentView.findViewById(R.id.mCommontLength);
            RecyclerView mRecycleView = (RecyclerView) contentView.findViewById(R.id.mRecycleView);
            LinearLayout mUploadLayout = (LinearLayout) contentView.findViewById(R.id.uploadLayout);


            // The upload section is hidden, but the photo grid below it is still reset and bound
            // to the shared list.
            mUploadLayout.setVisibility(View.GONE);
            initRecylerView(mRecycleView);


            mCloseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });

            mCommonToolBar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });

            // The window is shown before the submit, rating and text listeners are attached. This
            // works because those listeners only act on later user input.
            popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);

            //评论提交事件
            mPublishCommont.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //输入不能为空
                    if (TextUtils.isEmpty(mCommontET.getText())) {
                        ToastUtil.show("请输入文字评价");
                    } else {
                        String content = mCommontET.getText().toString();
                        float start = mCommontRatingBar.getRating();
                        uploadFile(content, start, id, type, popupWindow);
                    }
                }
            });

            mCommontRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // Shows the rating followed by " 分", with only the number enlarged 1.5 times.
                    // For example, rating 4.5 gives "4.5 分", and the span covers characters 0 to
                    // 3.
                    String score = String.valueOf(rating);
                    String count = score + " 分";
                    SpannableString spannableString = new SpannableString(count);
                    RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);
                    spannableString.setSpan(sizeSpan, 0, score.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mCommontPoints.setText(spannableString);
                }
            });

            //设置输入字符最多140，并且实时监听输入长度
            mCommontET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(140)});
            mCommontET.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable et) {
                    String tt = et.length() + "/140";
                    mCommontLength.setText(tt);
                }
            });
        } catch (Exception e) {
            Logger.e("===showProblemCommontPop222===", "" + e.getMessage());
        }

    }


    /**
     * 疑问帮助评论
     */
    private void problemHelpCommont(String content, float start, String id, String imgeUrl, String type, final PopupWindow popupWindow) {
        // Converts stars to a doubled integer score, truncating any fraction. For example, 3.5
        // stars gives 7 and 4.0 gives 8.
        String score = (int) (start * 2) + "";
        new HttpProxy().problemHelpCommont(score, content, imgeUrl, id, type, new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The server's message is shown whether or not the call succeeds, but the pop
                    // closes only when status is 200. A response that is not JSON or lacks these
                    // keys toasts the exception message and leaves the pop open.
                    int status = jsonObject.getInt("status");
                    ToastUtil.show(jsonObject.getString("message"));
                    if (200 == status) {
                        popupWindow.dismiss();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(e.getMessage());
                }
            }

            @Override
            public void failure(String message) {
                // On a network failure the message is shown and the pop stays open, so the user
                // can submit again.
                ToastUtil.show(message);
            }
        });
    }

    /**
     * 上传图片后提交评论
     */
    private void uploadFile(final String content, final float start, final String id, final String type, final PopupWindow popupWindow) {


        // The list always holds the one placeholder entry from initRecylerView, so a size above 1
        // means at least one photo was added; otherwise the comment goes out with an empty image
        // string.
        if (datas.size() > 1) {


            Map<String, File> paths = new HashMap<>();
            // Map keys use the list index, and the placeholder's empty path and any path no longer
            // on disk are skipped. For example, entries at indexes 1 and 2 with existing files
            // give keys file1 and file2.
            for (int i = 0; i < datas.size(); i++) {
                String path = datas.get(i).getHeadImgUrl();
                if (!StringUtils.isEmpty(path)) {
                    File file = new File(path);
                    if (file.exists()) {
                        paths.put("file" + i, file);
                    }
                }
            }
            // The comment is sent whether the upload succeeds or fails. On failure it is sent with
            // an empty image string, so a failed upload does not block the comment.
            new UploadUtil(context).getPicPath(paths, new UploadUtil.PathCallBack() {
                @Override
                public void success(String imageUrls) {
                    problemHelpCommont(content, start, id, imageUrls, type, popupWindow);
                }

                @Override
                public void failure(String message) {
                    problemHelpCommont(content, start, id, "", type, popupWindow);
                }
            });
        } else {
            problemHelpCommont(content, start, id, "", type, popupWindow);
        }
    }


    /**
     * 监听事件
     */
    public interface setPressClickListener {
        public void clickListener(int position);
    }

    /**
     * Called by the network-tip OK button and by a tap on the placeholder entry of the photo grid.
     */
    private OnPhotoChoiceListener onPhotoChoiceListener;

    public void setOnPhotoChoiceListener(OnPhotoChoiceListener onPhotoChoiceListener) {
        this.onPhotoChoiceListener = onPhotoChoiceListener;
    }

    public interface OnPhotoChoiceListener {
        public void onPhotoChoice();
    }

    //建议反馈页面
    public static final int REQUEST_CODE_CHOOSE = 0x7d;
    /**
     * Photo entries for the comment pop, in a static list. initRecylerView resets it to just the
     * placeholder, and uploadFile reads the paths from it.
     */
    public static List<SuggestPhoto> datas = new ArrayList<>();
    public static SuggestBackAdapter adapter;
    /**
     * A single placeholder object reused by every comment pop; initRecylerView resets its type to
     * 1 and its path to empty each time.
     */
    public static SuggestPhoto suggestPhoto = new SuggestPhoto();

    private void initRecylerView(RecyclerView mRecycleView) {
        // Clears photos left from any earlier comment pop before the placeholder is added back.
        datas.clear();
        // Lays the photo entries out in a grid of three columns.
        mRecycleView.setLayoutManager(new GridLayoutManager(context, 3));

        suggestPhoto.setType(1);
        suggestPhoto.setHeadImgUrl("");
        datas.add(suggestPhoto);
        adapter = new SuggestBackAdapter(datas);
        mRecycleView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SuggestPhoto t = datas.get(position);
                // Once the list holds four entries (the placeholder plus three photos), every tap
                // only shows the limit toast. Below that limit, only a tap on a type 1 entry opens
                // the photo choice.
                if (datas.size() >= 4) {
                    ToastUtil.show("最多上传三张图!");
                    return;
                }
                if (t.getType() == 1) {
                    onPhotoChoiceListener.onPhotoChoice();
                }
            }
        });
    }


}
