package com.galmera.dailynews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MyMzBannerView extends RelativeLayout {
    public MyMzBannerView(Context context) {
        super(context);
    }

    public MyMzBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
