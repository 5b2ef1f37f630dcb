package com.galmera.dailynews.group.entity;

import java.io.Serializable;

/**
 * 建群接口的返回
 */
public class CreatGroupEntity implements Serializable {

    private int status;
    private String message;
    private String data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
