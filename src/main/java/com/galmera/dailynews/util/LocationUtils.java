/*
 * Keeps a process-wide copy of the device position in static fields that any screen can read.
 * isLocationEnabled_ checks whether the GPS or network provider is on and, if so, registers one
 * listener with each enabled provider. Every fix, and each last known location at registration,
 * goes through update, which stores the coordinates and reverse geocodes them on a new thread.
 * unregister removes the listener, so a later isLocationEnabled_ call registers again. getIp is
 * not about location: it returns the first non-loopback IPv4 address of any network interface.
 */
package com.galmera.dailynews.util;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

/**
 * The device's last known position, shared by the whole app: longitude and latitude, the reverse
 * geocoded address, and its street ("-1" until one is known). Updates start when
 * isLocationEnabled_ finds location services on, and stop with unregister.
 */
public class LocationUtils {

    /**
     * Both stay 0 until the first fix arrives.
     */
    public static double longitudeValue = 0;
    public static double latitudeValue = 0;
    /**
     * Volatile because the geocoding thread writes these while other threads read them. street
     * keeps its previous value when a result has no thoroughfare.
     */
    public static volatile String street = "-1";
    public static volatile Address address;

    private static LocationManager locationManager;
    private static LocationListener locationListener;
    private static Context appContext;

    /**
     * True when the GPS or the network provider is on; then position updates are started (once).
     */
    public static boolean isLocationEnabled_(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // With no location service, location is reported as off and nothing is registered.
        if (manager == null) {
            return false;
        }
        boolean enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (enabled) {
            register(context, manager);
        }
        return enabled;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity, such as the
     * application.
     */
    public static void openGpsSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void unregister() {
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        // Both are cleared even when nothing was registered, so the next isLocationEnabled_ call
        // registers afresh.
        locationListener = null;
        locationManager = null;
    }

    public static String getIp(Context context) {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // Interfaces are scanned in the order the system returns them, and the first IPv4
            // address that is not loopback wins; IPv6 addresses are skipped. The method returns an
            // empty string when none is found or the lookup throws.
            while (interfaces != null && interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress inetAddress = addresses.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getIPAddress(Context context) {
        return getIp(context);
    }

    private static void register(Context context, LocationManager manager) {
        // A listener already exists, so updates are running and repeated calls do not stack
        // listeners.
        if (locationListener != null) {
            return;
        }
        // The application context is kept because this static field outlives any activity passed
        // in.
        appContext = context.getApplicationContext();
        locationManager = manager;
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                update(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            // Network is tried before GPS, so when both have a last known location, the GPS one is
            // applied second and its coordinates remain.
            for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
                if (manager.isProviderEnabled(provider)) {
                    Location last = manager.getLastKnownLocation(provider);
                    if (last != null) {
                        update(last);
                    }
                    // Updates come no more often than every 60,000 ms and only after a move of 100
                    // m or more. Callbacks run on the main looper, so a caller on a thread without
                    // a looper can still register.
                    manager.requestLocationUpdates(provider, 60 * 1000, 100, locationListener, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            // no location permission yet: the values stay as they are
            locationListener = null;
            // Clearing both lets a later call try again, for example once permission has been
            // granted.
            locationManager = null;
        }
    }

    private static void update(Location location) {
        longitudeValue = location.getLongitude();
        latitudeValue = location.getLatitude();
        // Without a context or a geocoder, only the coordinates are stored.
        if (appContext == null || !Geocoder.isPresent()) {
            return;
        }
        // 地址反查会访问网络，放到子线程，不卡界面
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Reads the coordinate fields when the thread runs, not when it was started,
                    // and asks for at most one address.
                    List<Address> list = new Geocoder(appContext, Locale.getDefault())
                            .getFromLocation(latitudeValue, longitudeValue, 1);
                    if (list != null && !list.isEmpty()) {
                        address = list.get(0);
                        if (address.getThoroughfare() != null) {
                            street = address.getThoroughfare();
                        }
                    }
                } catch (Exception e) {
                    // Geocoding errors are printed, and address and street keep their earlier
                    // values.
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
