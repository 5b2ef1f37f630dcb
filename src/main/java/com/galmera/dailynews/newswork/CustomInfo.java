/*
 * Holds one job seeker: a response code and a DataBean with the résumé details (phone, head image,
 * name, sex, work time, education, age, job status, strengths, creation date) and the desired job
 * type and salary. All nested classes are Serializable, so the whole object serializes as one, and
 * only getters exist. Either part of DataBean is null when nothing filled it.
 */
package com.galmera.dailynews.newswork;

import java.io.Serializable;

/**
 * 求职者信息：简历与求职意向
 */
public class CustomInfo implements Serializable {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }
    public static class DataBean implements Serializable {
        private RsInfoBean rsInfo;
        private JobExpectBean jobExpect;

        public RsInfoBean getRsInfo() {
            return rsInfo;
        }

        public JobExpectBean getJobExpect() {
            return jobExpect;
        }

        public static class RsInfoBean implements Serializable {
            private String phone;
            private String headImage;
            private String name;
            private String sex;
            private String workTime;
            /**
             * Keep this spelling. Renaming the field changes its serialized form and the name any
             * name-based mapping looks for.
             */
            private String educationBackgroud;
            /**
             * Unlike the other résumé fields this is an int, so a missing value reads as 0.
             */
            private int age;
            /**
             * An int code; its meanings are not defined in this class.
             */
            private int jobStatus;
            private String pslStrength;
            private String createDate;

            public String getPhone() {
                return phone;
            }

            public String getHeadImage() {
                return headImage;
            }

            public String getName() {
                return name;
            }

            public String getSex() {
                return sex;
            }

            public String getWorkTime() {
                return workTime;
            }

            public String getEducationBackgroud() {
                return educationBackgroud;
            }

            public int getAge() {
                return age;
            }

            public int getJobStatus() {
                return jobStatus;
            }

            public String getPslStrength() {
                return pslStrength;
            }

            public String getCreateDate() {
                return createDate;
            }
        }

        public static class JobExpectBean implements Serializable {
            private String jobTypeName;
            private String salaryName;

            public String getJobTypeName() {
                return jobTypeName;
            }

            public String getSalaryName() {
                return salaryName;
            }
        }
    }
}
