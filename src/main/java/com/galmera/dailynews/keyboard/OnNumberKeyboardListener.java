package com.galmera.dailynews.keyboard;

public interface OnNumberKeyboardListener {
}
