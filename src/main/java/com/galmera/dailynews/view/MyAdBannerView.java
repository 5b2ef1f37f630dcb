package com.galmera.dailynews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MyAdBannerView extends RelativeLayout {
    public MyAdBannerView(Context context) {
        super(context);
    }

    public MyAdBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
