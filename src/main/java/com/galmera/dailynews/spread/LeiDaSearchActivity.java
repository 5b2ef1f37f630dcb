/*
 * A full-screen screen holding a RelativeLayout into which three copies of one child layout are
 * inflated, each showing the same remote head image at fixed coordinates. A back text closes the
 * activity. Views are bound with ButterKnife after setContentView, so the bound fields can only be
 * used once bind has run.
 */
package com.galmera.dailynews.spread;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;

//雷达找人
public class LeiDaSearchActivity extends BasicActivity {
    @BindView(R.id.mParentView)
    RelativeLayout mParentView;
    @BindView(R.id.mBackTv)
    TextView mBackTv;

    /**
     * Starts this activity from the given context with an intent that carries no extras.
     */
    public static void getInstance(Context context) {
        Intent intent = new Intent(context, LeiDaSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is set before setContentView so the window hides the status bar before the
        // content is laid out.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_leida_search);
        // This call must follow setContentView, because it looks up mParentView and mBackTv in the
        // inflated layout; if it ran earlier, the required-view lookup would fail.
        ButterKnife.bind(this);

        //测试添加子view
        View child1 = LayoutInflater.from(this).inflate(R.layout.layout_leida_child, null);
        // The image view is found inside the inflated child, not in the activity, because every
        // child carries its own mHeadImg.
        SimpleDraweeView img1 = (SimpleDraweeView) child1.findViewById(R.id.mHeadImg);
        img1.setImageURI("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=1624240531,2195794812&fm=26&gp=0.jpg");
        // setX and setY place the child in pixels from the parent's left and top edges, so the
        // positions do not scale with screen density. Because the child was inflated with a null
        // root, the parent supplies default layout params in addView.
        child1.setX(100);
        child1.setY(100);
        mParentView.addView(child1);

        View child2 = LayoutInflater.from(this).inflate(R.layout.layout_leida_child, null);
        SimpleDraweeView img2 = (SimpleDraweeView) child2.findViewById(R.id.mHeadImg);
        img2.setImageURI("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=1624240531,2195794812&fm=26&gp=0.jpg");
        child2.setX(300);
        child2.setY(300);
        mParentView.addView(child2);

        View child3 = LayoutInflater.from(this).inflate(R.layout.layout_leida_child, null);
        SimpleDraweeView img3 = (SimpleDraweeView) child3.findViewById(R.id.mHeadImg);
        img3.setImageURI("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=1624240531,2195794812&fm=26&gp=0.jpg");
        child3.setX(100);
        child3.setY(800);
        mParentView.addView(child3);
    }

    /**
     * Only the back text is routed here; for that id the switch finishes the activity.
     */
    @OnClick({R.id.mBackTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBackTv:
                finish();
                break;
        }
    }
}
