/*
 * A response envelope with a Data payload, a status string and a message.
 */
package com.galmera.dailynews.ui.ydmain.BizNewEntity;

import java.io.Serializable;

public class RootNew implements Serializable {
    private Data data;
    private String status;
    private String message;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * message has a setter but no getter, so it can be written but not read through this type.
     */
    public void setMessage(String message) {
        this.message = message;
    }
}
