/*
 * Shape of a follow-activity message body: the sender (only a photo is kept), the group name and
 * the message text.
 */
package com.galmera.dailynews.audit;

/**
 * <p>描述：关注动态消息的内容（消息content里的JSON）
 */
public class MsgContentBean {
	public FromUserBean fromUser;
	public String       groupName;
	public String       message;

	public FromUserBean getFromUser() {
		return fromUser;
	}

	public String getGroupName() {
		return groupName;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * 发消息的人
	 */
	public static class FromUserBean {
		public String photo;

		public String getPhoto() {
			return photo;
		}
	}
}
