/*
 * Hosts the chat tab, where two or three header labels swap child fragments inside one container
 * and a plus button opens a bottom popup menu of fixed actions plus server-configured small
 * services. onCreateView builds the child fragments, caches an edition name and loads the
 * small-service list into smallServiceEntity, which showMenuPop reads later. Scanning starts from
 * the menu through zxingSos, and the scanned text comes back in onActivityResult, which routes it
 * by prefix or substring to canteen sign-in, a profile page, scan login, group joining or a
 * generic web page. lastSelectPosition must always equal the index of the visible child fragment,
 * and onResume logs into JMessageClient every time.
 */
package com.galmera.dailynews.ui.ydmain;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.IntentClassUtils;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.SimpleWebActivity;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.group.fragment.ContactsAllFragment;
import com.galmera.dailynews.group.fragment.GroupFragment;
import com.galmera.dailynews.group.fragment.WorkFragment;
import com.galmera.dailynews.im.jiguang.chat.activity.ChatActivity;
import com.galmera.dailynews.poplist.popEntity;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.spread.FriendAddActivity;
import com.galmera.dailynews.spread.GroupCreateActivity;
import com.galmera.dailynews.spread.SearchAllActivity;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.zxing.TestScanActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentChatMain extends Fragment {

    @BindView(R.id.view_1)
    View view_1;
    @BindView(R.id.view_2)
    View view_2;
    @BindView(R.id.view_3)
    View view_3;
    @BindView(R.id.mFragment)
    FrameLayout mFragment;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_work)
    TextView tv_work;
    @BindView(R.id.mAddImg)
    ImageView mAddImg;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    /**
     * Read from the arguments in onCreateView; an empty value or "0" hides the back button, and
     * any other value shows it.
     */
    private String isShowBack;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.ll_3)
    LinearLayout ll_3;
    @BindView(R.id.mSearchImg)
    ImageView mSearchImg;

    /**
     * Child fragments indexed by tab: 0 is the group list, 1 is contacts, and 2 is the work page
     * only when the work desktop is enabled. The array length is 2 or 3, so index 2 is only
     * reachable when the third label is visible.
     */
    private Fragment[] fragments;
    private HttpProxy httpProxy;
    /**
     * Menu rows are rebuilt on every showMenuPop call, and the row click listeners read their
     * entry from this list by position.
     */
    private List<popEntity> poplists = new ArrayList<>();
    /**
     * Stays null until loadProgramSmallService gets a 200 response with a non-empty data array, so
     * a menu opened before that shows only the three fixed rows.
     */
    private SmallServiceEntity smallServiceEntity;
    /**
     * Index of the visible tab, starting at 0 because initFragment adds fragments[0] first.
     * replaceFragment hides the fragment at this index, and the plus button reads it to pick
     * friend-add (1) or the popup.
     */
    private int lastSelectPosition = 0;
    /**
     * Matched in onActivityResult to recognise scanner results; the camera permission request in
     * zxingSos uses its own code 3.
     */
    private static final int REQUEST_CODE_SCAN = 2;//扫描

    public FragmentChatMain() {
        // Required empty public constructor
    }

    /**
     * The flag travels in the arguments bundle rather than a field, so it is still there when the
     * fragment is recreated and onCreateView reads it again.
     */
    public static FragmentChatMain newInstance(String isShowBack) {
        FragmentChatMain fragment = new FragmentChatMain();
        Bundle args = new Bundle();
        args.putString("isShowBack", isShowBack);
        fragment.setArguments(args);
        return fragment;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @OnClick({R.id.mSearchImg, R.id.mAddImg, R.id.rl_back, R.id.tv_address, R.id.tv_title, R.id.tv_work})
    void click(View v) {
        // Each label case sets the underline visibility and bold face, then calls replaceFragment
        // only when the target differs from lastSelectPosition, so tapping the current tab just
        // restyles it. lastSelectPosition is updated after the call because replaceFragment needs
        // the old index to know what to hide.
        switch (v.getId()) {
            case R.id.mSearchImg:
                if (!LoginKeyUtil.isLogin()) {
                    ToastUtil.show("亲，请先登录哟~");
                    return;
                }
                SearchAllActivity.getInstance(getActivity());
                break;
            case R.id.mAddImg:
                if (LoginKeyUtil.isLogin()) {
                    // On the contacts tab (1) the plus button opens friend adding directly; on the
                    // group tab it opens the popup menu.
                    if (lastSelectPosition == 1) {
                        FriendAddActivity.getInstance(getActivity());
                    } else {
                        showMenuPop();
                    }
                } else {
                    ToastUtil.show("亲，请先登录哟~");
                }
                break;
            case R.id.rl_back:
                getActivity().finish();
                break;
            case R.id.tv_address:
                view_1.setVisibility(View.GONE);
                view_2.setVisibility(View.VISIBLE);
                view_3.setVisibility(View.GONE);
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvAddress.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_work.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // Example: from tab 0, tapping this label calls replaceFragment(0, 1), which hides
                // the group list, adds or shows contacts, and then records 1.
                if (lastSelectPosition != 1) {
                    replaceFragment(lastSelectPosition, 1);
                    lastSelectPosition = 1;
                }
                break;
            case R.id.tv_title:
                view_1.setVisibility(View.VISIBLE);
                view_2.setVisibility(View.GONE);
                view_3.setVisibility(View.GONE);
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvAddress.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_work.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                if (lastSelectPosition != 0) {
                    replaceFragment(lastSelectPosition, 0);
                    lastSelectPosition = 0;
                }
                break;
            case R.id.tv_work:
                view_1.setVisibility(View.GONE);
                view_2.setVisibility(View.GONE);
                view_3.setVisibility(View.VISIBLE);
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvAddress.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_work.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // This label can only be tapped when ll_3 is visible, which happens exactly when
                // initFragment created three fragments.
                if (lastSelectPosition != 2) {
                    replaceFragment(lastSelectPosition, 2);
                    lastSelectPosition = 2;
                }
                break;
        }
    }

    /**
     * popMenu 下拉框
     */
    private void showMenuPop() {
        // Cleared first so repeated openings don't pile up duplicate rows. Fixed rows carry a
        // local drawable and an empty image URL, and service rows carry image id 0 and an icon
        // URL; the image branch below picks between the two on that difference. The fifth argument
        // is the type key later given to IntentClassUtils.
        poplists.clear();
        poplists.add(new popEntity(R.drawable.groupchat, "发起群聊", "", "", "groupChat", ""));
        poplists.add(new popEntity(R.drawable.friendadd, "添加朋友", "", "", "addFriends", ""));
        poplists.add(new popEntity(R.drawable.scanlogo, "扫一扫", "", "", "scanQRCode", ""));
        // Service rows are appended after the fixed three, in the order the server returned them.
        if (smallServiceEntity != null && smallServiceEntity.data != null && smallServiceEntity.data.size() > 0) {
            for (int i = 0; i < smallServiceEntity.data.size(); i++) {
                SmallServiceEntity.SmallEntiry entity = smallServiceEntity.data.get(i);
                poplists.add(new popEntity(0, entity.getTitle(), entity.getIconUrl(), entity.getH5Url(), entity.getLocationUrl(), ""));
            }
        }
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int mScreenWidth = metrics.widthPixels;
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu_list_group, null);
        // Full-screen and focusable. close_view fills the area around the list and dismisses the
        // popup on tap.
        final PopupWindow popupWindowMenu = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindowMenu.setContentView(view);
        popupWindowMenu.setFocusable(true);//点其他地方，会消失
        popupWindowMenu.setOutsideTouchable(true);
        LinearLayout ll_list = (LinearLayout) view.findViewById(R.id.ll_list);
        view.findViewById(R.id.close_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowMenu.dismiss();
            }
        });
        for (int i = 0; i < poplists.size(); i++) {
            // Copied to a final local so each anonymous listener keeps its own row index instead
            // of the loop variable.
            final int position = i;
            LinearLayout llMenu = (LinearLayout) View.inflate(getActivity(), R.layout.itme_menu_list_group, null);
            ImageView img_menu = (ImageView) llMenu.findViewById(R.id.img_menu);
            TextView tv_menu = (TextView) llMenu.findViewById(R.id.tv_menu);
            View view_line = llMenu.findViewById(R.id.view_line);
            view_line.setBackgroundColor(getResources().getColor(R.color.text_tips_color));
            // An empty image URL marks a fixed entry, which uses its drawable id; otherwise the
            // icon is loaded from its URL through GlideUtil.
            if (StringUtils.isEmpty(poplists.get(i).getImg_url())) {
                img_menu.setImageResource(poplists.get(i).getImg_id());
            } else {
                GlideUtil.with(poplists.get(i).getImg_url(), img_menu);
            }
            tv_menu.setText(poplists.get(i).getName());
            // The last row hides its divider so no line hangs under the list.
            if (i == poplists.size() - 1) {
                view_line.setVisibility(View.GONE);
            }
            llMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindowMenu.dismiss();
                    //判断小程序服务
                    boolean b = IntentClassUtils.getServiceNameIntent(getActivity(), poplists.get(position).getName(), poplists.get(position).getBtnType());
                    if (!b) {
                        // Routing is by the displayed label, so renaming a fixed label sends it to
                        // the default branch. Server service names fall through to the default
                        // branch, which opens the entry's link in a simple web activity.
                        switch (poplists.get(position).getName()) {
                            case "发起群聊":
                                GroupCreateActivity.getInstance(getActivity());
                                break;
                            case "添加朋友":
                                FriendAddActivity.getInstance(getActivity());
                                break;
                            case "扫一扫":
                                zxingSos();
                                break;
                            default:
                                UiNavigateUtil.startSimpleWebActivity(getActivity(), poplists.get(position).getName(), poplists.get(position).getLink_url());
                                break;
                        }
                        //日志统计
                        SaveLogsPresenter.getInstance().saveUserLogs("聚聚-" + poplists.get(position).getName(), "click");
                    }
                }
            });
            ll_list.addView(llMenu);
        }
        //在底部显示
        popupWindowMenu.showAtLocation(mAddImg, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_chat_main, container, false);
        // Binding must happen before initFragment, which sets ll_3's visibility.
        ButterKnife.bind(this, view);
        // Created before initData and loadProgramSmallService, which both send requests through
        // it.
        httpProxy = new HttpProxy();
        isShowBack = getArguments().getString("isShowBack");
        initFragment();
        initData();
        loadProgramSmallService();
        if (StringUtils.isEmpty(isShowBack) || "0".equals(isShowBack)) {
            rl_back.setVisibility(View.GONE);
        } else {
            rl_back.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * 获取编辑名称并缓存为 direct_edition
     */
    private void initData() {
        // Every outcome except a 200 status with non-empty data writes the default "littleAuthor":
        // non-200 status, a parse error and a network failure alike. The "direct_edition" cache
        // key therefore always gets a value once a response or failure arrives.
        ResponsStringData resonString = new ResponsStringData() {
            @Override
            public void success(String result) {
                Log.e("success", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if ("200".equals(jsonObject.getString("status"))) {
                        String data = jsonObject.getString("data");
                        CacheManager.getInstance().saveNewByPageFlag("direct_edition", StringUtils.isEmpty(data) ? "littleAuthor" : data);
                    } else {
                        CacheManager.getInstance().saveNewByPageFlag("direct_edition", "littleAuthor");
                    }
                } catch (Exception e) {
                    CacheManager.getInstance().saveNewByPageFlag("direct_edition", "littleAuthor");
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String result) {
                CacheManager.getInstance().saveNewByPageFlag("direct_edition", "littleAuthor");
                Log.e("failure", result);
            }
        };
        httpProxy.getEditName(resonString);
    }

    /**
     * 初始化fragment
     */
    private void initFragment() {
        // The work desktop setting decides between two and three tabs and whether the third label
        // is shown.
        if (App.getInstance().isWorkDesktop()) {
            fragments = new Fragment[3];
            fragments[0] = GroupFragment.getInstance();
            fragments[1] = ContactsAllFragment.getInstance();
            fragments[2] = WorkFragment.newInstance("", "");
            ll_3.setVisibility(View.VISIBLE);
        } else {
            fragments = new Fragment[2];
            fragments[0] = GroupFragment.getInstance();
            fragments[1] = ContactsAllFragment.getInstance();
            ll_3.setVisibility(View.GONE);
        }
        // Only the first fragment is added at start; the others are added lazily by
        // replaceFragment the first time their tab is chosen.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.mFragment, fragments[0]);
        fragmentTransaction.commit();
    }

    private void replaceFragment(int lastIndex, int index) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Fragments are hidden and shown, not replaced, so each keeps its view state across tab
        // switches. Example: the first switch 0→2 adds WorkFragment and hides GroupFragment, and a
        // later 2→0 hides WorkFragment and shows GroupFragment again without recreating it.
        if (fragments[lastIndex].isAdded()) {
            transaction.hide(fragments[lastIndex]);
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.mFragment, fragments[index]);
            transaction.show(fragments[index]);
        }
        transaction.commit();
        // The plus button is hidden only on the work tab and shown on the other two.
        if(index == 2){
            mAddImg.setVisibility(View.GONE);
        }else{
            mAddImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 扫一扫
     */
    private void zxingSos() {
        // With the camera permission already granted, launches the scanner with REQUEST_CODE_SCAN.
        // Otherwise it only asks the activity for the permission and starts no scan, so the user
        // must choose scan again after granting.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(getActivity(), TestScanActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SCAN);
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 3);
        }
    }

    /**
     * 加群邀请链接
     */
    public void joinGroup(final String groupId) {
        // A 200 status with data "joined" opens the group chat for groupId, a 200 with any other
        // data shows the private-group toast, and any other status shows the server's message.
        // Parse errors and request failures show nothing.
        ResponsStringData resonString = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optInt("status") == 200) {
                        if (jsonObject.getString("data").equals("joined")) {
                            ChatActivity.getInstance(getActivity(), "", groupId);//进群成功
                        } else {
                            ToastUtil.show("对不起，该群为私有群");
                        }
                    } else {
                        ToastUtil.show(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void failure(String result) {

            }
        };
        httpProxy.joinGroup(groupId, resonString);
    }

    /**
     * 加载小服务
     */
    public void loadProgramSmallService() {
        HashMap<String, String> paramsMap = new HashMap<>();
        // "chat_button" selects the services configured for this popup; serviceId is sent empty.
        paramsMap.put("positionId", "chat_button");
        paramsMap.put("serviceId", "");
        ResponsStringData smallServiceCallback = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if ("200".equals(jsonObject.getString("status"))) {
                        // getJSONArray throws when data is missing or not an array; the exception
                        // is caught below and smallServiceEntity keeps its previous value. Gson
                        // maps the whole response object, so the entity's data field receives the
                        // "data" array.
                        if (jsonObject.getJSONArray("data") != null && jsonObject.getJSONArray("data").length() != 0) {
                            Gson gson = new Gson();
                            smallServiceEntity = gson.fromJson(jsonObject.toString(), new TypeToken<SmallServiceEntity>() {
                            }.getType());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String result) {

            }
        };
        httpProxy.coreSmallPositionConfig(paramsMap, smallServiceCallback);
    }

    /**
     * 食堂签到
     * @param token
     */
    public void repastSignIn(final String token) {
        // The token parameter is the full sign-in URL built in onActivityResult. This response
        // uses "code" and "msg" keys, unlike the "status" and "message" keys of the other calls.
        // On 200 with non-empty data, that data is opened as a web page.
        ResponsStringData resonString = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    Logger.d("canteen", result);
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optInt("code") == 200) {
                        if (!StringUtils.isEmpty(jsonObject.getString("data"))) {//成功跳转链接
                            UiNavigateUtil.startAboutWebActivity(getActivity(), "", jsonObject.getString("data"), "");
                        }
                    } else {
                        ToastUtil.show(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void failure(String result) {

            }
        };
        httpProxy.repastSignIn(token, resonString);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the JMessageClient login is retried each time the fragment
        // comes back.
        loginJG();
    }

    private void loginJG() {
        // The business user id with hyphens removed serves as both user name and password; the
        // result is only logged.
        JMessageClient.login(LoginKeyUtil.getBizUserId().replace("-", ""), LoginKeyUtil.getBizUserId().replace("-", ""), new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                Log.e("login", "登录极光" + responseCode + "  : " + responseMessage);
            }
        });
    }
    /**
     * 平台统一扫码跳转
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Only successful scanner results are handled. The branches are tested in order and
            // the first match wins, so, for example, content starting with "canteen" never reaches
            // the group-join check. Any exception in the string handling is only printed.
            if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String content = data.getStringExtra("codedContent");
                    Log.i("content","content = "+content);
                    if (StringUtils.isEmpty(content)) {
                        ToastUtil.show("扫描数据为空");
                    } else if (content.startsWith("canteen")) {//食堂签到
                        if (!StringUtils.isEmpty(LoginKeyUtil.getUserMobile())) {
                            String url = content.replaceFirst("canteen", "http");
                            if (content.contains("?")) {
                                url = url + "&phone=" + LoginKeyUtil.getUserMobile();
                            } else {
                                url = url + "?phone=" + LoginKeyUtil.getUserMobile();
                            }
                            repastSignIn(url);
                        } else {
                            // With no mobile number stored, logged-in users are asked to bind a
                            // phone and others to log in by phone.
                            if (LoginKeyUtil.isLogin()) {
                                ToastUtil.show("请绑定手机");
                            } else {
                                ToastUtil.show("请手机登陆");
                            }
                        }
                    } else if (content.contains("shareBusinessCard.html?id=") || content.contains("QRCodeType=homepage")) {//个人主页二维码分享
                        // Example:
                        // "…shareBusinessCard.html?id=abc&addFriend=1&QRCodeType=homepage" loses
                        // its marker, the text after "?id=" gives "abc&addFriend=1", and the split
                        // below leaves "abc" as the user id.
                        String url = content.replace("&QRCodeType=homepage", "");
                        String newUrl = url.substring(url.indexOf("?id=") + 4, url.length());
                        if (newUrl.contains("&addFriend=1")) {//分享链接上添加加好友标签
                            String[] spurl = newUrl.split("&");
                            newUrl = spurl[0];
                        }
                        Log.i("userId", newUrl);
                        UiNavigateUtil.startAuthorActivity(getActivity(), newUrl, "", "follow");//获取授权信息展示到个人主页
                    }else if(content.startsWith("appback:request:orgQrcodeAuth:/admin/userAdmin/isAdminOfUser.") || content.contains("companyUserLogin")){//扫码登录
                        // Removing the prefix leaves the token. Content matched only by
                        // "companyUserLogin" doesn't carry the prefix, so it is passed on
                        // unchanged.
                        String token = content.replace("appback:request:orgQrcodeAuth:/admin/userAdmin/isAdminOfUser.","");
                        http_code_to_value(token);

                    }
                    else if (content.contains("?groupId=") || content.contains("QRCodeType=joinGroup")) {//群二维码分享
                        String url = content.replace("&QRCodeType=joinGroup", "");//去除标识
                        if (!LoginKeyUtil.isLogin()) {
                            ToastUtil.show("亲，请先登录哟~");
                        } else {
                            // Example: "x?groupId=42&QRCodeType=joinGroup" has its marker removed,
                            // then splits to "42". Everything after "groupId=" is passed to
                            // joinGroup.
                            String[] spurl = url.split("groupId=");
                            if (spurl.length > 1)
                                joinGroup(spurl[1]);
                        }
                    } else {
                        // Only links to the one news server get the business user id appended,
                        // with "&" or "?" chosen the same way as the canteen phone. All other
                        // content, including text that is not a URL, opens as-is in
                        // SimpleWebActivity.
                        if (isNewsServerUrl(content)) {
                            if (content.contains("?"))
                                content = content + "&userid=" + LoginKeyUtil.getBizUserId();
                            else
                                content = content + "?userid=" + LoginKeyUtil.getBizUserId();
                        }
                        Intent intent = new Intent(getActivity(), SimpleWebActivity.class);
                        intent.putExtra("url", content);//跳转到通用页面
                        intent.putExtra("isShareClose", 0);
                        startActivity(intent);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Matches only the http scheme (case-insensitive), one fixed host and an explicit port 8082. A
     * URL without a port gets -1 from getPort and does not match, and neither does https.
     */
    private static boolean isNewsServerUrl(String url) {
        Uri uri = Uri.parse(url);
        return "http".equalsIgnoreCase(uri.getScheme())
                && "news.example".equalsIgnoreCase(uri.getHost())
                && uri.getPort() == 8082;
    }

    /**
     * 扫码Token转 value
     * @param token
     */
    public void http_code_to_value(String token){
        // Sends the business user id and the scanned token as a JSON string built with fastjson. A
        // 200 status shows a login-success toast and any other status shows the server message;
        // parse errors and failures show nothing.
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optInt("status") == 200) {
                        ToastUtil.show("登录成功");
                    } else {
                        ToastUtil.show(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                }
            }
            @Override
            public void failure(String result) {

            }
        };
        HashMap<String, Object> submap = new HashMap<>();
        submap.put("userId", LoginKeyUtil.getBizUserId());
        submap.put("tokenString", token);
        httpProxy.ScanCodeToValue(JSON.toJSONString(submap), callback);
    }

}
