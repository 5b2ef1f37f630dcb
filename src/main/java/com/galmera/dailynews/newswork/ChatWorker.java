/*
 * A plain mutable holder for every field of a card sent in the job chat, covering both résumé
 * details and job details. All values are Strings, even age and salary, so nothing is parsed or
 * checked here. Any field stays null until its setter is called. Only the default constructor
 * exists, so callers build a card one setter at a time and read back exactly what they set.
 */
package com.galmera.dailynews.newswork;


/**
 * 求职聊天里发出的简历/职位卡片内容
 */
public class ChatWorker {

    private String headImg;
    private String name;
    private String joberType;
    private String sex;
    private String job;
    /**
     * An independent string: setting salary does not change jobSalary, and the reverse is also
     * true.
     */
    private String salary;
    private String jobSalary;
    private String workAge;
    private String degree;
    private String age;
    private String workState;
    private String detail;
    /**
     * Kept as given text; no date parsing or format check happens here.
     */
    private String startTime;
    private String company;
    private String tradeTypeName;
    private String workArea;
    private String jobRequirements;
    /**
     * Separate from job. Neither field is derived from the other.
     */
    private String jobName;

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJoberType() {
        return joberType;
    }

    public void setJoberType(String joberType) {
        this.joberType = joberType;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getJobSalary() {
        return jobSalary;
    }

    public void setJobSalary(String jobSalary) {
        this.jobSalary = jobSalary;
    }

    public String getWorkAge() {
        return workAge;
    }

    public void setWorkAge(String workAge) {
        this.workAge = workAge;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getWorkState() {
        return workState;
    }

    public void setWorkState(String workState) {
        this.workState = workState;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getTradeTypeName() {
        return tradeTypeName;
    }

    public void setTradeTypeName(String tradeTypeName) {
        this.tradeTypeName = tradeTypeName;
    }

    public String getWorkArea() {
        return workArea;
    }

    public void setWorkArea(String workArea) {
        this.workArea = workArea;
    }

    public String getJobRequirements() {
        return jobRequirements;
    }

    public void setJobRequirements(String jobRequirements) {
        this.jobRequirements = jobRequirements;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }
}
