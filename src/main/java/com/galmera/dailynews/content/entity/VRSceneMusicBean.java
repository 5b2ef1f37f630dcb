/*
 * Holds one scene's background-music settings for a piece of content: the content and scene ids it
 * belongs to, the music address, a volume kept as text, and int open and loop switches, all stored
 * and returned unchanged.
 */
package com.galmera.dailynews.content.entity;

public class VRSceneMusicBean {

    /**
     * id : 897d28eba903439bb1778e661ba49ee8
     * contentId : 资讯ID
     * sceneId : 场景ID
     * musicAddr : 背景音乐地址
     * soundVolume : 音量
     * isOpen : 是否开启背景音乐，1-是，0-否
     * isLoop : 是否循环播放，1-是，0-否
     */

    private String id;
    private String contentId;
    private String sceneId;
    private String musicAddr;
    /**
     * Volume stays a String with no parsing or range check; callers must convert it before handing
     * it to a player.
     */
    private String soundVolume;
    /**
     * isOpen and isLoop read 0 when never set, since they are primitive ints, and the setters
     * accept any int value.
     */
    private int isOpen;
    private int isLoop;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getMusicAddr() {
        return musicAddr;
    }

    public void setMusicAddr(String musicAddr) {
        this.musicAddr = musicAddr;
    }

    public String getSoundVolume() {
        return soundVolume;
    }

    public void setSoundVolume(String soundVolume) {
        this.soundVolume = soundVolume;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public int getIsLoop() {
        return isLoop;
    }

    public void setIsLoop(int isLoop) {
        this.isLoop = isLoop;
    }
}
