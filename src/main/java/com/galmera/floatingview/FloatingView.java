/*
 * Keeps at most one floating view for the whole app and moves it between activities' content
 * frames. attach records a container and, once the view exists, reparents it there; add builds the
 * view once and places it in whatever container is recorded, so the two calls may come in either
 * order. detach and remove take it out again, and remove also drops the view so the next add
 * builds a fresh one. Layout params outlive any single view, while icon, photo and listener
 * settings live only on the current one.
 */
package com.galmera.floatingview;

import android.app.Activity;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galmera.dailynews.App;

/**
 * 浮窗管理（单例）：建一个 EnFloatingView，挂到页面的内容容器上
 */
public class FloatingView implements IFloatingView {

    /**
     * Volatile so that the double-checked get hands every thread a fully built instance.
     */
    private static volatile FloatingView mInstance;

    private EnFloatingView mEnFloatingView;
    private FrameLayout mContainer;
    /**
     * Initialised once per singleton; this default holds until layoutParams replaces it.
     */
    private ViewGroup.LayoutParams mLayoutParams = getParams();

    private FloatingView() {
    }

    public static FloatingView get() {
        if (mInstance == null) {
            synchronized (FloatingView.class) {
                if (mInstance == null) {
                    mInstance = new FloatingView();
                }
            }
        }
        return mInstance;
    }

    @Override
    public FloatingView remove() {
        if (mEnFloatingView != null) {
            // Removes only when attached to a window; a view that never found a container is
            // simply dropped.
            if (ViewCompat.isAttachedToWindow(mEnFloatingView) && mContainer != null) {
                mContainer.removeView(mEnFloatingView);
            }
            mEnFloatingView = null;
        }
        return this;
    }

    private void ensureFloatingView() {
        synchronized (this) {
            if (mEnFloatingView != null) {
                return;
            }
            // Built on the application context, so the view holds no activity and can move on to
            // later screens.
            mEnFloatingView = new EnFloatingView(App.getInstance().getApplicationContext());
            mEnFloatingView.setLayoutParams(mLayoutParams);
            // With no container recorded yet the view stays parentless until a later attach places
            // it.
            addViewToWindow(mEnFloatingView);
        }
    }

    @Override
    public FloatingView add() {
        ensureFloatingView();
        return this;
    }

    @Override
    public FloatingView attach(Activity activity) {
        attach(getActivityRoot(activity));
        return this;
    }

    @Override
    public FloatingView attach(FrameLayout container) {
        // Before add, or for a null container, only the container is recorded; add places the view
        // there later.
        if (container == null || mEnFloatingView == null) {
            mContainer = container;
            return this;
        }
        // Already inside this container: returning here avoids a second addView of the same view.
        if (mEnFloatingView.getParent() == container) {
            return this;
        }
        // Takes the view out of the previously recorded container before adding it to the new one.
        if (mContainer != null && mEnFloatingView.getParent() == mContainer) {
            mContainer.removeView(mEnFloatingView);
        }
        mContainer = container;
        container.addView(mEnFloatingView);
        return this;
    }

    @Override
    public FloatingView detach(Activity activity) {
        detach(getActivityRoot(activity));
        return this;
    }

    @Override
    public FloatingView detach(FrameLayout container) {
        if (mEnFloatingView != null && container != null && ViewCompat.isAttachedToWindow(mEnFloatingView)) {
            container.removeView(mEnFloatingView);
        }
        // Forgets the container only if it is the recorded one, so detaching an older screen after
        // a newer one attached keeps the newer.
        if (mContainer == container) {
            mContainer = null;
        }
        return this;
    }

    @Override
    public EnFloatingView getView() {
        return mEnFloatingView;
    }

    @Override
    public FloatingView icon(int resId) {
        // Acts only on an existing view; an icon set before add is lost, unlike layout params,
        // which are kept.
        if (mEnFloatingView != null) {
            mEnFloatingView.setIconImage(resId);
        }
        return this;
    }

    @Override
    public FloatingView photo(String photoUrl) {
        if (mEnFloatingView != null) {
            mEnFloatingView.setPhotoImage(photoUrl);
        }
        return this;
    }

    @Override
    public FloatingView layoutParams(ViewGroup.LayoutParams params) {
        // Stored even without a view, so the next add builds the view with these params.
        mLayoutParams = params;
        if (mEnFloatingView != null) {
            mEnFloatingView.setLayoutParams(params);
        }
        return this;
    }

    @Override
    public FloatingView listener(MagnetViewListener magnetViewListener) {
        if (mEnFloatingView != null) {
            mEnFloatingView.setMagnetViewListener(magnetViewListener);
        }
        return this;
    }

    private void addViewToWindow(EnFloatingView view) {
        if (mContainer == null) {
            return;
        }
        mContainer.addView(view);
    }

    private FrameLayout getActivityRoot(Activity activity) {
        if (activity == null) {
            return null;
        }
        try {
            // A content view that is not a FrameLayout lands in the catch and yields null, which
            // attach treats as no container.
            return (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //默认放在左下方
    private FrameLayout.LayoutParams getParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Bottom-left corner with a 13 px left margin and a 500 px bottom margin, both raw pixels
        // rather than dp.
        params.gravity = Gravity.BOTTOM | Gravity.START;
        params.setMargins(13, params.topMargin, params.rightMargin, 500);
        return params;
    }
}
