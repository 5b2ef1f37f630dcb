/*
 * Holds one job detail: a response code and a DataBean with three parts, the company name, the
 * job's salary, type and title, and the recruiter's name, head image, phone and cpDutyId. Every
 * nested class is Serializable as well, so the whole object can be serialized together. A nested
 * class that is not Serializable would make that serialization fail. Only getters exist.
 */
package com.galmera.dailynews.newswork;

import java.io.Serializable;

/**
 * 职位详情：公司、职位、招聘人
 */
public class CpWorkInfo implements Serializable {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }
    /**
     * Any of the three parts is null when nothing filled it, so callers should check each before
     * reading.
     */
    public static class DataBean implements Serializable {
        private CpInfoBean cpInfo;
        private CpWorkInfoBean cpWorkInfo;
        private CpUserInfoBean cpUserInfo;

        public CpInfoBean getCpInfo() {
            return cpInfo;
        }

        public CpWorkInfoBean getCpWorkInfo() {
            return cpWorkInfo;
        }

        public CpUserInfoBean getCpUserInfo() {
            return cpUserInfo;
        }

        public static class CpInfoBean implements Serializable {
            private String companyName;

            public String getCompanyName() {
                return companyName;
            }
        }

        public static class CpWorkInfoBean implements Serializable {
            private String salaryName;
            private String jobTypeName;
            private String jobTitle;

            public String getSalaryName() {
                return salaryName;
            }

            public String getJobTypeName() {
                return jobTypeName;
            }

            public String getJobTitle() {
                return jobTitle;
            }
        }

        public static class CpUserInfoBean implements Serializable {
            private String name;
            private String headImage;
            private String phone;
            /**
             * An int, so it reads as 0 when nothing filled it.
             */
            private int cpDutyId;

            public String getName() {
                return name;
            }

            public String getHeadImage() {
                return headImage;
            }

            public String getPhone() {
                return phone;
            }

            public int getCpDutyId() {
                return cpDutyId;
            }
        }
    }
}
