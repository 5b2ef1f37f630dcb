/*
 * A Serializable record for one message entry. Through HomeMultiItemEntity, a multi-type list can
 * read getItemType to pick a layout. All behavior is plain getters and setters plus toString; no
 * method checks or derives a value. Fields are filled either by the long constructor, which sets
 * only a subset, or by setters, and any field not set keeps the Java default (null, 0 or false)
 * except readState and isChoose, which are initialised explicitly.
 */
package com.galmera.dailynews.message;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.io.Serializable;

public class HbbMessage implements HomeMultiItemEntity, Serializable
{
	/**
	 * All default to null. Of this group, the long constructor sets only msg_title, newid,
	 * columnId and serviceId; the rest need their setters.
	 */
	private String chatFrom, chatFromName, chatId, chatMsg, chatRoomId,
	               liveId, msg_content, msg_createtime, msg_id,
	               msg_title, msg_url, taskId, newid, columnId, serviceId;

    /**
     * msgType and msgSubType are Strings, separate from the int msg_type. getMsgType and
     * getMsg_type read different fields.
     */
    private String msgType, msgSubType, userName, url;

    private String fileType, filePath;

	private String serviceType, userId;

	/**
	 * No constructor sets these, so they stay null until their setters are called.
	 */
	private String activity_id, activity_name, activity_html, activity_remarks;

	/**
	 * The int counterpart to the String msgType; it defaults to 0 and only setMsg_type changes it.
	 */
	private int msg_type;

	/**
	 * Both are set only by their setters and default to 0.
	 */
	private int tmpUnReadCount, index;

	private int ID;

	/**
	 * Starts at 0, and can be replaced through the long constructor or setReadState; any int is
	 * accepted.
	 */
	private int readState = 0;

	private boolean isChoose = false;

	public void setID(int ID)
	{
		this.ID = ID;
	}

	public int getID()
	{
		return ID;
	}

	/**
	 * Neither constructor sets it, so getItemType returns 0 until setItemType is called.
	 */
	private int itemType;

	@Override
	public int getItemType()
	{
		return itemType;
	}

	public void setItemType(int itemType){
		this.itemType = itemType;
	}

	private String jsonStr, chatTime;

    /**
     * Leaves every field at its default, with readState at 0 and isChoose false.
     */
    public HbbMessage(){}

