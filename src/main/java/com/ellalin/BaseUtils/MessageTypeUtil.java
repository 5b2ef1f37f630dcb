/*
 * Defines the string codes for message categories in two nested holders: MsgType for top-level
 * categories and SubMsgType for subtypes within them. Every member is a static final String, so
 * the codes are read as MessageTypeUtil.MsgType.X or MessageTypeUtil.SubMsgType.X without creating
 * an instance, even though the nested classes are not static. Some values differ from their
 * constant names; for example MsgType.ADDFriend holds "FRIENDSUBTYPE" and both HOT_PUSH constants
 * hold "CONTENT_HOT_PUSH". ANNOUNCEMENTS, PLATFORM_PUSH, HOT_PUSH and NORMAL hold the same string
 * in both holders, so a plain string comparison cannot tell which holder a code came from.
 */
package com.ellalin.BaseUtils;

/**
 *消息类别工具类
 */
public class MessageTypeUtil {

    /**
     * 大类
     */
    public class MsgType {
        //紧急信息
        public static final String URGENCY = "URGENCY";
        //活动信息
        public static final String ACTIVITY = "ACTIVITY";
        //加好友用
        public static final String ADDFriend = "FRIENDSUBTYPE";
        //系统公告
        public static final String ANNOUNCEMENTS = "ANNOUNCEMENTS";
        //普通消息
        public static final String NORMAL = "NORMAL";
        //聊天消息
        public static final String CHAT = "CHAT";
        //总台统一推送
        public static final String PLATFORM_PUSH = "PLATFORM_PUSH";
        //热门推送
        public static final String HOT_PUSH = "CONTENT_HOT_PUSH";

    }

    /**
     * 小类
     */
    public class SubMsgType {
        //无小类
        public static final String NORMAL_NORMAL = "NORMAL";
        //系统升级
        public static final String URGENCY_SYSTEM_UPDATE = "SYSTEM_UPDATE";
        //强制升级
        public static final String URGENCY_FORCE_SYSTEM_UPDATE = "FORCE_SYSTEM_UPDATE";
        //详情推送
        public static final String URGENCY_DETAIL = "DETAIL";
        //话题推送
        public static final String URGENCY_TOPIC = "TOPIC";
        //活动，暂时H5
        public static final String ACTIVITY_HTML_MSG = "ACTIVITY_HTML_MSG";
        //弹框投票
        public static final String ACTIVITY_FLOAT_BUTTON = "FLOAT_BUTTON";
        //对话框的投票
        public static final String ACTIVITY_DIALOG_BOX = "DIALOG_BOX";
        //公告
        public static final String ANNOUNCEMENTS = "ANNOUNCEMENTS";
        //互动
        public static final String CHAT_INTERACT = "INTERACT";
        //聊天-》评论
        public static final String CHAT_COMMENT = "COMMENT";
        //聊天-》回复
        public static final String CHAT_COMMENT_REPLY_MSG = "COMMENT_REPLY_MSG";
        //聊天-》关注
        public static final String CHAT_FOLLOW = "FOLLOW";
        //聊天-》活动聊天室回复
        public static final String CHAT_ACTIVITY_COMMENT_REPLY = "ACTIVITY_COMMENT_REPLY";
        //聊天-》活动聊天室
        public static final String CHAT_ACTIVITY_COMMENT = "ACTIVITY_COMMENT";
        /**
         * These two subtype codes have no category comment, and their values match their constant
         * names exactly.
         */
        public static final String COMMENT_AT_MSG = "COMMENT_AT_MSG";
        public static final String RELAY_AT_MSG = "RELAY_AT_MSG";
        //同意加好友
        public static final String Friend_agree = "AGREEFRIEND";
        //不同意加好友
        public static final String Friend_refuse = "ANAGREEFRIEND";
        //请求加好友
        public static final String Friend_request = "ADDFRIEND";
        //问答评论
        public static final String QUESTION_COMMENT_AT_MSG = "QUESTION_COMMENT_AT_MSG";
        //问答邀请
        public static final String QUESTION_INVITE = "QUESTION_INVITE";
        //问答点赞
        public static final String QUESTION_CONTENT_LIKE = "QUESTION_CONTENT_LIKE";
        //聊天-》内容点赞
        public static final String CHAT_CONTENT_LIKE = "CONTENT_LIKE";
        //聊天-》评论点赞
        public static final String CHAT_COMMENT_LIKE = "COMMENT_LIKE";
        //发起内容被采纳
        public static final String CONTENT_PUBLISH = "CONTENT_PUBLISH";
        //爆料发布
        public static final String BAOLIAO_PUBLISH = "BAOLIAO_PUBLISH";
        //吧聊聊天
        public static final String CHAT_CHATROMM = "CHATROMM";
        //聊天-》私聊
        public static final String CHAT_PRIVATE = "PRIVATE";

        //总台推送
        public static final String PLATFORM_PUSH = "PLATFORM_PUSH";
        /**
         * This subtype code sits among the push subtypes, has no comment of its own, and its value
         * equals its name.
         */
        public static final String NEWSEDUCATION = "NEWSEDUCATION";
        //热门推送
        public static final String HOT_PUSH = "CONTENT_HOT_PUSH";
        /**
         * Every value in SubMsgType is currently distinct, so a received subtype string maps to
         * exactly one constant. Any new code added here has to keep that property.
         */
        public static final String YEAR_CALL_PUBLISH = "YEAR_CALL_PUBLISH";

    }
}
