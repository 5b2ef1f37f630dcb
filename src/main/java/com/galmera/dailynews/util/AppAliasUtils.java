/*
 * Switches which launcher alias component of the app is enabled, according to a city name. The
 * constructor compares the new city with the one cached under the key "city23" and maps both to
 * component names through ChangeAlias. It then disables the old component and enables the new one.
 * ChangeAlias gives nine district names their own components and sends "南充" and every other value
 * to the SplashActivity default.
 */
package com.galmera.dailynews.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.ellalin.BaseUtils.CacheManager;

public class AppAliasUtils {
    public PackageManager packageManager;
    public Context context;

    public AppAliasUtils(Context context, String newCity) {
        packageManager = context.getApplicationContext().getPackageManager();// 初始化packageManager，用于管理AndroidManifest.xml文件中的内容
        this.context = context;
        // Nothing changes for an empty city or for one equal to the cached city; for example, a
        // cached "顺庆" and a new "顺庆" leave both components as they are.
        if (StringUtils.isEmpty(newCity)) return;
        if (newCity.equals(CacheManager.getInstance().readNewByPageFlag("city23")))
            return;
        if ((ChangeAlias(newCity) == null ||
                (ChangeAlias(CacheManager.getInstance().readNewByPageFlag("city23")) == null)
        )) return;

        // Disabling runs before enabling. If the old and new cities map to the same component,
        // such as two unlisted names that both give the default, the enable call turns it back on.
        disableComponent(ChangeAlias(CacheManager.getInstance().readNewByPageFlag("city23")));
        enableComponent(ChangeAlias(newCity));
    }

    /**
     * Matches the exact string with equals, so a null or unlisted name gets the default component;
     * each call builds a new ComponentName.
     */
    public ComponentName ChangeAlias(String number) {
        if ("南部".equals(number)) {
            return getjrnb();
        } else if ("顺庆".equals(number)) {
            return getjrsq();
        } else if ("嘉陵".equals(number)) {
            return getjltt();
        } else if ("阆中".equals(number)) {
            return getwxlz();
        } else if ("营山".equals(number)) {
            return getwxys();
        } else if ("西充".equals(number)) {
            return getxcrm();
        } else if ("仪陇".equals(number)) {
            return getdmyl();
        } else if ("蓬安".equals(number)) {
            return getpaxw();
        } else if ("高坪".equals(number)) {
            return getysgp();
        } else if ("南充".equals(number)) {
            return getDefault();
        } else {
            return getDefault();
        }
    }



    public ComponentName getDefault() {
        return new ComponentName(context, "com.ellalin.ui.SplashActivity");
    }

    public ComponentName getjrsq() {
        return new ComponentName(context, "com.ellalin.ui.jrsq");
    }

    public ComponentName getjltt() {
        return new ComponentName(context, "com.ellalin.ui.jltt");
    }

    public ComponentName getwxlz() {
        return new ComponentName(context, "com.ellalin.ui.wxlz");
    }

    public ComponentName getwxys() {
        return new ComponentName(context, "com.ellalin.ui.wxys");
    }

    public ComponentName getjrnb() {
        return new ComponentName(context, "com.ellalin.ui.jrnb");
    }

    public ComponentName getxcrm() {
        return new ComponentName(context, "com.ellalin.ui.xcrm");
    }

    public ComponentName getdmyl() {
        return new ComponentName(context, "com.ellalin.ui.dmyl");
    }

    public ComponentName getpaxw() {
        return new ComponentName(context, "com.ellalin.ui.paxw");
    }

    public ComponentName getysgp() {
        return new ComponentName(context, "com.ellalin.ui.ysgp");
    }

    /*
    *  启用组件
    */
    public void enableComponent(ComponentName cn) {
        // Reads the current state first and writes only when it differs. A component that is
        // already enabled therefore causes no package-manager update, and DONT_KILL_APP keeps the
        // running process alive through the change.
        int state = packageManager.getComponentEnabledSetting(cn);
        if (state != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            packageManager.setComponentEnabledSetting(cn,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
    }

    /*
        *  禁用组件
        */
    public void disableComponent(ComponentName cn) {
        int state = packageManager.getComponentEnabledSetting(cn);
        if (state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            packageManager.setComponentEnabledSetting(cn,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        }
    }
}
