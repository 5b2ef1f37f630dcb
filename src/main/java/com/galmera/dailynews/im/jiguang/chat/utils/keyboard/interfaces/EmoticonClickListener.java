package com.galmera.dailynews.im.jiguang.chat.utils.keyboard.interfaces;

/**
 * 表情键盘里某一项被点击
 *
 * @param <T> 表情项的类型（EmojiBean 或 EmoticonEntity）
 */
public interface EmoticonClickListener<T> {

    /**
     * @param o          被点击的表情；删除键时为 null
     * @param actionType Constants.EMOTICON_CLICK_TEXT 或 Constants.EMOTICON_CLICK_BIGIMAGE
     * @param isDelBtn   是否为删除键
     */
    void onEmoticonClick(T o, int actionType, boolean isDelBtn);
}
