/*
 * Declares a public class that has no fields, constructors or methods.
 */
package com.galmera.dailynews.tvnews.adapter;

public class TodayHotAdapter {
}
