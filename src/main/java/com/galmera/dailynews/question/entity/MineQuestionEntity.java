/*
 * Holds one page of question-list rows, with the paging and count fields kept as text.
 * AnswerCommendFragment reads rows as the page content, lastPage through Boolean.parseBoolean, and
 * newCount, which it shows only when it parses as a positive integer.
 */
package com.galmera.dailynews.question.entity;

import java.util.List;

public class MineQuestionEntity {

    private int type;
    private String code;
    private String message;
    private String page;
    private String pageSize;
    private String total;
    /**
     * Defaults to the text "false", so a reply without this value reads as a page that is not the
     * last.
     */
    private String lastPage = "false";
    private String records = "0";
    private String newCount;
    private List<BaseRowEntity> rows;   //数据

    public MineQuestionEntity(int type){
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<BaseRowEntity> getRows() {
        return rows;
    }

    public void setRows(List<BaseRowEntity> rows) {
        this.rows = rows;
    }

    public String getLastPage() {
        return lastPage;
    }

    public void setLastPage(String lastPage) {
        this.lastPage = lastPage;
    }

    public String getRecords() {
        return records;
    }

    public void setRecords(String records) {
        this.records = records;
    }

    public String getNewCount() {
        return newCount;
    }

    public void setNewCount(String newCount) {
        this.newCount = newCount;
    }
}
