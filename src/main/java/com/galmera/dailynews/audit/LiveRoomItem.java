/*
 * One post in a live room: the author's name and head image, a media path with its kind in
 * fileNum, text and update time, and csstype as the row type. fileNum alone also has a setter, so
 * code can change the media kind later.
 */
package com.galmera.dailynews.audit;

/**
 * <p>描述：直播间图文：titleFilePath为图片或视频地址，fileNum为其类型（0无、1单图、2多图、3视频）
 */
public class LiveRoomItem implements HomeItemTypeEntity {
	public String userName;
	public String headImageUrl;
	public String titleFilePath;
	public int fileNum;
	public String remarks;
	public String updateDate;
	public int csstype;

	@Override
	public int getItemType() {
		return csstype;
	}

	public String getUserName() {
		return userName;
	}

	public String getHeadImageUrl() {
		return headImageUrl;
	}

	public String getTitleFilePath() {
		return titleFilePath;
	}

	public int getFileNum() {
		return fileNum;
	}

	public void setFileNum(int fileNum) {
		this.fileNum = fileNum;
	}

	public String getRemarks() {
		return remarks;
	}

	public String getUpdateDate() {
		return updateDate;
	}
}
