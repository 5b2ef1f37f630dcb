/*
 * Holds one points rule as Gson parses it from the "ruleDetail" array.
 */
package com.galmera.dailynews.task.entity;

/**
 * A points rule of a task ("ruleDetail" of the task info), shown as "type_name:score(remark)".
 */
public class IntegralRuleBean {
    private String type_name;
    /**
     * A string, because it is shown as text and not used in sums.
     */
    private String score;
    private String remark;

    public String getType_name() {
        return type_name;
    }

    public String getScore() {
        return score;
    }

    public String getRemark() {
        return remark;
    }
}
