/*
 * Replaces retrofit2.Platform's defaultCallbackExecutor with one that posts each callback to the
 * main looper. Under Robolectric such posts run only when a test idles the main looper, which is
 * why the tests call ShadowLooper.idleMainLooper while waiting for answers.
 */
package com.ellalin.http;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test support: on a device Retrofit finds its Android platform (by the Dalvik VM) and hands every
 * answer to the main thread, where the screens' callbacks expect to run. Robolectric runs on a plain
 * JVM, where Retrofit would call back on OkHttp's own thread; this shadow gives the Android
 * platform's main-thread executor. Use with {@code @Config(instrumentedPackages = "retrofit2",
 * shadows = ShadowRetrofitPlatform.class)}.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {

    @Implementation
    protected Executor defaultCallbackExecutor() {
        return new Executor() {
            @Override
            public void execute(Runnable command) {
                // A new Handler per call is enough, as all of them feed the one main-looper queue
                // in posting order.
                new Handler(Looper.getMainLooper()).post(command);
            }
        };
    }
}
