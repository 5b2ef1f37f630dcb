/*
 * Callback from WheelView.setCurrentItem with the wheel and its previous and new item index.
 */
package com.galmera.dailynews.im.jiguang.chat.utils.citychoose.view.myinterface;

import com.galmera.dailynews.im.jiguang.chat.utils.citychoose.view.WheelView;

/**
 * 滚轮选中的项变了
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
