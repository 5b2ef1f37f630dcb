/*
 * Read-only serializable record of seven string fields: image, button name, type, target, id,
 * paramData and remarks.
 */
package com.galmera.dailynews.ui.ydmain.BizEntity;

import java.io.Serializable;

public class ColumBean implements Serializable {
    private String imgUrl;
    private String btnName;
    private String type;
    private String target;
    private String id;
    /**
     * Kept as one raw string that nothing here parses, so callers decide its format.
     */
    private String paramData;
    private String remarks;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getBtnName() {
        return btnName;
    }

    public String getType() {
        return type;
    }

    public String getTarget() {
        return target;
    }

    public String getId() {
        return id;
    }

    public String getParamData() {
        return paramData;
    }

    public String getRemarks() {
        return remarks;
    }
}
