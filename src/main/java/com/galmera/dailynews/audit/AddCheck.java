/*
 * Plain holder of a submitted approval's title, type, creation time, begin time and end time, all
 * as strings with getters and setters. It is Serializable, so one object can be written out whole;
 * every field is a String and needs no further work to serialize.
 */
package com.galmera.dailynews.audit;

import java.io.Serializable;

/**
 * <p>描述：提交成功的审批单摘要，回传给聊天页发成审批卡片
 */
public class AddCheck implements Serializable {
	private String title;
	private String checkType;
	private String createTime;
	private String beginTime;
	private String endTime;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCheckType() {
		return checkType;
	}

	public void setCheckType(String checkType) {
		this.checkType = checkType;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
}
