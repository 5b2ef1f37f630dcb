/*
 * Carries one scoring strategy entry: the score it awards, its use limit, the uses so far, an
 * identifying sign and a name.
 */
package com.galmera.dailynews.task.entity;

public class TaskEntity {

    /**
     * Every value, including the counts, is a String, so comparing uses with the limit needs
     * parsing first.
     */
    private String tacticsScore;//积分策略得分数
    private String limitCount;//限制次数
    private String useCount;//已使用次数
    private String functionSign;//标识
    private String tacticsName;//策略名称

    public String getTacticsScore() {
        return tacticsScore;
    }

    public void setTacticsScore(String tacticsScore) {
        this.tacticsScore = tacticsScore;
    }

    public String getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(String limitCount) {
        this.limitCount = limitCount;
    }

    public String getUseCount() {
        return useCount;
    }

    public void setUseCount(String useCount) {
        this.useCount = useCount;
    }

    public String getFunctionSign() {
        return functionSign;
    }

    public void setFunctionSign(String functionSign) {
        this.functionSign = functionSign;
    }

    public String getTacticsName() {
        return tacticsName;
    }

    public void setTacticsName(String tacticsName) {
        this.tacticsName = tacticsName;
    }
}
