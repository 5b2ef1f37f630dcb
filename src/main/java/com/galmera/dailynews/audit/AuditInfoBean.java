/*
 * One approval list row: public string fields describing the request, plus three ints the app
 * fills in. bgStatus and colorStatus set how the status looks, and csstype sets the row type.
 */
package com.galmera.dailynews.audit;

/**
 * <p>描述：审批列表项（待处理、已处理、抄送我）
 *
 * bgStatus and colorStatus are resource ids chosen on the device from the status text.
 */
public class AuditInfoBean implements HomeItemTypeEntity {
	public String businessId;
	public String handlerType;//leave, outWork, useCar, tripWork, stamp
	public String groupId;
	public String name;
	public String status;
	public String reason;
	public String businessType;
	public String startDate;
	public String endDate;
	public String createDate;
	/**
	 * Both start at 0, which is no resource, until their setters run.
	 */
	public int    bgStatus;
	public int    colorStatus;
	public int    csstype;

	/**
	 * The row type is csstype, which is set through setCsstype or the public field; it starts at
	 * 0.
	 */
	@Override
	public int getItemType() {
		return csstype;
	}

	public void setCsstype(int csstype) {
		this.csstype = csstype;
	}

	public String getBusinessId() {
		return businessId;
	}

	public String getHandlerType() {
		return handlerType;
	}

	public String getGroupId() {
		return groupId;
	}

	public String getName() {
		return name;
	}

	public String getStatus() {
		return status;
	}

	public String getReason() {
		return reason;
	}

	public String getBusinessType() {
		return businessType;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getCreateDate() {
		return createDate;
	}

	public int getBgStatus() {
		return bgStatus;
	}

	public void setBgStatus(int bgStatus) {
		this.bgStatus = bgStatus;
	}

	public int getColorStatus() {
		return colorStatus;
	}

	public void setColorStatus(int colorStatus) {
		this.colorStatus = colorStatus;
	}
}
