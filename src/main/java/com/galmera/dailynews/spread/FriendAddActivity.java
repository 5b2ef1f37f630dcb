/*
 * Screen for adding friends: it routes taps on seven rows to other screens, and some of those
 * routes require the user to be logged in. The system-scan row checks the camera permission and
 * opens a scanner for a result. onActivityResult sorts the decoded text by its prefix or substring
 * into one of five actions: canteen sign-in, opening a user's page, a QR login token, joining a
 * group, or showing the text in a web page. The three network helpers send their requests through
 * the inherited httpProxy. Their callbacks parse the JSON reply and either navigate or show a
 * toast.
 */
package com.galmera.dailynews.spread;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.ui.SimpleWebActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.follow.RecommendMoreActivity;
import com.galmera.dailynews.im.jiguang.chat.activity.ChatActivity;
import com.galmera.dailynews.ui.ydmain.ZxingActivity_;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.zxing.TestScanActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
  [添加朋友页面]
 */
public class FriendAddActivity extends BasicActivity {
    /**
     * Only a result carrying this code, together with RESULT_OK, is handled in onActivityResult.
     */
    private static final int REQUEST_CODE_SCAN = 0x02;
    @BindView(R.id.mBackLL)
    LinearLayout mBackLL;
    @BindView(R.id.mSearchLL)
    LinearLayout mSearchLL;
    @BindView(R.id.mFaceRL)
    RelativeLayout mFaceRL;
    @BindView(R.id.mSysRL)
    RelativeLayout mSysRL;
    @BindView(R.id.mBarCodeLL)
    LinearLayout mBarCodeLL;
    @BindView(R.id.mLeiDaRL)
    RelativeLayout mLeiDaRL;
    @BindView(R.id.mContactRL)
    RelativeLayout mContactRL;


