package com.ellalin.ui;

/**
 * 网页页面：与 LandScapeWebActivity 相同（同样的参数 url、title、shareUrl、shareTitle、
 * shareImgUrl、isShareClose、type、contentId），按默认方向显示
 */
public class SimpleWebActivity extends LandScapeWebActivity {
}
