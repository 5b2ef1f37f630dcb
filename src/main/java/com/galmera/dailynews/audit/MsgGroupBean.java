/*
 * One message-group row: type, icon, group name, the latest message and its time, an unread flag,
 * and csstype as the row type.
 */
package com.galmera.dailynews.audit;

/**
 * <p>描述：消息分组：type为"1"时是群聊
 */
public class MsgGroupBean implements HomeItemTypeEntity {
	public String type;
	public String icon;
	public String groupName;
	public String latestMsg;
	/**
	 * latestMsgDate is a long, unlike the string dates elsewhere in these beans.
	 */
	public long latestMsgDate;
	public boolean hasUnRead;
	public int csstype;

	@Override
	public int getItemType() {
		return csstype;
	}

	public String getType() {
		return type;
	}

	public String getIcon() {
		return icon;
	}

	public String getGroupName() {
		return groupName;
	}

	public String getLatestMsg() {
		return latestMsg;
	}

	public long getLatestMsgDate() {
		return latestMsgDate;
	}

	public boolean isHasUnRead() {
		return hasUnRead;
	}
}
