/*
 * One clue row: title, content, author and push date as strings, with csstype returned as the row
 * type for a mixed list.
 */
package com.galmera.dailynews.audit;

/**
 * <p>描述：线索列表项
 */
public class ClueItemBean implements HomeItemTypeEntity {
	public String title;
	public String content;
	public String author;
	public String pushDate;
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

	public String getAuthor() {
		return author;
	}

	public String getPushDate() {
		return pushDate;
	}
}
