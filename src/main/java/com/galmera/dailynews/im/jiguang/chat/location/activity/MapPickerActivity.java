/*
 * Builds a small screen in code that shows the device's most recent known position. It shows an
 * address when the Geocoder finds one, and coordinates otherwise. No new fix is requested; the
 * position is the newest last-known location among enabled providers. Tapping send returns the
 * position with result code 25 and closes the screen. When no position is available, the button is
 * disabled and nothing can be sent.
 */
package com.galmera.dailynews.im.jiguang.chat.location.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellalin.ui.BasicActivity;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 发送位置：取设备最近的定位与对应地址，确认后以结果码 25 带回 latitude、longitude、mapview（缩放级别）、street、path
 */
public class MapPickerActivity extends BasicActivity {

    private static final int RESULT_SEND_LOCATION = 25;
    /**
     * Sent as the mapview extra, and the value is fixed here.
     */
    private static final int ZOOM_LEVEL = 16;

    private Location location;
    /**
     * Empty until reverse geocoding succeeds. It stays empty on failure, so the coordinates are
     * shown instead.
     */
    private String street = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView info = new TextView(this);
        Button send = new Button(this);
        send.setText("发送位置");
        root.addView(info);
        root.addView(send);
        setContentView(root);

        location = lastKnownLocation();
        if (location == null) {
            info.setText("无法获取当前位置");
            send.setEnabled(false);
            return;
        }
        try {
            // Asks for at most one address, in the Chinese locale, and uses only its first address
            // line.
            List<Address> addresses = new Geocoder(this, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                street = addresses.get(0).getAddressLine(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            street = "";
        }
        // Without an address, the text is the two coordinates joined by a comma and a space.
        info.setText(street.isEmpty() ? location.getLatitude() + ", " + location.getLongitude() : street);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("latitude", location.getLatitude());
                data.putExtra("longitude", location.getLongitude());
                data.putExtra("mapview", ZOOM_LEVEL);
                data.putExtra("street", street);
                // path is always an empty string here.
                data.putExtra("path", "");
                setResult(RESULT_SEND_LOCATION, data);
                finish();
            }
        });
    }

    private Location lastKnownLocation() {
        // Only checks the fine location permission; it is not requested here. Without it, the
        // screen shows the failure text.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return null;
        }
        Location best = null;
        // getProviders(true) lists only enabled providers. The fix with the largest getTime, the
        // newest, wins; for example, a GPS fix two minutes old beats a network fix ten minutes
        // old.
        for (String provider : lm.getProviders(true)) {
            Location l = lm.getLastKnownLocation(provider);
            if (l != null && (best == null || l.getTime() > best.getTime())) {
                best = l;
            }
        }
        return best;
    }
}
