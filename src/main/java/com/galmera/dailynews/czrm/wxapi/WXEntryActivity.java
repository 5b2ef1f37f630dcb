/*
 * Adds no members; every callback behaviour is inherited from WXCallbackActivity.
 */
package com.galmera.dailynews.czrm.wxapi;

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {
}
