/*
 * Declares two string key constants for app state and coded content.
 */
package com.galmera.dailynews.util;

public class AppConstants {
    public static final String APP_STATE = "app_state";
    public static final String CODED_CONTENT = "codedContent";
}
