/*
 * A preview item: an image address given at construction and the thumbnail's on-screen Rect, which
 * setBounds stores; only getUrl reads anything back here.
 */
package com.galmera.dailynews.audit;

import android.graphics.Rect;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * <p>描述：图片预览的数据：图片地址和缩略图在屏幕上的位置
 */
public class ThumbViewInfo implements IThumbViewInfo {
	private String url;
	private Rect   mBounds;//缩略图在屏幕上的位置

	public ThumbViewInfo(String url) {
		this.url = url;
	}

	@Override
	public String getUrl() {
		return url;
	}

	public void setBounds(Rect bounds) {
		mBounds = bounds;
	}
}
