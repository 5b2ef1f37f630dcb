// Stand-in for the Umeng share SDK (com.umeng.socialize): the application's context and package
// name, taken from the running application.
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {

    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }
}
