/*
 * Wraps the points-strategy list under the answer's "data" key.
 */
package com.galmera.dailynews.task.entity;

import java.util.List;

/**
 * The answer of the daily points tasks request: the user's points strategies.
 */
public class BaseTaskEntity {
    private List<TaskEntity> data;

    public List<TaskEntity> getData() {
        return data;
    }
}
