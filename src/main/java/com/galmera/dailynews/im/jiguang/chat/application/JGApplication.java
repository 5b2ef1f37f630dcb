package com.galmera.dailynews.im.jiguang.chat.application;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.model.Message;

/**
 * 聊天模块的全局状态：群里有人@我/@所有人的标记、转发选中的消息、群成员、图片选择数量上限
 */
public class JGApplication {

    /** 每次最多选择的图片数 */
    public static int maxImgCount = 9;

    /** 群 id -> 是否有人@了我 */
    public static Map<Long, Boolean> isAtMe = new HashMap<>();

    /** 群 id -> 是否有人@了所有人 */
    public static Map<Long, Boolean> isAtall = new HashMap<>();

    /** 选中的消息 */
    public static List<Message> ids = new ArrayList<>();

    /** 当前群的成员 */
    public static List<HomeMultiItemEntity> groupMembers = new ArrayList<>();
}
