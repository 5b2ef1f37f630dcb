/*
 * Shows a short toast with the given text, using the application instance as the context.
 */
package com.ellalin.BaseUtils;

import android.widget.Toast;

import com.galmera.dailynews.App;

public class ToastUtil {

    public static void show(String msg){
        Toast toast = Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
