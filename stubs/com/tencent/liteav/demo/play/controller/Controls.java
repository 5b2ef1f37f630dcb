// Stand-in for the LiteAV SuperPlayer demo (not served): builds the bars, icons and labels of the
// player controls with Android's own views.
package com.tencent.liteav.demo.play.controller;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class Controls {

    /** The id of that name in the app's resources, or View.NO_ID. */
    static int idOf(Context context, String name) {
        // The real demo controls inflate their views from their own layout resources. Here an id
        // is looked up by name in the app's package instead, and a name the app does not define
        // leaves the view with View.NO_ID.
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id == 0 ? android.view.View.NO_ID : id;
    }

    static LinearLayout bar(Context context, RelativeLayout parent, int alignRule) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x66000000);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(alignRule);
        parent.addView(bar, params);
        return bar;
    }

    static ImageView icon(Context context, LinearLayout bar, int image, String idName) {
        ImageView icon = new ImageView(context);
        icon.setImageResource(image);
        if (idName != null) {
            icon.setId(idOf(context, idName));
        }
        bar.addView(icon, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return icon;
    }

    static TextView text(Context context, LinearLayout bar, float weight) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setSingleLine(true);
        bar.addView(text, new LinearLayout.LayoutParams(
                weight > 0 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return text;
    }
}
