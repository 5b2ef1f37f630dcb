package com.ellalin.ui;

/**
 * 广告网页：用 LandScapeWebActivity 的网页页面打开广告内容（参数 url、title、type、contentId、shareImgUrl）
 */
public class AdvertWebViewActivity extends LandScapeWebActivity {
}
