/*
 * Sets a TextView's label, color and, for rejection only, a warning icon for one of four review or
 * activity stages. The stage can be given as a numeric constant or as the label text itself. A
 * separate method picks a text color from the saved theme index.
 */
package com.galmera.dailynews.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.ellalin.BaseUtils.PreferenceHelper;
import com.galmera.dailynews.R;

public class VoteUtil {

    /**
     * Stage codes accepted by the int overload of setStep. Any other value leaves the text and
     * color as they were.
     */
    public static final int STEP_PASS_UN = 1;
    public static final int STEP_PASS_PRE = 2;
    public static final int STEP_PASS_ING = 3;
    public static final int STEP_PASS_ED = 4;

    public static void setStep(Context context, TextView tv, int step) {

        // Drawables are cleared first, so a reused TextView does not keep the warning icon from an
        // earlier rejected stage. Only the rejected stage sets the icon again, with 5 px padding.
        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        switch (step) {
            case VoteUtil.STEP_PASS_UN: //审核不通过
                tv.setText("审核未通过");
                tv.setTextColor(context.getResources().getColor(R.color.red));
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_tanhao);
                tv.setCompoundDrawablePadding(5);
                tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                break;
            case VoteUtil.STEP_PASS_PRE: //待审核
                tv.setText("待审核");
                tv.setTextColor(context.getResources().getColor(R.color.color_step_pre));
                break;
            case VoteUtil.STEP_PASS_ING: //进行中

                tv.setText("进行中");
                tv.setTextColor(context.getResources().getColor(R.color.textTitle));
                break;
            case VoteUtil.STEP_PASS_ED: //已结束
                tv.setText("已结束");
                tv.setTextColor(context.getResources().getColor(R.color.color_999999));
                break;
        }

    }

    /**
     * Keyed by the exact label text the int overload would display. An empty or unrecognised label
     * returns after the drawables are cleared, leaving text and color unchanged.
     */
    public static void setStep(Context context, TextView tv, String step) {

        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if (StringUtils.isEmpty(step)){
            return;
        }
        if (step.equals("审核未通过")){
            tv.setText("审核未通过");
            tv.setTextColor(context.getResources().getColor(R.color.red));
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_tanhao);
            tv.setCompoundDrawablePadding(5);
            tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }else if (step.equals("待审核")){
            tv.setText("待审核");
            tv.setTextColor(context.getResources().getColor(R.color.color_step_pre));
        }else if (step.equals("进行中")){
            tv.setText("进行中");
            tv.setTextColor(context.getResources().getColor(R.color.textTitle));
        }else if (step.equals("已结束")){
            tv.setText("已结束");
            tv.setTextColor(context.getResources().getColor(R.color.color_999999));
        }

    }

    /**
     * Reads the saved "theme" index, defaulting to 0. Values 0 through 3 select four theme text
     * colors, and any other value falls back to the same color as 0. For example, a stored 2
     * returns color_theme_green_text.
     */
    public static int getTheamColor(Context context){
        if (PreferenceHelper.getInt("theme", 0) == 0){
            return context.getResources().getColor(R.color.tab_font_color_select);
        }else if (PreferenceHelper.getInt("theme", 0) == 1){
            return context.getResources().getColor(R.color.color_theme_blue_text);
        }else if (PreferenceHelper.getInt("theme", 0) == 2){
            return context.getResources().getColor(R.color.color_theme_green_text);
        }else if (PreferenceHelper.getInt("theme", 0) == 3){
            return context.getResources().getColor(R.color.color_theme_orange_text);
        }
        return context.getResources().getColor(R.color.tab_font_color_select);
    }
}
