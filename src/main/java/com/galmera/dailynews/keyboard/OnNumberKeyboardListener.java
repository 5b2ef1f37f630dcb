/*
 * Single callback that XNumberKeyboardView calls once for each tap on a non-blank key.
 */
package com.galmera.dailynews.keyboard;

/**
 * Hears the keys of the number keyboard: a digit key gives its digit as keyCode and text, the
 * delete key gives XNumberKeyboardView.KEYCODE_DELETE and "".
 */
public interface OnNumberKeyboardListener {
    void onNumberKey(int keyCode, String number);
}
