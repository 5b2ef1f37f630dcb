/*
 * Bridge object whose annotated method a WebView page can call to open a native screen for a
 * content id.
 */
package com.galmera.dailynews.interfaces;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.galmera.dailynews.content.NewInfoActivity;
import com.galmera.dailynews.video.NewsPlayerActivity;

/**
 * 添加js暴露接口供h5页面跳转activity
 */
public class JavascriptJumpInterface {
	/**
	 * This Context builds both Intents and starts the chosen activity.
	 */
	private Context context;

	public JavascriptJumpInterface(Context context) {
		this.context = context;
	}

	@JavascriptInterface
	public void startDetailActivity(String id, boolean isVedio) {
		// isVedio selects the screen: true opens the video player and false the article screen,
		// and both receive the id under the extra key "ID".
		if (isVedio) {
			Intent intent = new Intent(context, NewsPlayerActivity.class);
			intent.putExtra("ID", id);
			context.startActivity(intent);
		} else {
			Intent intent = new Intent(context, NewInfoActivity.class);
			intent.putExtra("ID", id);
			context.startActivity(intent);
		}
	}
}
