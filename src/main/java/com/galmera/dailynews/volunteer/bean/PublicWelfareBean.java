/*
 * Describes one project with its publisher's name and image, a project image, a creation date,
 * target and raised money and a help count, all read-only strings. It reports the fixed item type
 * 0 through HomeMultiItemEntity.
 */
package com.galmera.dailynews.volunteer.bean;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

/**
 * One public welfare fundraising project.
 */
public class PublicWelfareBean implements HomeMultiItemEntity {
    private String id;
    private String userName;
    private String userImg;
    private String imgUrl;
    private String createDate;
    /**
     * The money values are strings, so a progress figure, such as 500 raised of a 2000 target
     * giving 25 percent, needs both parsed to numbers first.
     */
    private String targetMoney;
    private String raiseMoney;
    private String helpNum;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getTargetMoney() {
        return targetMoney;
    }

    public String getRaiseMoney() {
        return raiseMoney;
    }

    public String getHelpNum() {
        return helpNum;
    }

    /**
     * A project is the type-0 row of the public welfare list.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
