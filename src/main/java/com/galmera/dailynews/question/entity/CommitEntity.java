/*
 * Holds a single private id that has no accessor.
 */
package com.galmera.dailynews.question.entity;

/**
 * The saved answer that saveAnswer returns in data; the callers only need to know it arrived.
 */
public class CommitEntity {

    private String id;
}
