/*
 * Drives LocationUtils.isLocationEnabled_ under Robolectric with both location permissions
 * granted, GPS on and a last known fix set, then reads the static fields LocationUtils fills. The
 * coordinates are checked at once. The street is checked only after polling, since it comes from a
 * geocoder lookup on another thread. StreetGeocoder, installed as the Geocoder shadow through
 * @Config, answers that lookup and records the calling thread. tearDown puts those statics back to
 * their starting values for the next test.
 */
package com.galmera.dailynews.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device position (LocationUtils): with location services on, a known position gives the
 * coordinates and, from the geocoder, the street, looked up away from the screen's thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationUtilsTest.StreetGeocoder.class)
public class LocationUtilsTest {

    /** A geocoder that knows one street and notes the thread that asked. */
    @Implements(Geocoder.class)
    public static class StreetGeocoder {
        /**
         * volatile because it is written on the lookup thread and read on the test thread.
         */
        static volatile Thread caller;

        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as present, so code that checks Geocoder.isPresent goes on to the
            // lookup.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Recorded so the test can tell the lookup ran off the main looper's thread.
            caller = Thread.currentThread();
            // Ignores the coordinates and maxResults: any position yields one address with only
            // its thoroughfare set.
            Address address = new Address(Locale.getDefault());
            address.setThoroughfare("Riverside Road");
            return Collections.singletonList(address);
        }
    }

    @After
    public void tearDown() {
        // Besides unregistering, restores street to "-1", the not-yet-looked-up value the test
        // polls on.
        LocationUtils.unregister();
        LocationUtils.street = "-1";
        LocationUtils.address = null;
        LocationUtils.longitudeValue = 0;
        LocationUtils.latitudeValue = 0;
        StreetGeocoder.caller = null;
    }

    @Test
    public void streetOfTheKnownPositionIsLookedUpOffTheMainThread() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled and given 30.5, 114.3 as its last known fix.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.5);
        here.setLongitude(114.3);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        // The same call that returns true also copies the fix into the longitude and latitude
        // fields, which are read right after it.
        assertTrue(LocationUtils.isLocationEnabled_(app));
        assertEquals(114.3, LocationUtils.longitudeValue, 0);
        assertEquals(30.5, LocationUtils.latitudeValue, 0);
        // street stays "-1" until the background lookup writes it; the loop waits up to 300 sleeps
        // of 10 ms.
        for (int i = 0; i < 300 && "-1".equals(LocationUtils.street); i++) {
            Thread.sleep(10);
        }
        assertEquals("Riverside Road", LocationUtils.street);
        // assertNotSame compares references: the recorded thread must not be the main looper's
        // thread.
        assertNotSame(Looper.getMainLooper().getThread(), StreetGeocoder.caller);
    }
}
