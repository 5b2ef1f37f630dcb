/*
 * One search-result section: an int type chosen by the creator and the Contacts found for it, both
 * fixed at construction. The list is stored as given, not copied, so later changes to it show
 * through getDatas.
 */
package com.galmera.dailynews.entity;

import com.galmera.dailynews.spread.Contacts;
import java.io.Serializable;
import java.util.ArrayList;

public class SearchAllEntity implements Serializable {
    private int type;
    private ArrayList<Contacts> datas;

    public SearchAllEntity(int type, ArrayList<Contacts> datas) {
        this.type = type;
        this.datas = datas;
    }

    public int getType() {
        return type;
    }

    public ArrayList<Contacts> getDatas() {
        return datas;
    }
}
