/*
 * Implements all three TextWatcher callbacks as empty methods, so a subclass overrides only the
 * one it needs, such as afterTextChanged.
 */
package com.galmera.dailynews.im.jiguang.chat.adapter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher 的空实现，只需覆写用到的方法
 */
public class TextWatcherAdapter implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
