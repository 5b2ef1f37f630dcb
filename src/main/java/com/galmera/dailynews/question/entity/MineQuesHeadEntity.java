/*
 * Two-level response: status sits at the top, and the four counts sit in a nested QuesHeadEntity.
 * The counts arrive and stay as strings, so callers can show them as given but must parse them
 * before doing any arithmetic with them.
 */
package com.galmera.dailynews.question.entity;

/**
 * Response of getAnswerData: the read and like counts shown at the top of "my questions".
 */
public class MineQuesHeadEntity {

    private int status;
    private String message;
    private QuesHeadEntity data;

    public int getStatus() {
        return status;
    }

    public QuesHeadEntity getData() {
        return data;
    }

    /**
     * Static nested, so the parser can create it without an outer instance.
     */
    public static class QuesHeadEntity {
        private String seeCount;            //回答阅读数
        private String seeCountThisMonth;   //本月阅读数
        private String agreeCount;          //回答点赞数
        private String agreeCountThisMonth; //本月点赞数

        public String getSeeCount() {
            return seeCount;
        }

        public String getSeeCountThisMonth() {
            return seeCountThisMonth;
        }

        public String getAgreeCount() {
            return agreeCount;
        }

        public String getAgreeCountThisMonth() {
            return agreeCountThisMonth;
        }
    }
}
