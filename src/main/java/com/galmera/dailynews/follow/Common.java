/*
 * Holds app-wide static state and helpers for a points-reward flow, plus a few layout utilities. A
 * reward starts at integralDialog with a task tag. It checks a per-task counter in
 * SharedPreferences through isIsNumberTask or isIsLoginFirst, then shows either a text dialog or a
 * full-screen coin popup built by showMoneyPop, initTaskView and initAniamtion. Counters and
 * accumulated stay time live in the preference file named by DB_NAME; setDbName can switch that
 * name to the user ID, and clearPre wipes the file when the stored exit time falls on another
 * calendar day. isIsNumberTask, isIsLoginFirst and both time setters call clearPre first, so any
 * reset happens before reading, while flags that must survive it live in DB_NAME_NOCLEAR.
 */
package com.galmera.dailynews.follow;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.http.HttpUrl;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizEntity.RelayUserList;
import com.galmera.dailynews.ui.ydmain.DialogActivity;
import com.galmera.dailynews.util.StringUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

public class Common {
    /**
     * Process-wide static list; it is shared by every caller because nothing in this class
     * replaces or copies it.
     */
    public static List<String> follow_list = new ArrayList<>();
    //前面框使用什么样的风格显示
    public static int contentStyle = 6001;
    /**
     * Returns the same list instance that setUser_list refills, so a caller holding it sees later
     * replacements.
     */
    public static List<RelayUserList> getUser_list() {
        return user_list;
    }

    public static  int getContentStyle() {
        return contentStyle;
    }

    /**
     * The style is stored even when the list is not. The contents are copied into the existing
     * list only when both lists are non-null, so passing null leaves the old users in place rather
     * than emptying it.
     */
    public static  void setUser_list(int style,List<RelayUserList> user_list1) {
        contentStyle = style;
        if (user_list != null && user_list1 != null) {
            user_list.clear();
            user_list.addAll(user_list1);
        }
    }

    //    @关注邀请用户列表
    public static List<RelayUserList> user_list = new ArrayList<RelayUserList>();

    /**
     * Stores the view that integralDialog uses as the popup anchor for the share and like tasks,
     * in place of the view it is given.
     */
    public static void setView(View view1) {
        vw = view1;
    }

    public static View vw;
    //    登录获得积分
    public static int task_number_login = 10;
    //    停留获得积分
    public static int task_number_time = 1;
    //    阅读获得积分
    public static int task_number_read = 1;
    //    评论获得积分
    public static int task_number_remark = 2;
    //    收藏获得积分
    public static int task_number_collect = 1;
    //    分享获得积分
    public static int task_number_share = 5;
    //    点赞获得积分
    public static int task_number_like = 1;
    //    投票获得积分
    public static int task_number_vote = 10;
    //    推送获得积分
    public static int task_number_push = 5;
    //    兑换码获得积分
    public static int task_number_code = 20;

    /**
     * Maps a role ID to its display label by switch. Any ID without a case, including ROLE_ID_SU,
     * keeps the initial label, the same one ROLE_ID_TJ gets.
     */
    public static String getRoleStr(int role_id) {
        String name = "推荐";
        switch (role_id) {
            case ROLE_ID_TJ:
                name = "推荐";
                break;
            case ROLE_ID_ZCRMT:
                name = "支持融媒体中心";
                break;
            case ROLE_ID_RZ:
                name = "融媒体中心认证用户";
                break;
            case ROLE_ID_GR:
                name = "个人用户";
                break;
            case ROLE_ID_QT:
                name = "其他机构用户";
                break;
            case ROLE_ID_QTRZ:
                name = "其他机构认证用户";
                break;
            case ROLE_ID_HYRZ:
                name = "行业认证专家";
                break;
            case ROLE_ID_ZFBM:
                name = "政府部门";
                break;
            case ROLE_ID_CNXH:
                name = "猜你喜欢";
                break;
        }

        return name;

    }

