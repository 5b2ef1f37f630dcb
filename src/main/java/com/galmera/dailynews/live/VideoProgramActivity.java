/*
 * Hosts a VideoProgramFragment for one channel or item. The two getInstance overloads pack the
 * launch values into intent extras, and onCreate reads them, records a visit with the statistics
 * SDK using flag "0", picks the content type and builds the fragment. Which newInstance overload
 * is used depends on whether a url extra is present. onDestroy records the same visit with flag
 * "1", and a change to landscape hides the back bar and goes fullscreen.
 */
package com.galmera.dailynews.live;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.StatusBarUtil;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;

public class VideoProgramActivity extends BasicActivity {
    private LinearLayout backbar;
    private TextView txt_title;

    private String columId;
    private String name;
    private String stype;
    private String url;
    private String roomId;
    private String renQi;

    /**
     * Defaults to "9"; onCreate changes it to "10" only for the "电台" type.
     */
    private String type="9";
    private VideoProgramFragment videoProgramFragment;

    public static void getInstance(Context context, String channelId, String tvChannelName, String tvChannelUrl
            , String roomId, String population, String type) {

        Intent intent = new Intent(context, VideoProgramActivity.class);
        intent.putExtra("columId", channelId);
        intent.putExtra("url", tvChannelName);
        intent.putExtra("name", tvChannelUrl);
        intent.putExtra("roomId", roomId);
        intent.putExtra("renQi", population);

        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * No url extra is set here, so onCreate takes the empty-url branch; the value passed as orgURl
     * is stored under "columId".
     */
    public static void getInstance(Context context, String orgURl, String title, String type) {
        Intent intent = new Intent(context, VideoProgramActivity.class);
        intent.putExtra("columId", orgURl);
        intent.putExtra("name", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_program);
        Log.d("mylog", "VideoProgramActivity");
        // Must run before txt_title.setText below, because setBackClick is what looks up
        // txt_title.
        setBackClick();
        setSwipeBackEnable(false);
        StatusBarUtil.setColor(this, Color.WHITE);

        backbar = (LinearLayout) findViewById(R.id.backbar);

        Intent mIntent = getIntent();
        columId = mIntent.getStringExtra("columId");
        name = mIntent.getStringExtra("name");
        stype = mIntent.getStringExtra("type");
        url = mIntent.getStringExtra("url");
        roomId = mIntent.getStringExtra("roomId");
        renQi = mIntent.getStringExtra("renQi");

        txt_title.setText(name);

        // 统计
        StatisticsMainInit.newsInfoVisit(LoginKeyUtil.getUserMobile(), columId, name,stype,"0");
        // Only the exact string "电台" switches type to "10"; any other value keeps "9".
        if(stype.equals("电台")){
            type = "10";
        }

        // With no url, the six-argument overload gets columId and an empty string; otherwise the
        // eight-argument overload gets url, columId, roomId and the popularity value.
        if(StringUtils.isEmpty(url)){
            videoProgramFragment = VideoProgramFragment.newInstance(name,columId,"",type,"open","source");
        }else {
            videoProgramFragment = VideoProgramFragment.newInstance(name,url,columId,type,roomId,renQi,"open","source");
        }
        switchFrament();
    }

    /**
     * Adds and shows the fragment in one transaction; commitAllowingStateLoss lets the commit go
     * through even after state is saved, and any exception is only printed. Each call adds the
     * fragment again, and onCreate is the only caller.
     */
    public void switchFrament() {
        try {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.fragment_container, videoProgramFragment);
            ft.show(videoProgramFragment).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加返回事件
     */
    @Override
    public void setBackClick() {
        // Also assigns txt_title, which onCreate relies on; the back listener is attached only
        // when back_can exists in the layout.
        View view = findViewById(R.id.back_can);
        txt_title= (TextView) findViewById(R.id.txt_title);

        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the back bar and sets the fullscreen window flag; the portrait branch
        // only makes the back bar visible again.
        if(newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE){
            findViewById(R.id.backbar).setVisibility(View.GONE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }else{
            findViewById(R.id.backbar).setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sends the exit record with flag "1", matching the "0" sent in onCreate.
        StatisticsMainInit.newsInfoVisit(LoginKeyUtil.getUserMobile(), columId, name,stype,"1");
    }
}
