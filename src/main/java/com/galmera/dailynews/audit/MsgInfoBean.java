/*
 * One message row: title, content, author and push date, three extend strings used as flags and a
 * status, images and operation buttons, and csstype as the row type.
 */
package com.galmera.dailynews.audit;

import java.util.List;

/**
 * <p>描述：消息（任务、通知、关注动态）；extendOne为"1"时未读，extendThree为"1"时显示状态extendFour
 */
public class MsgInfoBean implements HomeItemTypeEntity {
	/**
	 * All fields are public and there are getters but no setters, so code building a row writes
	 * the fields directly.
	 */
	public String title;
	public String content;
	public String author;
	public String pushDate;
	public String extendOne;
	public String extendThree;
	public String extendFour;
	/**
	 * Each image item holds only a url, and each operation item only a button name.
	 */
	public List<ImgListBean>       imgList;
	public List<OperationListBean> operationList;
	public int    csstype;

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

	public String getExtendOne() {
		return extendOne;
	}

	public String getExtendThree() {
		return extendThree;
	}

	public String getExtendFour() {
		return extendFour;
	}

	public List<ImgListBean> getImgList() {
		return imgList;
	}

	public List<OperationListBean> getOperationList() {
		return operationList;
	}

	/**
	 * 消息配图
	 */
	public static class ImgListBean {
		public String url;

		public String getUrl() {
			return url;
		}
	}

	/**
	 * 消息上的操作按钮
	 */
	public static class OperationListBean {
		public String name;

		public String getName() {
			return name;
		}
	}
}