    public final static int ROLE_ID_TJ = -1;
    public final static int ROLE_ID_ZCRMT = 1;
    public final static int ROLE_ID_RZ = 2;
    public final static int ROLE_ID_GR = 3;
    public final static int ROLE_ID_QT = 4;
    public final static int ROLE_ID_QTRZ = 5;
    public final static int ROLE_ID_HYRZ = 6;
    public final static int ROLE_ID_ZFBM = 7;
    public final static int ROLE_ID_SU = 8;
    public final static int ROLE_ID_CNXH = 9;
    /**
     * 签到获得积分
     */
    public final static String TASK_LOGIN = "TASK_LOGIN";//签到
    /**
     * The TASK_*_NUMBER values are per-task caps for isIsNumberTask. For example, with a cap of 5,
     * five reward calls succeed before the counter locks until clearPre wipes the file.
     */
    public final static int TASK_LOGIN_NUMBER = 1;
    /**
     * 停留获得积分
     */
    public final static String TASK_TIME = "TASK_TIME";//停留
    public final static int TASK_TIME_NUMBER = 4;
    /**
     * 阅读文字获得积分
     */
    public final static String TASK_READ = "TASK_READ";//阅读文字
    public final static int TASK_READ_NUMBER = 5;
    /**
     * 评论获得积分
     */
    public final static String TASK_REMARK = "TASK_REMARK";//评论
    public final static int TASK_REMARK_NUMBER = 5;

    /**
     * 收藏获得积分
     */
    public final static String TASK_COLLECT = "TASK_COLLECT";//收藏
    public final static int TASK_COLLECT_NUMBER = 2;
    /**
     * 分享获得积分
     */
    public final static String TASK_SHARE = "TASK_SHARE";//分享
    public final static int TASK_SHARE_NUMBER = 2;
    /**
     * 点赞获得积分
     */
    public final static String TASK_LIKE = "TASK_LIKE";//点赞
    public final static int TASK_LIKE_NUMBER = 2;
    /**
     * 投票获得积分
     */
    public final static String TASK_VOTE = "TASK_VOTE";//投票
    public final static int TASK_VOTE_NUMBER = 2;
    /**
     * 推送获得积分
     */
    public final static String TASK_PUSH = "TASK_PUSH";//推送
    public final static int TASK_PUSH_NUMBER = 4;
    /**
     * 兑换码获得积分
     */
    public final static String TASK_CODE = "TASK_CODE";//兑换码
    public final static int TASK_CODE_NUMBER = 1;


    /**
     * Keys inside the DB_NAME preference file; all of them are erased together whenever clearPre
     * clears that file.
     */
    private static String TIME_LEY = "TIME_LEY";
    private static String LOGIN_LEY = "LOGIN_LEY";
    private static String DATE_LEY = "DATE_LEY";
    private static String EXIT_LEY = "EXIT_LEY";
    /**
     * Not final: setDbName rewrites it to the user ID, so every later DB_NAME read and write
     * targets a per-user file.
     */
    public static String DB_NAME = "DB_NAME";
    /**
     * Separate file that clearPre never touches, used for guide and notification flags that must
     * outlive the daily reset.
     */
    public final static String DB_NAME_NOCLEAR = "DB_NAME_NOCLEAR";
    private static String IGNORE = "IGNORE";
    /**
     * Count of guide overlays still on screen; floatWindow sets it and each overlay tap decrements
     * it.
     */
    static int num = 0;

    /**
     * 记录登录时间
     *
     * @param context
     */
    public static void setLoginDate(Context context) {
        // commit writes synchronously, so the value is on disk before this method returns.
        SharedPreferences share = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putLong(DATE_LEY, System.currentTimeMillis());
        editor.commit();
    }

    /**
     * 退出账号，并记录退出时间
     *
     * @param context
     */
    public static void setExitDate(Context context) {
        SharedPreferences share = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putLong(EXIT_LEY, System.currentTimeMillis());
        editor.commit();
    }

