package com.galmera.dailynews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class MsgEditText extends EditText {
    public MsgEditText(Context context) {
        super(context);
    }

    public MsgEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
