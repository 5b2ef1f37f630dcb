/*
 * Mutable serializable holder for an ordered file: its position, number, id, name, a TuwenEntity
 * and a list of multi-type items.
 */
package com.galmera.dailynews.ui.ydmain.BizEntity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galmera.dailynews.publish.TuwenEntity;
import java.io.Serializable;
import java.util.ArrayList;

public class OrderFileBean implements Serializable {
    /**
     * position and name are write-only here, with setters and no getters.
     */
    private int position;
    /**
     * Serializing this object also serializes every list element and tuwenEntity. It throws
     * NotSerializableException if any of them is not Serializable at runtime.
     */
    private ArrayList<MultiItemEntity> tuwens;
    private int num;
    private TuwenEntity tuwenEntity;
    private String id;
    private String name;

    public void setPosition(int position) {
        this.position = position;
    }

    public ArrayList<MultiItemEntity> getTuwens() {
        return tuwens;
    }

    public void setTuwens(ArrayList<MultiItemEntity> tuwens) {
        this.tuwens = tuwens;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public TuwenEntity getTuwenEntity() {
        return tuwenEntity;
    }

    public void setTuwenEntity(TuwenEntity tuwenEntity) {
        this.tuwenEntity = tuwenEntity;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
