/*
 * Holds one credit log entry as plain fields with getters and setters and no logic; ScoreAdapter
 * reads logTime, logContent and addCredit from it to fill a row.
 */
package com.galmera.dailynews.score.bean;

public class ScoreDetailedBean {

    /**
     * None of the fields are checked; unset strings stay null and unset numbers stay 0.
     */
    private String id;
    private String accountId;
    private String tacticsId;
    private String logContent;
    /**
     * Kept as a string, separate from the numeric createTime and logTime fields.
     */
    private String timeStamp;
    private long createTime;
    /**
     * Read by ScoreAdapter as epoch milliseconds when it builds the row's date text.
     */
    private long logTime;
    /**
     * Shown by ScoreAdapter after a plus sign; unAddCredit is not shown there.
     */
    private int addCredit;
    private int unAddCredit;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getTacticsId() {
        return tacticsId;
    }

    public void setTacticsId(String tacticsId) {
        this.tacticsId = tacticsId;
    }

    public String getLogContent() {
        return logContent;
    }

    public void setLogContent(String logContent) {
        this.logContent = logContent;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }


    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getLogTime() {
        return logTime;
    }

    public void setLogTime(long logTime) {
        this.logTime = logTime;
    }

    public int getAddCredit() {
        return addCredit;
    }

    public void setAddCredit(int addCredit) {
        this.addCredit = addCredit;
    }

    public int getUnAddCredit() {
        return unAddCredit;
    }

    public void setUnAddCredit(int unAddCredit) {
        this.unAddCredit = unAddCredit;
    }

    @Override
    public String toString() {
        // Lists all nine fields and wraps the string ones in single quotes, e.g. addCredit=5 but
        // logContent='text'.
        return "ScoreDetailedBean{" +
                "id='" + id + '\'' +
                ", accountId='" + accountId + '\'' +
                ", tacticsId='" + tacticsId + '\'' +
                ", logContent='" + logContent + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", createTime=" + createTime +
                ", logTime=" + logTime +
                ", addCredit=" + addCredit +
                ", unAddCredit=" + unAddCredit +
                '}';
    }
}
