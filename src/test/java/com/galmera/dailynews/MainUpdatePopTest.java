/*
 * Opens MainActivity with its IntegralService binder registered, sets the App's update-check flag
 * and calls checkVersionSuccess so the update popup shows, then taps its close button and destroys
 * the screen. The connections unbound during destroy are compared with a copy of those bound
 * beforehand: the check passes only if at least one connection was unbound and every unbound one
 * had been bound.
 */
package com.galmera.dailynews;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.widget.PopupWindow;

import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.service.IntegralService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The main screen's update popup: closing it and then leaving the screen unbinds only what the
 * screen bound (a device throws on unbinding a connection that was never bound).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class MainUpdatePopTest {

    @Test
    public void closingTheUpdatePopupThenLeavingUnbindsOnlyBoundConnections() {
        Application app = RuntimeEnvironment.getApplication();
        // the system binds the main screen's IntegralService (declared in the manifest)
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, IntegralService.class),
                Robolectric.buildService(IntegralService.class).create().get().onBind(new Intent()));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class)).setup();
        // Gives the screen 100 ms of main-looper time to finish its startup work before the
        // version callback.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        App.getInstance().setUpdataCheck(true);
        controller.get().checkVersionSuccess("99", "Faster pages", "", "0");
        // Lets the popup that the callback posts appear before it is looked up.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The most recent popup the application shadow recorded, which here is the one the
        // callback showed.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.update_close).performClick();

        // Copied before destroy, so the list compared is the bound set as it stood while the
        // screen was alive.
        List<ServiceConnection> bound = new ArrayList<>(shadowOf(app).getBoundServiceConnections());
        controller.destroy();
        List<ServiceConnection> unbound = shadowOf(app).getUnboundServiceConnections();
        // An empty unbound list fails too, so a screen that unbinds nothing cannot pass.
        assertTrue(unbound.toString(), !unbound.isEmpty() && bound.containsAll(unbound));
    }
}
