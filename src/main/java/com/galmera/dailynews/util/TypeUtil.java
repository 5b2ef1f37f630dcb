/*
 * Picks a content style for a feed row and passes it, together with the row's relay users, to
 * Common.setUser_list. Rows from the country feed always use the news style.
 */
package com.galmera.dailynews.util;

import com.galmera.dailynews.author.entity.CountryAllEntity;
import com.galmera.dailynews.follow.Common;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

/**
 * Works out how a shared row is shown in the follow feed (Common's content style: news, video,
 * forward or picture grid) and stores it in Common together with the row's relay users, ready for
 * the share to the user's own feed.
 */
public class TypeUtil {

    public static void getContentStyle(Rows rows) {
        int style = HomeMultiItemEntity.ITEM_FOLLOW_NEWS;
        if (rows != null) {
            int fileType = rows.getFileType();
            // Only the four follow-feed types are kept. Any other file type, or a null row, falls
            // back to the news style, and a null row gives a null user list.
            if (fileType == HomeMultiItemEntity.ITEM_FOLLOW_NEWS || fileType == HomeMultiItemEntity.ITEM_FOLLOW_PLAYER
                    || fileType == HomeMultiItemEntity.ITEM_FOLLOW_FORWARD || fileType == HomeMultiItemEntity.ITEM_FOLLOW_IMAGES) {
                style = fileType;
            }
        }
        Common.setUser_list(style, rows == null ? null : rows.getRelayUserList());
    }

    public static void getContentStyle(CountryAllEntity.Rows rows) {
        Common.setUser_list(HomeMultiItemEntity.ITEM_FOLLOW_NEWS, rows == null ? null : rows.getRelayUserList());
    }
}
