/*
 * Starts SettingActivity and checks that the version label reads V followed by dot-separated
 * numbers, such as V1.2.3, so a label with no version number in it fails the match.
 */
package com.galmera.dailynews.setting;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.galmera.dailynews.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The settings screen shows the installed version, the build's own (android-prep.sh gives aapt the
 * project's version), where it showed "Vnull".
 */
@RunWith(RobolectricTestRunner.class)
public class SettingVersionTest {

    @Test
    public void settingsShowTheBuildsVersion() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        String shown = ((TextView) setting.findViewById(R.id.tv_version)).getText().toString();
        // The label text is the assertion message, so a failing run shows what was actually
        // displayed.
        assertTrue(shown, shown.matches("V\\d+(\\.\\d+)*"));
    }
}
