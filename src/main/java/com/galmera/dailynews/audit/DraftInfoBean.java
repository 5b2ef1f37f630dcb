/*
 * One draft row: title, content, status code and update date, with csstype given back as its row
 * type; status stays a raw string here.
 */
package com.galmera.dailynews.audit;

/**
 * <p>描述：稿件（草稿）列表项；status为稿件状态码
 */
public class DraftInfoBean implements HomeItemTypeEntity {
	public String title;
	public String content;
	public String status;
	public String updateDate;
	public int csstype;

	@Override
	public int getItemType() {
		return csstype;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getStatus() {
		return status;
	}

	public String getUpdateDate() {
		return updateDate;
	}
}
