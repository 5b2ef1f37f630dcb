/*
 * Plain data holder: longitude and latitude kept as strings, plus an integer status.
 */
package com.galmera.dailynews.event;

public class AppLocationEvent {

    public String longitude;
    public String latitude;
    public int status;

}
