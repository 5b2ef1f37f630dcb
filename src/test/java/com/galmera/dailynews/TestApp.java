/*
 * Subclass of App that changes only the order of start-up: SoLoader test mode is set first, then
 * App.onCreate runs.
 */
package com.galmera.dailynews;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric runs this in place of the manifest's App (it takes "Test" + the application's name):
 * on the JVM there is no native library folder for Fresco's SoLoader, so SoLoader is put in its
 * test mode before App.onCreate runs unchanged.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
