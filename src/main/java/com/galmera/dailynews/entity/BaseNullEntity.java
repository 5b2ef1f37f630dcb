/*
 * Minimal response shape with only status and message, for replies that carry no other payload.
 * Both fields are set only by deserialization.
 */
package com.galmera.dailynews.entity;

import java.io.Serializable;

public class BaseNullEntity implements Serializable {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
