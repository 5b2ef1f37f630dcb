/*
 * 一条处理评价，三个字段均为可读写的文本。
 */
package com.galmera.dailynews.baoliao;

/**
 * 一条处理评价：内容、星级（文本形式的数字）、时间。
 */
public class CommentBean {

    private String content;
    /**
     * 星级为文本，如 "4"，比较或显示星数前需先解析成数字。
     */
    private String rank;
    private String time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
