/*
 * Holds an article's agree and view counts as strings, each starting at "0" so an unset count
 * reads as zero rather than null.
 */
package com.galmera.dailynews.question.entity;

public class BehaviorEntity {
    private String agreeWithCount = "0";                    //点赞数
    private String seeCount = "0";                         // 观看数

    public String getAgreeWithCount() {
        return agreeWithCount;
    }

    public void setAgreeWithCount(String agreeWithCount) {
        this.agreeWithCount = agreeWithCount;
    }

    public String getSeeCount() {
        return seeCount;
    }

    public void setSeeCount(String seeCount) {
        this.seeCount = seeCount;
    }
}
