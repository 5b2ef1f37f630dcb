/*
 * Success-only callback with no payload and no failure counterpart.
 */
package com.galmera.dailynews.interfaces;

public interface  HttpResponeInterface{
    void success();
}
