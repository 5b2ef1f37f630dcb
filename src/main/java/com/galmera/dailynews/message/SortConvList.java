/*
 * Sorts JPush conversations newest first by last message time; conversations with equal times
 * compare as 0 and keep no set order.
 */
package com.galmera.dailynews.message;

import cn.jpush.im.android.api.model.Conversation;

import java.util.Comparator;

public class SortConvList implements Comparator<Conversation> {

    @Override
    public int compare(Conversation o1, Conversation o2) {
        // 以最新消息时间进行排序
        if (o1.getLastMsgDate() > o2.getLastMsgDate()) {
            return -1;
        } else if (o1.getLastMsgDate() < o2.getLastMsgDate()) {
            return 1;
        } else {
            return 0;
        }
    }
    
}
