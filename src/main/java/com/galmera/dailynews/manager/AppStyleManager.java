/*
 * Chooses an icon set on each call to settingSyle and publishes the chosen drawable resource ids
 * in static fields for other code to read. The style depends only on the app name from HttpUrl:
 * one particular name selects style 23, and any other name selects style 0. getInstance returns a
 * lazily created single instance, but all state lives in static fields. So settingSyle must run
 * before the icon fields are read, and until then they hold 0.
 */
package com.galmera.dailynews.manager;

import com.ellalin.BaseUtils.Logger;
import com.ellalin.http.HttpUrl;
import com.galmera.dailynews.R;

public class AppStyleManager {

    /**
     * 样式类型，默认0
     */
    public static int styleType;

    public static int PRAISE_NORMAL;
    public static int PRAISE_SELECT;
    public static int COMMENT;
    public static int COLLECT_NORMAL;
    public static int COLLECT_SELECT;
    public static int SHARE;

    private static int DANMU_CLOSE;
    private static int DANMU_OPEN;
    private static int FABU;
    private static int JIEMUDAN;
    private static int MORE;
    private static int QIEHUAN;
    private static int REDIAN;
    private static int SAOMIAO;
    private static int SOUSUO;
    private static int TOUPIN;

    /**
     * volatile makes the double-checked lock in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static AppStyleManager singleton;
    private AppStyleManager (){}
    public static AppStyleManager getInstance() {
        if (singleton == null) {
            synchronized (AppStyleManager.class) {
                // This second check, inside the lock, stops two threads that both saw null from
                // creating two instances.
                if (singleton == null) {
                    singleton = new AppStyleManager();
                }
            }
        }
        return singleton;
    }

    public void settingSyle() {
        Logger.d("xyp","settingSyle");
        if (HttpUrl.getAppName().equals("橙子融媒")) {
            styleType = 23;
        } else {
            styleType = 0;
        }
        switch (styleType) {
            // Style 0 sets only the six public ids; the private ones keep whatever value they had,
            // which is 0 unless style 23 ran earlier.
            case 0:
                COMMENT = R.mipmap.ic_comment_gray;
                PRAISE_NORMAL = R.mipmap.dianzan;
                PRAISE_SELECT = R.mipmap.dianzan_red;
                COLLECT_NORMAL = R.mipmap.selector_collect;
                COLLECT_SELECT = R.mipmap.ic_star_yellow;
                SHARE = R.mipmap.ic_share_gray;
                break;
            // Style 23 also fills the ten private ids.
            case 23:
                COMMENT = R.mipmap.icon_comment_style1;
                PRAISE_NORMAL = R.mipmap.icon_zan_normal_style1;
                PRAISE_SELECT = R.mipmap.icon_zan_selected_style1;
                COLLECT_NORMAL = R.mipmap.icon_collect_normal_style1;
                COLLECT_SELECT = R.mipmap.icon_collect_selected_style1;
                SHARE = R.mipmap.icon_zhuanfa;
                DANMU_OPEN = R.mipmap.icon_dan_style1;
                DANMU_CLOSE = R.mipmap.icon_dan_close_style1;
                FABU = R.mipmap.icon_fabu_style1;
                JIEMUDAN = R.mipmap.icon_jiemudan_style1;
                MORE = R.mipmap.icon_more_style1;
                QIEHUAN = R.mipmap.icon_qiehuan_style1;
                REDIAN = R.mipmap.icon_redian_style1;
                SAOMIAO = R.mipmap.icon_sao_style1;
                SOUSUO = R.mipmap.icon_sousuo_style1;
                TOUPIN = R.mipmap.icon_toupin_style1;
                break;
            // Not reached by the assignments above, since styleType is always 0 or 23 at this
            // point.
            default:
                break;
        }
    }

}
