package com.galmera.dailynews.content;

/**
 * The article detail opened for rows that use the new template (Rows.isModel()); it shows the
 * article as NewInfoActivity does.
 */
public class NewInfoActivity_ extends NewInfoActivity {
}