    /**
     * Despite its name, it returns nothing; it just starts this screen from the given context.
     */
    public static void getInstance(Context context) {
        context.startActivity(new Intent(context, FriendAddActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_add);
        // Binding must come after setContentView so the annotated views can be found in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves all seven ids; a view whose id is not listed here never reaches it.
     */
    @OnClick({R.id.mBackLL, R.id.mSearchLL, R.id.mFaceRL, R.id.mSysRL, R.id.mBarCodeLL,
            R.id.mLeiDaRL, R.id.mContactRL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBackLL:
                finish();
                break;
            case R.id.mSearchLL://添加关注推荐
                RecommendMoreActivity.getInstance(this, 8, true);
                break;
            case R.id.mFaceRL://添加面对面，
                // The face-to-face screen needs a login; otherwise the user is sent to the login
                // flow.
                if (LoginKeyUtil.isLogin()) {
                    FaceToFaceActivity.getInstance(this);
                } else {
                    UiNavigateUtil.toastLoginActivity(this);
                }
                break;
            case R.id.mSysRL://系统扫一扫，
                zxingSos();
                break;
            case R.id.mBarCodeLL://扫描二维码
                // Unlike the face-to-face row, a missing login here only shows a toast and opens
                // no login screen.
                if (LoginKeyUtil.isLogin()) {
                    ZxingActivity_.getInstance(this);
                } else {
                    ToastUtil.show("请登录");
                }
                break;
            case R.id.mLeiDaRL://雷达搜索
                LeiDaSearchActivity.getInstance(this);
                break;
            case R.id.mContactRL://添加通讯录联系人
                SearchContactActivity.getInstance(this);
                break;
        }
    }

    /**
     * 系统扫一扫
     */
    private void zxingSos() {
        // Without the camera permission, the scanner is not started in that branch, so the row has
        // to be tapped again once permission is granted.
        int hasCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(this, TestScanActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SCAN);
        } else {
            int requestCode = 3;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, requestCode);
        }
    }
    /**
     * Asks the server to join groupId. On status 200 with data "joined" it opens the group chat,
     * passing an empty string and the group id. Any other data gives the private-group toast, and
     * a non-200 status shows the server's message. A parse exception or the failure callback
     * leaves the screen unchanged.
     */
    public void joinGroup(String groupId) {
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int status = jsonObject.optInt("status");
                    if (status == 200) {
                        // getString throws JSONException when "data" is absent, and the catch
                        // below absorbs it.
                        if (jsonObject.getString("data").equals("joined")){
                            ChatActivity.getInstance(FriendAddActivity.this, "",groupId);
                        }else{
                            ToastUtil.show("对不起，该群为私有群");
                        }
                    }else{
                        ToastUtil.show(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void failure(String error) {
            }
        };
        httpProxy.joinGroup(groupId, responsStringData);
    }

    /**
     * 扫码签到
     * @param url 签到地址
     */
    public void repastSignIn(String url) {
        // Sends the rewritten canteen URL. This reply is read with "code" and "msg" rather than
        // "status" and "message". On 200, the URL returned in "data" opens in a web activity only
        // when it is non-empty.
        ResponsStringData mResponsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    Logger.d("canteen", data);
                    JSONObject jsonObj = new JSONObject(data);
                    int isSuccess = jsonObj.optInt("code");
                    if (isSuccess == 200) {
                        if (!StringUtils.isEmpty(jsonObj.getString("data"))) {
                            UiNavigateUtil.startAboutWebActivity(FriendAddActivity.this, "", jsonObj.getString("data"), "");
                        }
                    } else {
                        ToastUtil.show(jsonObj.getString("msg"));
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void failure(String error) {
            }
        };
        httpProxy.repastSignIn(url, mResponsStringData);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String content = data.getStringExtra("codedContent");
                    Log.i("content", "content = " + content);
                    if (StringUtils.isEmpty(content)) {
                        ToastUtil.show("扫描数据为空");
                    } else {
                        if (content.startsWith("canteen")) {
                            if (!StringUtils.isEmpty(LoginKeyUtil.getUserMobile())) {
                                String url = content.replaceFirst("canteen", "http");
                                // Testing content instead of url gives the same answer, because
                                // only the leading scheme word was replaced.
                                if (content.contains("?")) {
                                    url = url + "&" + "phone=" + LoginKeyUtil.getUserMobile();
                                } else {
                                    url = url + "?" + "phone=" + LoginKeyUtil.getUserMobile();
                                }
                                repastSignIn(url);
                            } else {
                                if (LoginKeyUtil.isLogin()) {
                                    ToastUtil.show("请绑定手机");
                                } else {
                                    ToastUtil.show("请手机登陆");
                                }
                            }
                        } else if (content.contains("shareBusinessCard.html?id=") || content.contains("QRCodeType=homepage")) {
                            String substring = content.replace("&QRCodeType=homepage", "");
                            substring = substring.substring(substring.indexOf("?id=") + 4, substring.length());
                            //带有&addFriend=1时只取用户id部分
                            if (substring.contains("&addFriend=1")) {
                                String[] substrings = substring.split("&");
                                substring = substrings[0];
                            }
                            Log.i("userId", substring);
                            UiNavigateUtil.startAuthorActivity(this, substring, "", "follow");
                        } else if (content.startsWith("appback:request:orgQrcodeAuth:/admin/userAdmin/isAdminOfUser.") || content.contains("companyUserLogin")) {
                            String token = content.replace("appback:request:orgQrcodeAuth:/admin/userAdmin/isAdminOfUser.", "");
                            http_code_to_value(token);
                        } else if (content.contains("?groupId=") || content.contains("QRCodeType=joinGroup")) {
                            content = content.replace("&QRCodeType=joinGroup", "");
                            if (!LoginKeyUtil.isLogin()) {
                                ToastUtil.show("亲，请先登录哟~");
                            } else {
                                String[] split = content.split("groupId=");
                                if (split.length > 1) {
                                    joinGroup(content.split("groupId=")[1]);
                                }
                            }
                        } else {
                            // For this fixed host prefix only, the business user id is appended,
                            // using "?" or "&" depending on whether a query already exists.
                            if (content.startsWith("http://news.example:8082/")) {
                                if (content.contains("?")) {
                                    content = content + "&userid=" + LoginKeyUtil.getBizUserId();
                                } else {
                                    content = content + "?userid=" + LoginKeyUtil.getBizUserId();
                                }
                            }
                            // Any text no earlier branch matched is loaded as a URL in the simple
                            // web screen, with isShareClose set to 0.
                            Intent intent = new Intent(this, SimpleWebActivity.class);
                            intent.putExtra("url", content);
                            intent.putExtra("isShareClose", 0);
                            startActivity(intent);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 扫码登录后端
     *
     * @param token
     */
    public void http_code_to_value(String token) {
        ResponsStringData mResponsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    JSONObject jsonObj = new JSONObject(data);
                    int isSuccess = jsonObj.optInt("status");
                    if (isSuccess == 200) {
                        ToastUtil.show("登录成功");
                    } else {
                        ToastUtil.show(jsonObj.getString("message"));
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void failure(String error) {
            }
        };
        Map<String, String> map = new HashMap();
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("tokenString", token);
        // fastjson serialises the map into the single JSON string that ScanCodeToValue sends.
        String jsonString = JSON.toJSONString(map);
        httpProxy.ScanCodeToValue(jsonString, mResponsStringData);
    }
}
