/*
 * An empty WeChat callback activity, so every event is handled by the inherited Umeng social
 * callback class.
 */
package com.galmera.dailynews.yd.wxapi;

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {
}
