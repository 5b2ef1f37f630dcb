/*
 * Each check first reads one system property that only that maker's system sets, and falls back to
 * matching names against the device's maker and brand when the property is empty or unreadable.
 */
package com.galmera.dailynews.util;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Which maker's system the phone runs (EMUI, MIUI, ColorOS, Funtouch), told from the system
 * properties each one sets, or from the maker's name.
 */
public class RomUtil {

    public static boolean isEmui() {
        // Either test is enough, so an honor-branded device counts as EMUI even without the
        // property.
        return !TextUtils.isEmpty(getProp("ro.build.version.emui")) || isManufacturer("huawei", "honor");
    }

    public static boolean isMiui() {
        return !TextUtils.isEmpty(getProp("ro.miui.ui.version.name")) || isManufacturer("xiaomi", "redmi");
    }

    public static boolean isOppo() {
        return !TextUtils.isEmpty(getProp("ro.build.version.opporom")) || isManufacturer("oppo", "realme", "oneplus");
    }

    public static boolean isVivo() {
        return !TextUtils.isEmpty(getProp("ro.vivo.os.version")) || isManufacturer("vivo");
    }

    /**
     * Case-insensitive substring match against either Build.MANUFACTURER or Build.BRAND; a null
     * field is treated as empty.
     */
    private static boolean isManufacturer(String... names) {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase();
        for (String name : names) {
            if (manufacturer.contains(name) || brand.contains(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * SystemProperties is a hidden platform class, reached by reflection; any failure gives null,
     * which TextUtils.isEmpty treats as empty.
     */
    private static String getProp(String name) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            return (String) get.invoke(null, name);
        } catch (Exception e) {
            return null;
        }
    }
}
