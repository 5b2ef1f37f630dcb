// Stand-in for the Baidu location SDK (com.baidu.location): there is no positioning here, so a
// started client reports nothing until a test sets a fix with setFix; then every started client
// hands that fix to its listeners, on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    private static final List<LocationClient> started = new CopyOnWriteArrayList<>();
    private static BDLocation fix;

    private final List<Object> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option;

    public LocationClient(Context context) {
    }

    /** Sets the fix that started clients report (null: no fix). */
    public static void setFix(BDLocation location) {
        fix = location;
        if (location != null) {
            for (LocationClient client : started) {
                client.report(location);
            }
        }
    }

    /**
     * Kept but never read, so the scan span and GPS settings change nothing here; the Baidu client
     * repeats fixes every scan span.
     */
    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        if (!started.contains(this)) {
            started.add(this);
            if (fix != null) {
                report(fix);
            }
        }
    }

    public void stop() {
        started.remove(this);
    }

    public boolean isStarted() {
        return started.contains(this);
    }

    private void report(final BDLocation location) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!isStarted()) {
                    return;
                }
                for (Object listener : listeners) {
                    if (listener instanceof BDAbstractLocationListener) {
                        ((BDAbstractLocationListener) listener).onReceiveLocation(location);
                    } else {
                        ((BDLocationListener) listener).onReceiveLocation(location);
                    }
                }
            }
        });
    }
}
