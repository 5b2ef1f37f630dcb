/*
 * 一个办理阶段：阶段信息与按时间的处理记录列表，字段只读。
 */
package com.galmera.dailynews.baoliao;

import java.util.List;

/**
 * 问政办理进度的一个阶段：是否已办（deal 为 "1"）、名称、时间、说明，和这一阶段的各条处理记录。
 */
public class ProcessBean {

    /**
     * 文本标志，与 "1" 比较判断是否已办，其他值都算未办。
     */
    private String deal;
    private String czName;
    private String createDate;
    private String remarks;
    /**
     * 未填时为 null，遍历前需判断。
     */
    private List<KoDealProcess> koDealProcessList;

    public String getDeal() {
        return deal;
    }

    public String getCzName() {
        return czName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<KoDealProcess> getKoDealProcessList() {
        return koDealProcessList;
    }

    public static class KoDealProcess {
        private String createDate;
        /**
         * 处理部门名称合在一个字符串里，直接显示，不再拆分。
         */
        private String strDealDeptNames;
        private String koContent;

        public String getCreateDate() {
            return createDate;
        }

        public String getStrDealDeptNames() {
            return strDealDeptNames;
        }

        public String getKoContent() {
            return koContent;
        }
    }
}
