/*
 * Holds one message of the service or feedback chat. The two constructors serve two kinds of
 * entries. The first sets isComMsg and notice and leaves type at 0 and feed false. The second sets
 * type and feed and leaves isComMsg and notice false. Both turn the JSON array into a list of
 * DataListBean through parse. The solve, loading and feed flags have setters, so they can change
 * after construction.
 */
package com.galmera.dailynews.message;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;

import java.io.Serializable;
import java.util.List;

/**
 * 客服/反馈对话里的一条消息
 */
public class ChatMsgEntity implements Serializable {

    private String name;
    private String date;
    private String text;
    private List<DataListBean> dataList;
    /** 客服对话的条目类型 */
    private int type;
    /** 是否已反馈（解决/未解决） */
    private boolean feed;
    private boolean solve;
    private boolean loading;
    /** 是否为对方（客服）发来的消息 */
    private boolean isComMsg;
    /** 是否为提示条 */
    private boolean notice;

    public ChatMsgEntity(String name, String date, String text, JSONArray dataList, boolean isComMsg, boolean notice) {
        this.name = name;
        this.date = date;
        this.text = text;
        this.dataList = parse(dataList);
        this.isComMsg = isComMsg;
        this.notice = notice;
    }

    public ChatMsgEntity(String name, String date, String text, JSONArray dataList, int type, boolean feed) {
        this.name = name;
        this.date = date;
        this.text = text;
        this.dataList = parse(dataList);
        this.type = type;
        this.feed = feed;
    }

    /**
     * Reads the array's JSON text back into a typed list. The anonymous TypeToken subclass keeps
     * the generic element type at runtime, so Gson builds DataListBean items. A null array gives a
     * null list, not an empty one.
     */
    private static List<DataListBean> parse(JSONArray dataList) {
        if (dataList == null) {
            return null;
        }
        return new Gson().fromJson(dataList.toString(), new TypeToken<List<DataListBean>>() {
        }.getType());
    }

    /**
     * Returns isComMsg despite its name: true for messages from the other side.
     */
    public boolean getMsgType() {
        return isComMsg;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getText() {
        return text;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public int getType() {
        return type;
    }

    public boolean isFeed() {
        return feed;
    }

    public void setFeed(boolean feed) {
        this.feed = feed;
    }

    public boolean isSolve() {
        return solve;
    }

    public void setSolve(boolean solve) {
        this.solve = solve;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isNotice() {
        return notice;
    }

    public static class DataListBean implements Serializable {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