	/**
	 * The arguments are positional, and all are Strings except readState, so swapping two String
	 * arguments still compiles. Example: passing chatTime second and msg_title third would store
	 * the title in chatTime. Their order also differs from the field declarations above.
	 */
	public HbbMessage(String jsonStr, String msg_title, String chatTime,  String newid, String columnId,
					  int readState, String serviceType, String userId, String serviceId,
					  String userName, String msgType, String msgSubType, String fileType,
					  String url, String filePath){
		this.jsonStr = jsonStr;
		this.chatTime = chatTime;
		this.msg_title = msg_title;

		this.newid = newid;
		this.columnId = columnId;

		this.readState = readState;

		this.serviceId = serviceId;
		this.serviceType = serviceType;
		this.userId = userId;
		this.userName = userName;

		this.msgType = msgType;
		this.msgSubType = msgSubType;
        this.fileType = fileType;
		this.url = url;
		this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getActivity_name() {
		return activity_name;
	}

	public void setActivity_name(String activity_name) {
		this.activity_name = activity_name;
	}

	public String getActivity_id() {
		return activity_id;
	}

	public void setActivity_id(String activity_id) {
		this.activity_id = activity_id;
	}

	public String getActivity_html() {
		return activity_html;
	}

	public void setActivity_html(String activity_html) {
		this.activity_html = activity_html;
	}

	public String getActivity_remarks() {
		return activity_remarks;
	}

	public void setActivity_remarks(String activity_remarks) {
		this.activity_remarks = activity_remarks;
	}

	public String getJsonStr() {
		return jsonStr;
	}

	public void setJsonStr(String jsonStr) {
		this.jsonStr = jsonStr;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public boolean isChoose() {
		return isChoose;
	}

	/**
	 * The parameter is named choose, so it does not shadow the isChoose field and no this. prefix
	 * is needed.
	 */
	public void setChoose(boolean choose) {
		isChoose = choose;
	}

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public String getNewid() {
		return newid;
	}

	public void setNewid(String newid) {
		this.newid = newid;
	}

	public String getColumnId() {
		return columnId;
	}

	public void setColumnId(String columnId) {
		this.columnId = columnId;
	}

	public int getTmpUnReadCount()
	{
		return tmpUnReadCount;
	}

	public void setTmpUnReadCount(int tmpUnReadCount)
	{
		this.tmpUnReadCount = tmpUnReadCount;
	}

	public int getReadState() {
		return readState;
	}

	public void setReadState(int readState) {
		this.readState = readState;
	}

	public void setChatFrom(String chatFrom)
	{
		this.chatFrom = chatFrom;
	}

	public String getChatFrom()
	{
		return chatFrom;
	}

	public void setChatFromName(String chatFromName)
	{
		this.chatFromName = chatFromName;
	}

	public String getChatFromName()
	{
		return chatFromName;
	}

	public void setChatId(String chatId)
	{
		this.chatId = chatId;
	}

	public String getChatId()
	{
		return chatId;
	}

	public void setChatMsg(String chatMsg)
	{
		this.chatMsg = chatMsg;
	}

	public String getChatMsg()
	{
		return chatMsg;
	}

	public void setChatRoomId(String chatRoomId)
	{
		this.chatRoomId = chatRoomId;
	}

	public String getChatRoomId()
	{
		return chatRoomId;
	}

	public void setChatTime(String chatTime)
	{
		this.chatTime = chatTime;
	}

	public String getChatTime()
	{
		return chatTime;
	}

	public void setLiveId(String liveId)
	{
		this.liveId = liveId;
	}

	public String getLiveId()
	{
		return liveId;
	}

	public void setMsg_content(String msg_content)
	{
		this.msg_content = msg_content;
	}

	public String getMsg_content()
	{
		return msg_content;
	}

	public void setMsg_createtime(String msg_createtime)
	{
		this.msg_createtime = msg_createtime;
	}

	public String getMsg_createtime()
	{
		return msg_createtime;
	}

	public void setMsg_id(String msg_id)
	{
		this.msg_id = msg_id;
	}

	public String getMsg_id()
	{
		return msg_id;
	}

	public void setMsg_title(String msg_title)
	{
		this.msg_title = msg_title;
	}

	public String getMsg_title()
	{
		return msg_title;
	}

	/**
	 * Sets the int msg_type; the String msgType is changed only by setMsgType or the long
	 * constructor.
	 */
	public void setMsg_type(int msg_type)
	{
		this.msg_type = msg_type;
	}

	public int getMsg_type()
	{
		return msg_type;
	}

	public void setMsg_url(String msg_url)
	{
		this.msg_url = msg_url;
	}

	public String getMsg_url()
	{
		return msg_url;
	}

	public void setTaskId(String taskId)
	{
		this.taskId = taskId;
	}

	public String getTaskId()
	{
		return taskId;
	}

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgSubType() {
        return msgSubType;
    }

    public void setMsgSubType(String msgSubType) {
        this.msgSubType = msgSubType;
    }

	/**
	 * Prints fifteen fields: the chat fields, chatTime, the msg_ fields, taskId and readState.
	 * Other fields such as newid, userId, msgType, url, ID and itemType are left out. A null
	 * String prints inside quotes, for example chatFrom='null'.
	 */
	@Override
	public String toString()
	{
		return "HbbMessage{" +
				"chatFrom='" + chatFrom + '\'' +
				", chatFromName='" + chatFromName + '\'' +
				", chatId='" + chatId + '\'' +
				", chatMsg='" + chatMsg + '\'' +
				", chatRoomId='" + chatRoomId + '\'' +
				", chatTime='" + chatTime + '\'' +
				", liveId='" + liveId + '\'' +
				", msg_content='" + msg_content + '\'' +
				", msg_createtime='" + msg_createtime + '\'' +
				", msg_id='" + msg_id + '\'' +
				", msg_title='" + msg_title + '\'' +
				", msg_type=" + msg_type +
				", msg_url='" + msg_url + '\'' +
				", taskId='" + taskId + '\'' +
				", readState=" + readState +
				'}';
	}

}
