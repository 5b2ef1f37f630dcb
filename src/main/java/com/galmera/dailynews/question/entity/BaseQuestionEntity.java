/*
 * Wraps one MineQuestionEntity page; only status and data can be read, and message stays private.
 */
package com.galmera.dailynews.question.entity;

/**
 * Response of the question/answer list endpoints: status 200 carries one page in data.
 */
public class BaseQuestionEntity {

    private int status;
    private String message;
    private MineQuestionEntity data;

    public int getStatus() {
        return status;
    }

    public MineQuestionEntity getData() {
        return data;
    }
}