    /**
     * 是否是同一天
     *
     * @param context
     * @return true 同一天
     */
    public static boolean isAlikeDay(Context context) {

        SharedPreferences share = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        // A missing exit time defaults to now, which makes the comparison report the same day.
        // Because clearPre also erases EXIT_LEY, no further clear happens until setExitDate runs
        // again.
        Long exitTime = share.getLong(EXIT_LEY, System.currentTimeMillis());

        Long nowTime = System.currentTimeMillis();
        Calendar nowcalendar = Calendar.getInstance();
        Date nowdate = new Date(nowTime);
        nowcalendar.setTime(nowdate);
        Calendar oldcalendar = Calendar.getInstance();
        Date oldate = new Date(exitTime);
        oldcalendar.setTime(oldate);
        // Compares year, month and day-of-month in the default calendar, so 23:59 and 00:01 on the
        // next day count as different days.
        return nowcalendar.get(Calendar.YEAR) == oldcalendar.get(Calendar.YEAR) && nowcalendar.get(Calendar.MONTH) == oldcalendar.get(Calendar.MONTH)
                && nowcalendar.get(Calendar.DAY_OF_MONTH) == oldcalendar.get(Calendar.DAY_OF_MONTH);

    }

    /**
     * 如果和退出账号的时间不是同一天，清空记录
     *
     * @param context
     */
    public static void clearPre(Context context) {
        // Clearing wipes the whole DB_NAME file, resetting the login flag, the stay time and every
        // task counter at once.
        if (!isAlikeDay(context)) {
            Log.i("dialog", "clear preference");
            SharedPreferences share = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = share.edit();
            editor.clear().commit();

        }


    }

    /**
     * 获取存储的时间
     */
    public static Long getIntegralTime(Context context) {
        SharedPreferences share = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        // Returns 0 when no time has been stored yet, which lets setIntegralTime add to it
        // directly.
        Long res = share.getLong(TIME_LEY, 0);
        return res;
    }

    /**
     * 设置存储时间（第一次进入界面）
     *
     * @param time
     */
    public static void setIntegralTime0(Context context, Long time) {
        // Overwrites any accumulated total, unlike setIntegralTime, which adds to it.
        clearPre(context);
        SharedPreferences share = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putLong(TIME_LEY, time);
        editor.commit();
    }

    /**
     * 离开时间距离上一次存储的时间
     *
     * @param time
     */
    public static void setIntegralTime(Context context, Long time) {
        clearPre(context);
        // Adds the new span to the stored total. For example, a stored 3000 plus a time of 2000 is
        // written back as 5000.
        Long oldtime = getIntegralTime(context);
        Long tTime = oldtime + time;
        SharedPreferences share = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putLong(TIME_LEY, tTime);
        editor.commit();
    }

    /**
     * 判断是否第一次登录
     */
    public static boolean isIsLoginFirst(Context context) {
        clearPre(context);
        SharedPreferences sp = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        // Defaults to true, so the first call after install or after clearPre reports a first
        // login and flips the flag. Later calls return false until the file is cleared again.
        boolean isFirst = sp.getBoolean(LOGIN_LEY, true);
        Log.i("tag", "mainactivity-----isFirst = " + isFirst);
        if (isFirst) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(LOGIN_LEY, false);
            editor.commit();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断是否达到某次数，未达到则计数加一
     */
    public static boolean isIsNumberTask(Context context, String tag, int number) {
        clearPre(context);
        boolean isTask = false;
        SharedPreferences sp = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        // Reads the current count, starting at 0. While it differs from number it is incremented
        // and true is returned. With number 5, calls one to five see 0 to 4 and pass; the sixth
        // sees 5 and fails.
        int i = sp.getInt(tag, 0);
        if (i != number) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt(tag, i + 1);
            editor.commit();
            isTask = true;
        } else {
            isTask = false;
        }
        return isTask;
    }

    /**
     * Delegates to DialogActivity.getInstance and returns false in every case.
     */
    public static boolean popDialog(Context mActivity, String msg) {
        DialogActivity.getInstance(mActivity, msg);
        return false;
    }

    public static void moneyDialog(View rootView, Context context, int integral) {
        // No popup for a signed-out user. The context is cast to Activity, so it must be an
        // Activity.
        if (LoginKeyUtil.isLogin()) {
            if (rootView == null) {
                // Without an anchor it falls back to the view that currently has focus in the
                // activity, which may itself be null; showMoneyPop then skips showing.
                showMoneyPop(((Activity)context).getCurrentFocus(), context, integral);
            } else {
                showMoneyPop(rootView, context, integral);
            }
        }
    }

