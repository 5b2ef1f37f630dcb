/*
 * Hands the raw response string to the implementer, which does any parsing itself.
 */
package com.galmera.dailynews.interfaces;

/**
 * 请求回调接口
 */

public interface HttpBackInterface {
    void getResponsStringData(String string);
}
