/*
 * Binds KnockDetialActivity's view fields and click handlers through ButterKnife's Unbinder
 * contract. The constructor looks up each required view by id under a root view, stores it on the
 * target, and connects tv_pinlun, tv_yiwen, tv_detail_reply and rl_back to the activity's pinlun,
 * phone, reply and back methods. unbind reverses this, and only the first call succeeds.
 */
package com.galmera.dailynews.baoliao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmera.dailynews.R;
import com.galmera.dailynews.view.uiStandardGSYVideoPlayer;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class KnockDetialActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind clears it first.
     */
    private KnockDetialActivity target;

    /**
     * The four views that carry click listeners are kept so unbind can detach those listeners.
     */
    private View pinlunView;
    private View yiwenView;
    private View replyView;
    private View backView;

    @UiThread
    public KnockDetialActivity_ViewBinding(KnockDetialActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KnockDetialActivity_ViewBinding(final KnockDetialActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted description names the field in that error.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rl_right = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
        target.tv_detail_title = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tv_detail_title'", TextView.class);

        target.tv_detail_type = Utils.findRequiredViewAsType(source, R.id.tv_detail_type, "field 'tv_detail_type'", TextView.class);

        target.tv_detail_location = Utils.findRequiredViewAsType(source, R.id.tv_detail_location, "field 'tv_detail_location'", TextView.class);

        target.tv_detail_tel = Utils.findRequiredViewAsType(source, R.id.tv_detail_tel, "field 'tv_detail_tel'", TextView.class);

        target.tv_detail_content = Utils.findRequiredViewAsType(source, R.id.tv_detail_content, "field 'tv_detail_content'", TextView.class);

        target.tv_detail_secrecy = Utils.findRequiredViewAsType(source, R.id.tv_detail_secrecy, "field 'tv_detail_secrecy'", TextView.class);

        // A view that is both a field and a click target is found once with findRequiredView, then
        // cast for the field, so the same instance gets the listener.
        View view = Utils.findRequiredView(source, R.id.tv_pinlun, "field 'tv_pinlun' and method 'pinlun'");
        target.tv_pinlun = Utils.castView(view, R.id.tv_pinlun, "field 'tv_pinlun'", TextView.class);
        pinlunView = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before pinlun is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pinlun(v);
            }
        });

        target.tv_seepinlun = Utils.findRequiredViewAsType(source, R.id.tv_seepinlun, "field 'tv_seepinlun'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_yiwen, "field 'tv_yiwen' and method 'phone'");
        target.tv_yiwen = Utils.castView(view, R.id.tv_yiwen, "field 'tv_yiwen'", TextView.class);
        yiwenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.phone(v);
            }
        });

        target.tv_gf_reply = Utils.findRequiredViewAsType(source, R.id.tv_gf_reply, "field 'tv_gf_reply'", TextView.class);

        target.tv_reply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tv_reply'", TextView.class);

        target.ll_detail_body = Utils.findRequiredViewAsType(source, R.id.ll_detail_body, "field 'll_detail_body'", LinearLayout.class);

        target.ll_reply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'll_reply'", LinearLayout.class);

        target.ll_huifu = Utils.findRequiredViewAsType(source, R.id.ll_huifu, "field 'll_huifu'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.tv_detail_reply, "field 'tv_detail_reply' and method 'reply'");
        target.tv_detail_reply = Utils.castView(view, R.id.tv_detail_reply, "field 'tv_detail_reply'", TextView.class);
        replyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reply(v);
            }
        });

        target.vp_detial_play = Utils.findRequiredViewAsType(source, R.id.vp_detial_play, "field 'vp_detial_play'", uiStandardGSYVideoPlayer.class);

        // rl_back has no field on the activity, only the click method, so there is no cast step.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });


    }

    @Override
    @CallSuper
    public void unbind() {
        KnockDetialActivity target = this.target;
        // A second unbind call fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.rl_right = null;
        target.tv_detail_title = null;
        target.tv_detail_type = null;
        target.tv_detail_location = null;
        target.tv_detail_tel = null;
        target.tv_detail_content = null;
        target.tv_detail_secrecy = null;
        target.tv_pinlun = null;
        target.tv_seepinlun = null;
        target.tv_yiwen = null;
        target.tv_gf_reply = null;
        target.tv_reply = null;
        target.ll_detail_body = null;
        target.ll_reply = null;
        target.ll_huifu = null;
        target.tv_detail_reply = null;
        target.vp_detial_play = null;

        // Detaching the listeners stops the views from holding references to the activity after
        // unbind.
        pinlunView.setOnClickListener(null);
        pinlunView = null;
        yiwenView.setOnClickListener(null);
        yiwenView = null;
        replyView.setOnClickListener(null);
        replyView = null;
        backView.setOnClickListener(null);
        backView = null;


    }
}
