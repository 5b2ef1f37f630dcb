/*
 * Loading dialog with a transparent window background that shows the message given to the
 * three-argument constructor, or a default text when that message is null or empty.
 */
package com.galmera.dailynews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.galmera.dailynews.R;

public class LadingDialog extends Dialog {
    private String msg;
    private Context context;
    public TextView tv_loading;//信息
    /**
     * Leaves msg null, so onCreate falls back to the default text.
     */
    public LadingDialog(Context context) {
        super(context);
    }
    public LadingDialog(Context context, int theme,String msg) {
        super(context, theme);
        this.context = context;
        this.msg=msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ladingdialog);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        tv_loading=(TextView)findViewById(R.id.id_tv_loadingmsg);
        // An empty string counts the same as null here.
        if(msg!=null&&!msg.equals("")){
            tv_loading.setText(msg);
        }else{
            tv_loading.setText("努力加载中...");
        }


    }
}
