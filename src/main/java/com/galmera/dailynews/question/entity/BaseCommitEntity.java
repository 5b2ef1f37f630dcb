/*
 * Its three fields are private and have no getters or setters.
 */
package com.galmera.dailynews.question.entity;

/**
 * Response of saveAnswer: status, message and the saved answer in data.
 */
public class BaseCommitEntity {

    private int status;
    private String message;
    private CommitEntity data;
}
