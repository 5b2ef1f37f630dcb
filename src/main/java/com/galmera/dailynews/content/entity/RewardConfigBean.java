/*
 * Holds one reward tactic (id, name, description, score and function id) plus an isClick selection
 * flag, and plugs into a multi-item adapter through MultiItemEntity.
 */
package com.galmera.dailynews.content.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RewardConfigBean implements MultiItemEntity {

    /**
     * 功能
     */
    private String functionId;

    /**
     * isClick is local UI state that only setClick changes; it starts false because it is a
     * primitive boolean.
     */
    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    /**
     * 是否选择
     */
    private boolean isClick;
    /**
     * 分数
     */
    private int tacticsScore;
    /**
     * 策略id
     */
    private String id;

    /**
     * 名称
     */
    private String tacticsName;
    /**
     * 描述
     */
    private String tacticsContent;

    /**
     * Holds 0 until set, since tacticsScore is a primitive int; the setter does no range check.
     */
    public int getTacticsScore() {
        return tacticsScore;
    }

    public void setTacticsScore(int tacticsScore) {
        this.tacticsScore = tacticsScore;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTacticsName() {
        return tacticsName;
    }

    public void setTacticsName(String tacticsName) {
        this.tacticsName = tacticsName;
    }

    public String getTacticsContent() {
        return tacticsContent;
    }

    public void setTacticsContent(String tacticsContent) {
        this.tacticsContent = tacticsContent;
    }

    public String getFunctionId() {
        return functionId;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    /**
     * Always 0, so every RewardConfigBean uses one view type in a multi-item adapter.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
