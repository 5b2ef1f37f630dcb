/*
 * Keeps a per-day step count from the step-counter sensor. onCreate finds the sensor and opens the
 * "steps" preferences, onResume registers this object as the listener and onPause removes it, so
 * onCreate must run first. Each reading is stored as its difference from the day's first reading.
 */
package com.galmera.dailynews.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Counts today's steps from the phone's step counter while the main screen is shown, and keeps
 * the count in the "steps" preferences under today's date (yyyy-MM-dd).
 */
public class StepsUtils implements SensorEventListener {

    private SensorManager sensorManager;
    private Sensor stepCounter;
    private SharedPreferences preferences;

    public void onCreate(Activity activity) {
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            // On a device with no step counter this stays null, and onResume then registers
            // nothing.
            stepCounter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        }
        preferences = activity.getApplicationContext().getSharedPreferences("steps", Context.MODE_PRIVATE);
    }

    public void onResume() {
        if (sensorManager != null && stepCounter != null) {
            sensorManager.registerListener(this, stepCounter, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void onPause() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // the counter gives the steps since boot: the first reading of a day is its base
        int total = (int) event.values[0];
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        String baseKey = today + "_base";
        // A missing base, or a reading below the base as after the counter restarts, makes this
        // reading the day's base.
        if (!preferences.contains(baseKey) || total < preferences.getInt(baseKey, 0)) {
            preferences.edit().putInt(baseKey, total).apply();
        }
        // apply updates the in-memory values at once, so this reads back the base just written.
        // For example, base 5000 and reading 5120 store 120 under today's date.
        preferences.edit().putInt(today, total - preferences.getInt(baseKey, total)).apply();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
