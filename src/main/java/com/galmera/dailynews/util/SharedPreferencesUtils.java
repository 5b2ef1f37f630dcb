package com.galmera.dailynews.util;

/**
 * Holder type for the main screen's preference helper field.
 */
public class SharedPreferencesUtils {
}
