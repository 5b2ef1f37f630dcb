/*
 * One address-book person in the approver and copy-receiver lists: id, name, photo, mobile, code,
 * a type, and the row kind in csstype. It is Serializable, so a chosen person can be written out
 * whole.
 */
package com.galmera.dailynews.audit;

import java.io.Serializable;

/**
 * <p>描述：通讯录人员（审批人、抄送人的选择项）
 *
 * csstype is the list row type: -1 the add tile, 0 a placeholder, 1 an approver, 2 a copy
 * receiver, 6 an address-book member row.
 */
public class MsgAddrBean implements HomeItemTypeEntity, Serializable {
	public String id;
	public String name;
	public String photo;
	public String mobile;
	public String code;
	public int    type;
	public int    csstype;

	/**
	 * The row type is csstype, not type; personAdapter also reads csstype, through getCsstype, to
	 * spot the add tile (-1).
	 */
	@Override
	public int getItemType() {
		return csstype;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public int getType() {
		return type;
	}

	public int getCsstype() {
		return csstype;
	}

	public void setCsstype(int csstype) {
		this.csstype = csstype;
	}
}
