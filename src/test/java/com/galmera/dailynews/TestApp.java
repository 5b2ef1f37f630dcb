package com.galmera.dailynews;

import com.facebook.soloader.SoLoader;
import com.tencent.smtt.sdk.TbsDownloadConfig;

import java.lang.reflect.Field;

/**
 * Robolectric runs this in place of the manifest's App (it takes "Test" + the application's name):
 * on the JVM there is no native library folder for Fresco's SoLoader, so SoLoader is put in its
 * test mode before App.onCreate runs unchanged.
 * <p>
 * The X5 SDK keeps one download config for the class loader, and its own thread writes it under the
 * config's lock. A write that the end of a test cuts short (Robolectric drops the preference work
 * still queued) keeps that lock for good, and the next App.onCreate (initX5Environment) would wait
 * on it; so each test's App starts with a new config.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        try {
            Field config = TbsDownloadConfig.class.getDeclaredField("a");
            config.setAccessible(true);
            config.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
