package com.galmera.dailynews.ui.ydmain.BizNewEntity;

import java.io.Serializable;

public class DislikeRow implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
