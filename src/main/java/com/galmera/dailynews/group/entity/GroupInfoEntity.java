/*
 * Maps a group-list response, an int status with a list of GroupData; each GroupData also serves
 * as one row of the message list. Server fields such as id, gid, name, photo and icons sit beside
 * display fields (title, icon, subtitle, times, unread and red flags). The display fields have
 * setters, so rows for private chats or system entries can be built in code. Two transient fields
 * hold live chat objects that never survive serialization.
 */
package com.galmera.dailynews.group.entity;

import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.io.Serializable;
import java.util.List;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;

/**
 * 群列表接口的返回；GroupData 也用作消息页上的一行（群、私聊、系统消息入口）
 */
public class GroupInfoEntity implements Serializable {

    private int status;
    /**
     * data is null when the response has no list.
     */
    private List<GroupData> data;

    public int getStatus() {
        return status;
    }

    public List<GroupData> getData() {
        return data;
    }

    public static class GroupData implements HomeMultiItemEntity, Serializable {
        private String id;
        /**
         * gid has no setter, so it keeps its deserialized value, while id can be replaced through
         * setId.
         */
        private long gid;
        private String name;
        private String photo;
        /**
         * getIcons returns this array itself, so any change a caller makes to it shows up in this
         * object.
         */
        private String[] icons;
        private int type;
        private String mTitle;
        /**
         * mIcon is an int while photo is a String; the code that draws the row decides which one
         * to use.
         */
        private int mIcon;
        private String subTitle;
        private String lastTime;
        /**
         * sortTime is a long kept apart from the String lastTime. Each has its own setter, and
         * nothing here keeps them consistent.
         */
        private long sortTime;
        private boolean unRead;
        private boolean red;
        private String chatType;
        /**
         * hasJoined is an int, not a boolean, and has no setter.
         */
        private int hasJoined;
        private String positionId;
        private String joberType;
        private String interviewerId;
        private SmallServiceEntity smallServiceEntity;
        /**
         * transient keeps conversation and userInfo out of Java serialization, and Gson skips
         * transient fields by default. After either round trip they come back null and must be set
         * again.
         */
        private transient Conversation conversation;
        /**
         * userInfo can be set but has no getter in this class.
         */
        private transient UserInfo userInfo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public long getGid() {
            return gid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String[] getIcons() {
            return icons;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getmTitle() {
            return mTitle;
        }

        public void setmTitle(String mTitle) {
            this.mTitle = mTitle;
        }

        public int getmIcon() {
            return mIcon;
        }

        public void setmIcon(int mIcon) {
            this.mIcon = mIcon;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getLastTime() {
            return lastTime;
        }

        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
        }

        public long getSortTime() {
            return sortTime;
        }

        public void setSortTime(long sortTime) {
            this.sortTime = sortTime;
        }

        public boolean isUnRead() {
            return unRead;
        }

        public void setUnRead(boolean unRead) {
            this.unRead = unRead;
        }

        public boolean isRed() {
            return red;
        }

        public void setRed(boolean red) {
            this.red = red;
        }

        public String getChatType() {
            return chatType;
        }

        public void setChatType(String chatType) {
            this.chatType = chatType;
        }

        public int getHasJoined() {
            return hasJoined;
        }

        public String getPositionId() {
            return positionId;
        }

        public void setPositionId(String positionId) {
            this.positionId = positionId;
        }

        public String getJoberType() {
            return joberType;
        }

        public void setJoberType(String joberType) {
            this.joberType = joberType;
        }

        public String getInterviewerId() {
            return interviewerId;
        }

        public void setInterviewerId(String interviewerId) {
            this.interviewerId = interviewerId;
        }

        public SmallServiceEntity getSmallServiceEntity() {
            return smallServiceEntity;
        }

        public void setSmallServiceEntity(SmallServiceEntity smallServiceEntity) {
            this.smallServiceEntity = smallServiceEntity;
        }

        public Conversation getConversation() {
            return conversation;
        }

        public void setConversation(Conversation conversation) {
            this.conversation = conversation;
        }

        public void setUserInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
        }

        @Override
        public int getItemType() {
            // Every row reports item type 0, whatever its type field says.
            return 0;
        }
    }
}