    public static void showMoneyPop(View rootView, Context context, int integral) {
        View menuView = LayoutInflater.from(context).inflate(R.layout.dialog_money, null);
        //全屏
        PopupWindow popWebView = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWebView.setContentView(menuView);
        View viewById = menuView.findViewById(R.id.close_view);
        ImageView iv_backage = (ImageView) menuView.findViewById(R.id.iv_backage);
        ImageView iv_integral = (ImageView) menuView.findViewById(R.id.iv_integral);
        // The image and animation are prepared before showAtLocation, so the rise starts as the
        // popup is built.
        initTaskView(iv_integral, integral);
        initAniamtion(popWebView, iv_integral, iv_backage, context, integral);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWebView.dismiss();
            }
        });
        // Shows only when an anchor exists and the activity is still alive; otherwise the popup is
        // built but never displayed.
        if (rootView != null && !isDestroy((Activity)context)) {
            popWebView.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        }
    }

    public static boolean isDestroy(Activity mActivity) {
        // isDestroyed is only checked on API 17 and above, where Activity provides it; older
        // devices rely on isFinishing alone.
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }


    }

    public static void initAniamtion(PopupWindow popWebView, ImageView iv_integral, ImageView iv_backage, Context context, int integral) {

        if (!isDestroy(((Activity)context))) {
            Glide.with(context).asGif().load(Integer.valueOf(R.mipmap.gif_money)).into(iv_backage);
            // A value of -1 hides the number and dismisses the popup at once, leaving only the GIF
            // setup.
            if (integral == -1) {
                iv_integral.setVisibility(View.INVISIBLE);
                popWebView.dismiss();
            } else {
                iv_integral.setVisibility(View.VISIBLE);
                // Moves the number 500 pixels upward over 3000 ms. Fill-after keeps it at the top
                // until onAnimationEnd dismisses the popup.
                TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -500);  //(+是向下，-是向上)
                animation.setDuration(3000);  //动画持续时间
                animation.setFillAfter(true);  //停留在结束位置
                iv_integral.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        popWebView.dismiss();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        }
    }

    public static void initTaskView(ImageView iv_integral, int integral) {
        // Two image sets are chosen by comparing the configured city name with the literal here.
        // Each set has images for 1, 2, 3, 4, 5, 10 and 20, which covers every default
        // task_number_* value, and any other amount falls back to the "one" image.
        if (HttpUrl.getCityName().equals("仁寿")) {
            if (integral == 1) {
                iv_integral.setImageResource(R.mipmap.icon_coin_one);
            } else if (integral == 2) {
                iv_integral.setImageResource(R.mipmap.icon_coin_two);
            } else if (integral == 3) {
                iv_integral.setImageResource(R.mipmap.icon_coin_three);
            } else if (integral == 4) {
                iv_integral.setImageResource(R.mipmap.icon_coin_four);
            } else if (integral == 5) {
                iv_integral.setImageResource(R.mipmap.icon_coin_five);
            } else if (integral == 10) {
                iv_integral.setImageResource(R.mipmap.icon_coin_ten);
            } else if (integral == 20) {
                iv_integral.setImageResource(R.mipmap.icon_coin_twn);
            } else {
                iv_integral.setImageResource(R.mipmap.icon_coin_one);
            }
        } else {
            if (integral == 1) {
                iv_integral.setImageResource(R.mipmap.icon_integral_one);
            } else if (integral == 2) {
                iv_integral.setImageResource(R.mipmap.icon_integral_two);
            } else if (integral == 3) {
                iv_integral.setImageResource(R.mipmap.icon_integral_three);
            } else if (integral == 4) {
                iv_integral.setImageResource(R.mipmap.icon_integral_four);
            } else if (integral == 5) {
                iv_integral.setImageResource(R.mipmap.icon_integral_five);
            } else if (integral == 10) {
                iv_integral.setImageResource(R.mipmap.icon_integral_ten);
            } else if (integral == 20) {
                iv_integral.setImageResource(R.mipmap.icon_integral_twn);
            } else {
                iv_integral.setImageResource(R.mipmap.icon_integral_one);
            }
        }

    }

    /**
     * Dispatches on the tag. Login shows a text dialog through popDialog, and every other known
     * tag shows the coin popup; unknown tags do nothing.
     */
    public static void integralDialog(View v, Context activity, String tag) {
        Log.i("dialog", tag);
        if (TASK_LOGIN.equals(tag)) {
            // The reward check comes first and short-circuits, so a task whose reward is 0 never
            // consumes its counter or the one-time login flag.
            if (task_number_login > 0 && isIsLoginFirst(activity)) {
                popDialog(activity, "登录成功" + "\n+" + task_number_login + HttpUrl.getCoinString());
            }
        } else if (TASK_TIME.equals(tag)) {
            if (task_number_time > 0 && isIsNumberTask(activity, TASK_TIME, TASK_TIME_NUMBER)) {
                moneyDialog(v, activity, task_number_time);
            }
        } else if (TASK_READ.equals(tag)) {
            if (task_number_read > 0 && isIsNumberTask(activity, TASK_READ, TASK_READ_NUMBER)) {
                moneyDialog(v, activity, task_number_read);
            }
        } else if (TASK_REMARK.equals(tag)) {
            if (task_number_remark > 0 && isIsNumberTask(activity, TASK_REMARK, TASK_REMARK_NUMBER)) {
                moneyDialog(v, activity, task_number_remark);
            }
        } else if (TASK_COLLECT.equals(tag)) {
            if (task_number_collect > 0 && isIsNumberTask(activity, TASK_COLLECT, TASK_COLLECT_NUMBER)) {
                moneyDialog(v, activity, task_number_collect);
            }
        } else if (TASK_SHARE.equals(tag)) {
            if (task_number_share > 0 && isIsNumberTask(activity, TASK_SHARE, TASK_SHARE_NUMBER)) {
                // Share and like anchor on the view stored by setView instead of v.
                moneyDialog(vw, activity, task_number_share);
            }
        } else if (TASK_LIKE.equals(tag)) {
            if (task_number_like > 0 && isIsNumberTask(activity, TASK_LIKE, TASK_LIKE_NUMBER)) {
                moneyDialog(vw, activity, task_number_like);
            }
        }else if (TASK_VOTE.equals(tag)) {
            if (task_number_vote > 0 && isIsNumberTask(activity, TASK_VOTE, TASK_VOTE_NUMBER)) {
                moneyDialog(v, activity, task_number_vote);
            }
        } else if (TASK_PUSH.equals(tag)) {
            if (task_number_push > 0 && isIsNumberTask(activity, TASK_PUSH, TASK_PUSH_NUMBER)) {
                moneyDialog(v, activity, task_number_push);
            }
        } else if (TASK_CODE.equals(tag)) {
            if (task_number_code > 0 && isIsNumberTask(activity, TASK_CODE, TASK_CODE_NUMBER)) {
                moneyDialog(v, activity, task_number_code);
            }
        }
    }

    /**
     * Returns 0 for null or empty input and for anything that is not all ASCII digits. "42" gives
     * 42; "-3" and "4a" give 0. A digit string beyond int range makes parseInt throw
     * NumberFormatException.
     */
    public static int getPoints(String point) {
        int res = 0;
        if (!StringUtils.isEmpty(point)) {
            if (Pattern.compile("[0-9]*").matcher(point).matches()) {
                res = Integer.parseInt(point);
            }
        }
        return res;
    }

    /**
     * 判断recylerview是否滑动到底部
     */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // At the bottom when visible extent plus scroll offset reaches the total range. For
        // example, extent 800 plus offset 1200 against range 2000 is true.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    public static void setDbName(boolean isLogin) {
        // Logging out only blanks the stored user ID; DB_NAME keeps whatever name it held.
        if (!isLogin) {
            PreferenceHelper.setParam("LOGIN_USER_ID", "");
            Log.i("==============", "userId = " + LoginKeyUtil.getUserID());
        } else {
            Log.i("==============", "setDbName");
            // Switches all later DB_NAME preference access to a file named after the user ID, so
            // counters are kept per user.
            if (LoginKeyUtil.isLogin() && !StringUtils.isEmpty(LoginKeyUtil.getUserID() + "")) {
                DB_NAME = LoginKeyUtil.getUserID() + "";
                Log.i("==============", "DB_NAME = " + LoginKeyUtil.getUserID());
            }
        }
    }

    public static void setIndicator(TabLayout tabs, final int leftDip, final int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // Reads the TabLayout's private tab strip by reflection; a missing field is logged and
            // the tabs are left unchanged.
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            // A missing field is logged here and the tabs are left as they are.
            e.printStackTrace();
            return;
        }

        tabStrip.setAccessible(true);
        LinearLayout layout = null;
        try {
            layout = (LinearLayout)tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Converts dip to pixels with the system display metrics. For example, 10 dip at density
        // 2.0 becomes 20 px.
        int left = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Zero width with weight 1 gives every tab an equal share of the strip, with the
            // converted margins on each side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    public static void ignoreNoti(Context context) {
        // Stored in the no-clear file, so this flag survives the daily reset done by clearPre.
        SharedPreferences share = context.getSharedPreferences(DB_NAME_NOCLEAR, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putBoolean(IGNORE, true);
        editor.commit();
    }

    public static boolean isIgnore(Context context) {
        SharedPreferences share = context.getSharedPreferences(DB_NAME_NOCLEAR, Context.MODE_PRIVATE);
        return share.getBoolean(IGNORE, false);
    }

    public static void setDisplay(Context context, boolean isDisplay) {
        SharedPreferences share = context.getSharedPreferences(DB_NAME_NOCLEAR, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        // The "isDisplay" key is separate from the per-tag keys that floatWindow reads.
        editor.putBoolean("isDisplay", isDisplay);
        editor.commit();
    }

    public static boolean isDisplay(Context context) {
        SharedPreferences share = context.getSharedPreferences(DB_NAME_NOCLEAR, Context.MODE_PRIVATE);
        return share.getBoolean("isDisplay", false);
    }

    /**
     * 显示悬浮引导图，全部点掉后弹出签到积分
     */
    public static void floatWindow(final Context context, final String tag, int[] drawables) {
        // Signed-out users see nothing. An empty drawable array skips straight to the login
        // reward.
        if (LoginKeyUtil.isLogin()) {
            num = drawables.length;
            if (num == 0) {
                if (LoginKeyUtil.isLogin()) {
                    integralDialog(null, context, Common.TASK_LOGIN);
                }
            } else {
                Log.i("tag", "tag = " + tag);
                final SharedPreferences sharedPreferences = context.getSharedPreferences(Common.DB_NAME_NOCLEAR, Context.MODE_PRIVATE);
                // The per-tag flag defaults to true, so the guides appear until one of them is
                // tapped; after that this tag goes straight to the login reward.
                boolean isDisplay = sharedPreferences.getBoolean(tag, true);

                if (isDisplay) {
                    final WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    for (int i = 0; i < drawables.length; i++) {
                        View viewFloat = LayoutInflater.from(context).inflate(R.layout.window_view, null);
                        // Each drawable gets its own overlay window, stacked in array order, using
                        // default window parameters.
                        manager.addView(viewFloat, new WindowManager.LayoutParams());
                        final ImageView imageView = (ImageView) viewFloat.findViewById(R.id.mImageView);
                        imageView.setImageResource(drawables[i]);
                        viewFloat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SharedPreferences.Editor editor = context.getSharedPreferences(DB_NAME_NOCLEAR, Context.MODE_PRIVATE).edit();
                                // The first tap on any overlay clears the tag flag, so the guides
                                // for this tag are not shown again even if the rest are still
                                // open.
                                editor.putBoolean(tag, false);
                                editor.commit();
                                manager.removeView(v);
                                // When the last overlay for this call is removed, num reaches 0
                                // and the login reward dialog follows.
                                num--;
                                if (num == 0 && LoginKeyUtil.isLogin()) {
                                    integralDialog(null, context, Common.TASK_LOGIN);
                                }
                            }
                        });


                    }

                } else {
                    integralDialog(null, context, Common.TASK_LOGIN);
                }
            }
        }
    }
}
