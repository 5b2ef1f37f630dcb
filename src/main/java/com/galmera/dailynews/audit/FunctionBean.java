/*
 * One function tile with a name and one of two icon sources; csstype is its row type, and imgRes
 * stays 0 when unset.
 */
package com.galmera.dailynews.audit;

/**
 * <p>描述：功能入口：网络图标地址imgId，或本地图标资源imgRes
 */
public class FunctionBean implements HomeItemTypeEntity {
	public String name;
	public String imgId;
	public int imgRes;
	public int csstype;

	@Override
	public int getItemType() {
		return csstype;
	}

	public String getName() {
		return name;
	}

	public String getImgId() {
		return imgId;
	}

	public int getImgRes() {
		return imgRes;
	}
}
