/*
 * A node in an address tree. It holds a code, name and pinyin, an attached Colum, a file type, a
 * location flag, and a list of child TownsAddrBean nodes in data.
 */
package com.galmera.dailynews.ui.ydmain.BizNewEntity;

import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import java.io.Serializable;
import java.util.List;

public class TownsAddrBean implements Serializable {
    /**
     * Write-only here, because setAddrCode has no matching getter.
     */
    private String addrCode;
    private String addrName;
    private String pinyin;
    private Colum colum;
    private int fileType;
    private boolean location;
    /**
     * The children are the same type, so the structure can nest to any depth. It is null when no
     * list was set on a node.
     */
    private List<TownsAddrBean> data;

    public void setAddrCode(String addrCode) {
        this.addrCode = addrCode;
    }

    public String getAddrName() {
        return addrName;
    }

    public void setAddrName(String addrName) {
        this.addrName = addrName;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public Colum getColum() {
        return colum;
    }

    public void setColum(Colum colum) {
        this.colum = colum;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public boolean isLocation() {
        return location;
    }

    public void setLocation(boolean location) {
        this.location = location;
    }

    public List<TownsAddrBean> getData() {
        return data;
    }

    public void setData(List<TownsAddrBean> data) {
        this.data = data;
    }
}
