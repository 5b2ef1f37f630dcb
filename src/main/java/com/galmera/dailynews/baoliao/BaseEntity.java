/*
 * Wraps the tip-off and enquiry detail responses: a status, a message and the detail, with only
 * the status and the detail exposed.
 */
package com.galmera.dailynews.baoliao;

/**
 * Response of the tip-off / political-enquiry detail endpoints: status 200 carries the detail.
 */
public class BaseEntity {

    /**
     * Check that this equals 200 before using data, which may be null otherwise.
     */
    private int status;
    private String message;
    private DetailEntity data;

    public int getStatus() {
        return status;
    }

    public DetailEntity getData() {
        return data;
    }
}
