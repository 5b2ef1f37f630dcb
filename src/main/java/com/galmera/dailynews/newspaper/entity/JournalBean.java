/*
 * Top-level model of one newspaper issue, parsed by Gson from the JSON string that both newspaper
 * fragments receive as their second argument. Its list of EditionBean pages is what those
 * fragments walk: one shows them as swipeable pages, the other flattens their articles into a
 * single list.
 */
package com.galmera.dailynews.newspaper.entity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.util.List;

public class JournalBean implements HomeMultiItemEntity {

    private String journalId;
    private String journalName;
    private List<EditionBean> list;

    public String getJournalId() {
        return journalId;
    }

    public void setJournalId(String journalId) {
        this.journalId = journalId;
    }

    public String getJournalName() {
        return journalName;
    }

    public void setJournalName(String journalName) {
        this.journalName = journalName;
    }

    public List<EditionBean> getList() {
        return list;
    }

    public void setList(List<EditionBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "JournalBean{" +
                "journalId='" + journalId + '\'' +
                ", journalName='" + journalName + '\'' +
                ", list=" + list +
                '}';
    }

    @Override
    public int getItemType() {
        return 20000;
    }
}
