/*
 * Holds a status envelope (code, msg, count) around a single DataBean record, with plain getters,
 * setters and toString and no validation, so any value can be stored and read back unchanged. Both
 * classes implement Serializable, so a WorkInfo can be written with Java serialization, which
 * walks into data and every non-null field inside it, and each object placed there must itself be
 * serializable. No serialVersionUID is declared, so the JVM derives one from the class shape, and
 * adding, removing or retyping a field makes previously serialized instances fail to read back.
 */
package com.galmera.dailynews.newswork;

import java.io.Serializable;

/**
 * Mutable and unsynchronized: setters write fields directly, so instances shared across threads
 * need outside coordination.
 */
public class WorkInfo implements Serializable {

    /**
     * Primitive int fields start at 0 and cannot be null, so a missing code or count cannot be
     * told apart from an explicit 0 when read back through getCode or getCount.
     */
    private int code;
    private String msg;
    private int count;
    /**
     * Null until setData is called; toString then prints the text null for it rather than
     * throwing.
     */
    private DataBean data;


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Keeps the caller's reference rather than a copy, so later changes made through that
     * DataBean's setters are visible via getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }


    @Override
    public String toString() {
        // Builds a debug string by concatenation, with msg wrapped in single quotes, so a null msg
        // appears as 'null'; for example, code 200, msg null, count 3 and no data give
        // WorkInfo{code=200, msg='null', count=3, data=null}.
        return "WorkInfo{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", count=" + count +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested, so it needs no enclosing WorkInfo instance and can be built and serialized on
     * its own; it must stay Serializable, or writing a WorkInfo whose data is set throws
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * The only boxed numeric field, so id can be null, unlike the int fields below, which
         * default to 0.
         */
        private Integer id;
        private String userId;
        /**
         * Fields typed as Object accept a value of any type; for serialization the stored value
         * must be serializable, and toString prints it through its own toString or as null.
         */
        private Object createDate;
        private Object updateId;
        private Object updateDate;
        private Object delFlag;
        private String jobTypeName;
        /**
         * Each int id field reads 0 until set, so code that treats 0 as a valid id cannot tell it
         * from an unset value.
         */
        private int comJobTypeId;
        private String companyName;
        private int cpInfoId;
        private Object workAddres;
        private String workExperience;
        private int coreComWorkTimeTypeId;
        private String educationBackgroud;
        private int coreComBkTypeId;
        private String area;
        private String createName;
        private String jobDescribe;
        private String tradeTypeName;
        private int comTradeTypeId;
        private String jobTitle;
        private int cpWorkInfoId;
        private int rsUserId;
        private Object resultStatus;
        private String salaryName;
        private int coreComSalaryTypeId;
        private Object cpStatus;
        private String rsStatus;

        /**
         * Returns the boxed value; assigning the result to an int when id was never set throws
         * NullPointerException during unboxing.
         */
        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public Object getCreateDate() {
            return createDate;
        }

        public void setCreateDate(Object createDate) {
            this.createDate = createDate;
        }

        public Object getUpdateId() {
            return updateId;
        }

        public void setUpdateId(Object updateId) {
            this.updateId = updateId;
        }

        public Object getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(Object updateDate) {
            this.updateDate = updateDate;
        }

        public Object getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(Object delFlag) {
            this.delFlag = delFlag;
        }

        public String getJobTypeName() {
            return jobTypeName;
        }

        public void setJobTypeName(String jobTypeName) {
            this.jobTypeName = jobTypeName;
        }

        public int getComJobTypeId() {
            return comJobTypeId;
        }

        public void setComJobTypeId(int comJobTypeId) {
            this.comJobTypeId = comJobTypeId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public int getCpInfoId() {
            return cpInfoId;
        }

        public void setCpInfoId(int cpInfoId) {
            this.cpInfoId = cpInfoId;
        }

        public Object getWorkAddres() {
            return workAddres;
        }

        public void setWorkAddres(Object workAddres) {
            this.workAddres = workAddres;
        }

        public String getWorkExperience() {
            return workExperience;
        }

        public void setWorkExperience(String workExperience) {
            this.workExperience = workExperience;
        }

        public int getCoreComWorkTimeTypeId() {
            return coreComWorkTimeTypeId;
        }

        public void setCoreComWorkTimeTypeId(int coreComWorkTimeTypeId) {
            this.coreComWorkTimeTypeId = coreComWorkTimeTypeId;
        }

        public String getEducationBackgroud() {
            return educationBackgroud;
        }

        public void setEducationBackgroud(String educationBackgroud) {
            this.educationBackgroud = educationBackgroud;
        }

        public int getCoreComBkTypeId() {
            return coreComBkTypeId;
        }

        public void setCoreComBkTypeId(int coreComBkTypeId) {
            this.coreComBkTypeId = coreComBkTypeId;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getCreateName() {
            return createName;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public String getJobDescribe() {
            return jobDescribe;
        }

        public void setJobDescribe(String jobDescribe) {
            this.jobDescribe = jobDescribe;
        }

        public String getTradeTypeName() {
            return tradeTypeName;
        }

        public void setTradeTypeName(String tradeTypeName) {
            this.tradeTypeName = tradeTypeName;
        }

        public int getComTradeTypeId() {
            return comTradeTypeId;
        }

        public void setComTradeTypeId(int comTradeTypeId) {
            this.comTradeTypeId = comTradeTypeId;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public int getCpWorkInfoId() {
            return cpWorkInfoId;
        }

        public void setCpWorkInfoId(int cpWorkInfoId) {
            this.cpWorkInfoId = cpWorkInfoId;
        }

        public int getRsUserId() {
            return rsUserId;
        }

        public void setRsUserId(int rsUserId) {
            this.rsUserId = rsUserId;
        }

        public Object getResultStatus() {
            return resultStatus;
        }

        public void setResultStatus(Object resultStatus) {
            this.resultStatus = resultStatus;
        }

        public String getSalaryName() {
            return salaryName;
        }

        public void setSalaryName(String salaryName) {
            this.salaryName = salaryName;
        }

        public int getCoreComSalaryTypeId() {
            return coreComSalaryTypeId;
        }

        public void setCoreComSalaryTypeId(int coreComSalaryTypeId) {
            this.coreComSalaryTypeId = coreComSalaryTypeId;
        }

        public Object getCpStatus() {
            return cpStatus;
        }

        public void setCpStatus(Object cpStatus) {
            this.cpStatus = cpStatus;
        }

        public String getRsStatus() {
            return rsStatus;
        }

        public void setRsStatus(String rsStatus) {
            this.rsStatus = rsStatus;
        }

        /**
         * Lists every field in declaration order; String fields are wrapped in single quotes while
         * numbers and Object fields are not, so a null String prints as 'null' and a null Object
         * as plain null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "id=" + id +
                    ", userId='" + userId + '\'' +
                    ", createDate=" + createDate +
                    ", updateId=" + updateId +
                    ", updateDate=" + updateDate +
                    ", delFlag=" + delFlag +
                    ", jobTypeName='" + jobTypeName + '\'' +
                    ", comJobTypeId=" + comJobTypeId +
                    ", companyName='" + companyName + '\'' +
                    ", cpInfoId=" + cpInfoId +
                    ", workAddres=" + workAddres +
                    ", workExperience='" + workExperience + '\'' +
                    ", coreComWorkTimeTypeId=" + coreComWorkTimeTypeId +
                    ", educationBackgroud='" + educationBackgroud + '\'' +
                    ", coreComBkTypeId=" + coreComBkTypeId +
                    ", area='" + area + '\'' +
                    ", createName='" + createName + '\'' +
                    ", jobDescribe='" + jobDescribe + '\'' +
                    ", tradeTypeName='" + tradeTypeName + '\'' +
                    ", comTradeTypeId=" + comTradeTypeId +
                    ", jobTitle='" + jobTitle + '\'' +
                    ", cpWorkInfoId=" + cpWorkInfoId +
                    ", rsUserId=" + rsUserId +
                    ", resultStatus=" + resultStatus +
                    ", salaryName='" + salaryName + '\'' +
                    ", coreComSalaryTypeId=" + coreComSalaryTypeId +
                    ", cpStatus=" + cpStatus +
                    ", rsStatus='" + rsStatus + '\'' +
                    '}';
        }
    }
}
