/*
 * Holds one page of a paged result. It carries paging counts and position, a last-page flag, text
 * fields, details of a user data source, and two lists of Rows. Every field has a plain getter and
 * setter with no checks or derived values, so each read returns exactly what was last set or the
 * default. toString prints every field in one line.
 */
package com.galmera.dailynews.ui.ydmain.BizNewEntity;

import java.util.List;

public class Data {
    private int pageSize;
    private int total;
    /**
     * Defaults to false, so a page built without a setLastPage call reads as not being the last.
     */
    private boolean lastPage = false;
    private String message;
    /**
     * firstResult and maxResults both default to 0 when never set.
     */
    private int firstResult = 0;
    private int maxResults = 0;
    private String html;
    private String userDataSourceId;
    private String userDataSource;
    private String userDataSourceIcon;
    /**
     * Defaults to 0, and nothing here derives it from the rows.
     */
    private int newCount = 0;
    /**
     * page and records, like pageSize and total, start at 0 and are never computed from the lists.
     */
    private int page;
    private int records;
    /**
     * Both lists start null, not empty, so callers must check for null before iterating rows or
     * userContent.
     */
    private List<Rows> rows;
    private List<Rows> userContent;

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public String getUserDataSourceId() {
        return userDataSourceId;
    }

    public void setUserDataSourceId(String userDataSourceId) {
        this.userDataSourceId = userDataSourceId;
    }

    public int getNewCount() {
        return newCount;
    }

    public void setNewCount(int newCount) {
        this.newCount = newCount;
    }

    public String getUserDataSource() {
        return userDataSource;
    }

    public void setUserDataSource(String userDataSource) {
        this.userDataSource = userDataSource;
    }

    public String getUserDataSourceIcon() {
        return userDataSourceIcon;
    }

    public void setUserDataSourceIcon(String userDataSourceIcon) {
        this.userDataSourceIcon = userDataSourceIcon;
    }

    public List<Rows> getUserContent() {
        return userContent;
    }

    public void setUserContent(List<Rows> userContent) {
        this.userContent = userContent;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setFirstResult(int firstResult) {
        this.firstResult = firstResult;
    }

    public int getFirstResult() {
        return firstResult;
    }

    public void setMaxResults(int maxResults) {
        this.maxResults = maxResults;
    }

    public int getMaxResults() {
        return maxResults;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getHtml() {
        return html;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    public void setRecords(int records) {
        this.records = records;
    }

    public int getRecords() {
        return records;
    }

    public void setRows(List<Rows> rows) {
        this.rows = rows;
    }

    public List<Rows> getRows() {
        return rows;
    }

    /**
     * Joins every field in declaration order and wraps string values in single quotes. A null
     * string prints as null, and each list prints through its own toString, so how Rows elements
     * appear depends on theirs.
     */
    @Override
    public String toString() {
        return "Data{" +
                "pageSize=" + pageSize +
                ", total=" + total +
                ", lastPage=" + lastPage +
                ", message='" + message + '\'' +
                ", firstResult=" + firstResult +
                ", maxResults=" + maxResults +
                ", html='" + html + '\'' +
                ", userDataSourceId='" + userDataSourceId + '\'' +
                ", userDataSource='" + userDataSource + '\'' +
                ", userDataSourceIcon='" + userDataSourceIcon + '\'' +
                ", newCount=" + newCount +
                ", page=" + page +
                ", records=" + records +
                ", rows=" + rows +
                ", userContent=" + userContent +
                '}';
    }
}
