/*
 * Loads the key/value pairs of the assets file named by CONFIG_FILE into a fresh Properties on
 * every call, with no caching.
 */
package com.ellalin.BaseUtils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 读取 assets 中的 SDK 配置（appConfig.properties）
 */
public class ProperUtil {

    public static final String CONFIG_FILE = "appConfig.properties";

    public static Properties getProperties(Context context) {
        Properties properties = new Properties();
        InputStream in = null;
        try {
            in = context.getAssets().open(CONFIG_FILE);
            properties.load(in);
        } catch (IOException e) {
            // A missing asset or a read error is only printed, so the caller gets an empty or
            // partly filled Properties, never null.
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return properties;
    }
}
