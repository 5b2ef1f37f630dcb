/*
 * Turns raw orientation-sensor angles into portrait and landscape callbacks. startWatch creates
 * one OrientationEventListener on first use and enables it; later stop and start calls reuse that
 * listener, and after destroy the next startWatch builds a new one. Each reading is classified by
 * angle window, the registered OnOrientationListener is notified, and mLastOrientation keeps the
 * previous class so callers can tell a real switch from a repeat.
 */
package com.galmera.dailynews.util;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import com.ellalin.BaseUtils.Logger;

public class OrientationWatchDog {

    enum Orientation {
        Port, Land
    }

    private OrientationEventListener mLandOrientationListener;

    private Context mContext;
    /**
     * Begins as Port, so the first landscape reading after construction reports a switch.
     */
    private Orientation mLastOrientation = Orientation.Port;

    public OrientationWatchDog(Context context) {
        // Keeping the application context stops the watchdog from holding on to an Activity.
        mContext = context.getApplicationContext();
    }

    public void startWatch() {
        if (mLandOrientationListener == null) {
            mLandOrientationListener = new OrientationEventListener(mContext, SensorManager.SENSOR_DELAY_NORMAL) {
                @Override
                public void onOrientationChanged(int orientation) {

                    Logger.d("xyp", orientation + "");

                    // Portrait is a band of just under 10 degrees on each side of 0/360 or 180,
                    // exclusive: 355 and 185 qualify, 10 and 45 do not. The -1 the listener sends
                    // when the device lies flat is below 10 and so counts as portrait.
                    boolean portraitChanged = (orientation < 10 || orientation > 350) || (orientation < 190 && orientation > 170);

                    boolean landScapeChanged = (orientation < 280 && orientation > 260) || (orientation < 100 && orientation > 80);

                    // Readings outside both bands fire nothing and leave mLastOrientation as it
                    // was. Inside a band the callback fires on every reading, and its flag is true
                    // only for the first one after the other orientation.
                    if (landScapeChanged) {
                        if (mOrientationListener != null) {
                            mOrientationListener.changedToLandScape(mLastOrientation == Orientation.Port);
                        }
                        mLastOrientation = Orientation.Land;
                    } else if (portraitChanged) {
                        if (mOrientationListener != null) {
                            mOrientationListener.changedToPortrait(mLastOrientation == Orientation.Land);
                        }
                        mLastOrientation = Orientation.Port;
                    }
                }
            };
        }
        // Enabling again when already enabled is harmless, so repeated startWatch calls are fine.
        mLandOrientationListener.enable();
    }

    public void stopWatch() {
        if (mLandOrientationListener != null)
            mLandOrientationListener.disable();
    }

    /**
     * Dropping the listener means the next startWatch creates a new one.
     */
    public void destroy() {
        stopWatch();
        mLandOrientationListener = null;
    }

    public interface OnOrientationListener {
        public void changedToLandScape(boolean isFirstLandScape);

        public void changedToPortrait(boolean isFirstPortrait);
    }

    private OnOrientationListener mOrientationListener;

    public void setOnOrientationListener(OnOrientationListener listener) {
        mOrientationListener = listener;
    }
}
