/*
 * Each public method sends one request through a single HttpProxy and handles the reply in a
 * callback. Replies are parsed with org.json or Gson, status 200 is required, and the result goes
 * either to CacheManager under a fixed key or to the IMainView. Failures are mostly dropped, so a
 * cached value stays as it was when a request fails. A few methods read only local state: the IM
 * client's conversations and push messages stored per user in PreferenceHelper. Methods that show
 * a progress dialog hide it on both success and failure.
 */
package com.galmera.dailynews.presenter;

import android.os.Environment;
import android.util.Log;

import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.DonwloadSaveImg;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.TokenUtils;
import com.ellalin.BaseUtils.VersionUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.App;
import com.galmera.dailynews.MainActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.entity.TopMenuBean;
import com.galmera.dailynews.entity.tabBean;
import com.galmera.dailynews.interfaces.IMainView;
import com.galmera.dailynews.message.HbbMessage;
import com.galmera.dailynews.poplist.popEntity;
import com.galmera.dailynews.util.StringUtils;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.api.BasicCallback;

/**
 * Loads what the main screen needs from the server (bottom tabs, top menus, publish menu, search
 * hints, comment tips, share settings, theme, version, activity pages, the 融媒号 state) and keeps
 * the shared parts in CacheManager under the keys the screens read. Results that change the
 * screen go to the IMainView.
 */
public class MainPresenter {

    private static final String TAG = "MainPresenter";
    /**
     * Tab icons are stored here. The path is fixed when the class loads, so it follows the
     * external storage directory as it was at that time.
     */
    private static final String THEME_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.themeimage/";

    /**
     * Receives every result meant for the screen. It is set once in the constructor and called
     * without null checks, so it must not be null.
     */
    private IMainView mainView;
    private MainActivity activity;
    /**
     * One proxy serves every request of this presenter.
     */
    private HttpProxy httpProxy = new HttpProxy();

    public MainPresenter(IMainView mainView) {
        this.mainView = mainView;
    }

    public void setActivity(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Signs the user in to the IM service when it is not signed in yet.
     */
    public void JimLoginCheak() {
        // Nothing is done for a guest, or when the IM client already reports its own user info.
        if (!LoginKeyUtil.isLogin() || JMessageClient.getMyInfo() != null) {
            return;
        }
        // The business user id with its hyphens removed is both the IM user name and the password;
        // for example, an id a-b-c logs in as abc with password abc.
        String imId = LoginKeyUtil.getBizUserId().replace("-", "");
        JMessageClient.login(imId, imId, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                // The result code and text are only logged; a failed login is not retried here.
                Log.e(TAG, "JMessage login " + i + " " + s);
            }
        });
    }

    /**
     * True when a single chat has unread messages.
     */
    public boolean loadConver() {
        List<Conversation> list = JMessageClient.getConversationList();
        if (list != null) {
            for (Conversation conversation : list) {
                // Group chats are ignored, and the first single chat with an unread count above
                // zero ends the search.
                if (conversation.getType() == ConversationType.single && conversation.getUnReadMsgCnt() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Tells the view when a stored push message of the user is still unread.
     */
    public void getMsg() {
        // Messages are stored per user under "pushmsg" plus the user id, and each one is a JSON
        // string with a time field.
        List<String> messages = PreferenceHelper.getList("pushmsg" + LoginKeyUtil.getBizUserId());
        for (String str : messages) {
            try {
                String time = new JSONObject(str).optString("time");
                // A message counts as read when CacheManager marks its time plus "_xx" as read.
                // The view is told once, at the first unread message, and a message that fails to
                // parse is skipped.
                if (!CacheManager.getInstance().isDetailRead(time + "_xx")) {
                    mainView.getMsgSuccess();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offers the page of the latest activity push message of the user.
     */
    public void getActivityMsg() {
        List<String> messages = PreferenceHelper.getList("pushActivity" + LoginKeyUtil.getBizUserId());
        if (messages == null || messages.isEmpty()) {
            return;
        }
        try {
            // Only the last stored message is used. Its newid field holds a second JSON object as
            // text, which carries htmlUrl, thirdPartyType and jumpUrl.
            JSONObject last = new JSONObject(messages.get(messages.size() - 1));
            JSONObject extra = new JSONObject(last.optString("newid"));
            String htmlUrl = extra.optString("htmlUrl");
            // Without an htmlUrl, nothing is offered.
            if (!StringUtils.isEmpty(htmlUrl)) {
                mainView.getActivityMsgSuccess(htmlUrl, extra.optString("thirdPartyType"), extra.optString("jumpUrl"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for the latest activity page and hands it to the screen.
     */
    public void getActivityMessage(final MainActivity mainActivity) {
        // Unlike the other methods, this one hands its result to the given activity rather than to
        // mainView. The data object is mapped to HbbMessage with Gson.
        httpProxy.getActivityMessage(new ResponsStringData() {
            @Override
            public void success(String s) {
                try {
                    JSONObject j = new JSONObject(s);
                    if (j.optInt("status") == 200 && j.optJSONObject("data") != null) {
                        HbbMessage message = new Gson().fromJson(j.getString("data"), HbbMessage.class);
                        mainActivity.getActivityMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String s) {
            }
        });
    }

    public void checkVersion() {
        httpProxy.checkVersion(new ResponsStringData() {
            @Override
            public void success(String s) {
                try {
                    JSONObject j = new JSONObject(s);
                    // Anything other than status 200 with a data object is ignored.
                    if (j.optInt("status") != 200 || j.optJSONObject("data") == null) {
                        return;
                    }
                    JSONObject data = j.getJSONObject("data");
                    String versionNum = data.optString("versionNum");
                    int localVersion = VersionUtil.getLocalVersion(App.getInstance().getBaseContext());
                    // An update is offered only when versionNum is an integer strictly greater
                    // than the installed version code. For example, server 42 against local 41
                    // offers an update, 41 against 41 does not, and a non-numeric value is
                    // ignored.
                    if (StringUtils.isInteger(versionNum) && Integer.parseInt(versionNum) > localVersion) {
                        mainView.checkVersionSuccess(versionNum, data.optString("versionDes"),
                                data.optString("url"), data.optString("hasForcedUpdate"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String s) {
            }
        });
    }

    /**
     * Search hints for the search bar.
     */
    public void loadSearch() {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", "search");
        httpProxy.loadSearch(params, new ResponsStringData() {
            @Override
            public void success(String s) {
                // The raw reply is handed to the view without checking its status.
                mainView.loadSearchSuccess(s);
            }

            @Override
            public void failure(String s) {
                mainView.loadSearchFail();
            }
        });
    }

    /**
     * The hint shown in comment boxes, kept as "commentTips".
     */
    public void loadCommentTips() {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", "commentTips");
        // This uses the search endpoint with code commentTips. Only the remarks of the first data
        // entry is kept, and an empty list leaves the cached tip unchanged.
        httpProxy.loadSearch(params, new ResponsStringData() {
            @Override
            public void success(String s) {
                try {
                    JSONObject j = new JSONObject(s);
                    JSONArray data = j.optJSONArray("data");
                    if (j.optInt("status") == 200 && data != null && data.length() > 0) {
                        CacheManager.getInstance().saveNewByPageFlag("commentTips", data.getJSONObject(0).optString("remarks"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String s) {
            }
        });
    }

    /**
     * The entries of the publish menu, kept as "##publishMenus".
     */
    public void getPublishMenus() {
        HashMap<String, String> params = new HashMap<>();
        httpProxy.getPublishMenus(params, new ResponsStringData() {
            @Override
            public void success(String s) {
                try {
                    JSONObject j = new JSONObject(s);
                    JSONArray data = j.optJSONArray("data");
                    if (j.optInt("status") != 200 || data == null) {
                        return;
                    }
                    List<popEntity> list = new ArrayList<>();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject item = data.getJSONObject(i);
                        // Every entry gets the same local icon resource; the server supplies the
                        // name, image, link, button type and paraUrl.
                        list.add(new popEntity(R.mipmap.icon_menu_wtuwen, item.optString("functionName"), item.optString("imgUrl"),
                                item.optString("linkUrl"), item.optString("btnType"), item.optString("paraUrl")));
                    }
                    // An empty data list stores an empty string, which clears the cached menu. A
                    // non-200 status or missing data leaves the old menu in place.
                    CacheManager.getInstance().saveNewByPageFlag("##publishMenus", list.isEmpty() ? "" : new Gson().toJson(list));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String s) {
            }
        });
    }

    /**
     * Gets a visitor id and signs in with it.
     */
    public void loadUserOnlyId() {
        // The common token parameters are sent, plus deviceType 1.
        HashMap<String, String> params = TokenUtils.getParams();
        params.put("deviceType", "1");
        httpProxy.loadUserOnlyId(params, new ResponsStringData() {
            @Override
            public void success(String s) {
                try {
                    // A reply carrying both TokenUtils markers means the token must first be taken
                    // from this reply. The same request is then sent again, building its
                    // parameters anew.
                    if (s.contains(TokenUtils.RESPSIGN) && s.contains(TokenUtils.CODE)) {
                        TokenUtils.getToken(s);
                        loadUserOnlyId();
                    } else {
                        JSONObject j = new JSONObject(s);
                        if ("200".equals(j.getString("status"))) {
                            // On status 200, the id inside data is passed to
                            // LoginKeyUtil.lgoinAsYouke.
                            LoginKeyUtil.lgoinAsYouke(new JSONObject(j.getString("data")).getString("id"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String s) {
            }
        });
    }

    public void getAppNDSIp(MainActivity mainActivity) {
        httpProxy.getAppNDSIp(new ResponsStringData() {
            @Override
            public void success(String s) {
            }

            @Override
            public void failure(String s) {
            }
        });
    }

    /**
     * Refreshes the cached bottom tabs ("##mianTab") and fetches their icons.
     */
    public void initTab() {
        httpProxy.getTab(new HashMap<String, String>(), new ResponsStringData() {
            @Override
            public void success(String s) {
                tabBean bean = new Gson().fromJson(s, tabBean.class);
                // The reply is stored only when it parses with status 200 and holds at least one
                // tab. In that case initTabData resolves the icon paths, and nothing reaches the
                // view.
                if (bean == null || bean.getStatus() != 200 || bean.getData() == null || bean.getData().size() < 1) {
                    return;
                }
                // The raw reply is cached, not the bean whose local paths initTabData sets.
                CacheManager.getInstance().saveNewByPageFlag("##mianTab", s);
                initTabData(bean);
            }

            @Override
            public void failure(String s) {
            }
        });
    }

    /**
     * Loads the bottom tabs for the screen; flag, when given, is the server to ask.
     */
    public void getTab(String flag) {
        // One callback serves both server choices. An unparsable reply, a non-200 status and an
        // empty tab list all end in getTabFail.
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String s) {
                tabBean bean = null;
                try {
                    bean = new Gson().fromJson(s, tabBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bean == null || bean.getStatus() != 200 || bean.getData() == null || bean.getData().size() < 1) {
                    mainView.getTabFail();
                    return;
                }
                // The raw reply is cached before the view receives the bean.
                CacheManager.getInstance().saveNewByPageFlag("##mianTab", s);
                mainView.getTabSuccess(bean);
            }

            @Override
            public void failure(String s) {
                mainView.getTabFail();
            }
        };
        // An empty flag uses the proxy's default getTab; otherwise flag is passed to the overload
        // that takes it.
        if (StringUtils.isEmpty(flag)) {
            httpProxy.getTab(new HashMap<String, String>(), callback);
        } else {
            httpProxy.getTab(flag, new HashMap<String, String>(), callback);
        }
    }

    /**
     * Points each tab and theme icon at its copy under .themeimage, fetching copies not there yet.
     */
    public void initTabData(tabBean bean) {
        if (bean == null || bean.getData() == null) {
            return;
        }
        // Local paths are set on the given bean in place, so the caller's bean object carries them
        // afterwards.
        for (tabBean.Data data : bean.getData()) {
            if (!StringUtils.isEmpty(data.getImgUrl())) {
                // The file name is the text after the last slash; for example, a/b/tab.png gives
                // tab.png, and a url without a slash keeps its whole text because lastIndexOf
                // gives -1.
                String name = data.getImgUrl().substring(data.getImgUrl().lastIndexOf("/") + 1);
                data.setLocalFilePath(localCopy(data.getImgUrl(), name));
            }
            if (data.getSubjects() == null) {
                continue;
            }
            for (tabBean.subjectsBean subjectsBean : data.getSubjects()) {
                if (StringUtils.isEmpty(subjectsBean.getSubjectImgUrl())) {
                    continue;
                }
                String name = subjectsBean.getSubjectImgUrl().substring(subjectsBean.getSubjectImgUrl().lastIndexOf("/") + 1);
                // Subject icons also record their bare file name, while tab icons keep only the
                // path.
                subjectsBean.setFileName(name);
                subjectsBean.setLocalFilePath(localCopy(subjectsBean.getSubjectImgUrl(), name));
            }
        }
    }

    /**
     * Files are matched by name only, so two urls ending in the same name share one file, and a
     * file that exists is not fetched again. The path is returned whether or not the file exists
     * yet.
     */
    private static String localCopy(String url, String name) {
        File file = new File(THEME_DIR + name);
        if (!file.exists()) {
            DonwloadSaveImg.donwloadImg(url, name);
        }
        return file.getAbsolutePath();
    }

    /**
     * Refreshes the cached top menus ("##newTopMenu").
     */
    public void initTopMenu() {
        // Any reply is cached as it is, without checking status or parsing, unlike getTopMenu.
        httpProxy.getTopMenu(new HashMap<String, String>(), new ResponsStringData() {
            @Override
            public void success(String s) {
                CacheManager.getInstance().saveNewByPageFlag("##newTopMenu", s);
            }

            @Override
            public void failure(String s) {
            }
        });
    }

    /**
     * Loads the top menus for the screen and keeps them as "##newTopMenu".
     */
    public void getTopMenu() {
        httpProxy.getTopMenu(new HashMap<String, String>(), new ResponsStringData() {
            @Override
            public void success(String s) {
                try {
                    TopMenuBean bean = new Gson().fromJson(s, TopMenuBean.class);
                    // The menus are cached and shown only when the reply maps to a bean with data;
                    // status is not checked here.
                    if (bean != null && bean.getData() != null) {
                        CacheManager.getInstance().saveNewByPageFlag("##newTopMenu", s);
                        mainView.getTopMenuSuccess(bean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String s) {
            }
        });
    }

    /**
     * The advert of the share panel, kept as "shareAD".
     */
    public void getShareAd() {
        HashMap<String, String> params = new HashMap<>();
        params.put("positionId", "16");//广告位ID
        httpProxy.loadShareAd(params, new ResponsStringData() {
            @Override
            public void success(String s) {
                // The reply is kept only with status 200 and a non-empty data list; see
                // saveWhenData.
                saveWhenData("shareAD", s);
            }

            @Override
            public void failure(String s) {
            }
        });
    }

    /**
     * The share channels, kept as "shareMenu".
     */
    public void getShareMenu() {
        httpProxy.getShareMenu(new HashMap<String, String>(), new ResponsStringData() {
            @Override
            public void success(String s) {
                // Same rule as the share advert: the reply is stored only with status 200 and a
                // non-empty list.
                saveWhenData("shareMenu", s);
            }

            @Override
            public void failure(String s) {
            }
        });
    }

    /**
     * On status 200 the reply is kept under the key when its data list has entries, else the key
     * is emptied.
     */
    private static void saveWhenData(String key, String s) {
        try {
            JSONObject j = new JSONObject(s);
            // getString throws when status is missing, so such a reply is caught and nothing is
            // stored. Status is compared as text, so both "200" and 200 in the JSON match.
            if ("200".equals(j.getString("status"))) {
                JSONArray data = j.optJSONArray("data");
                // A reply with status 200 but no entries stores an empty string, so a removed
                // advert or channel list is cleared from the cache too.
                CacheManager.getInstance().saveNewByPageFlag(key, data != null && data.length() > 0 ? s : "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void findThemeConfig() {
        HashMap<String, String> map = new HashMap<>();
        // The theme is requested for the current area. A parsed config replaces the one App holds;
        // otherwise the old one stays.
        map.put("areaId", HttpRequest.getAreaId());
        httpProxy.findThemeConfig(map, new ResponsStringData() {
            @Override
            public void success(String s) {
                try {
                    JSONObject j = new JSONObject(s);
                    // data must be non-empty text. optString turns an object into its JSON text,
                    // which is then mapped to ThemeConfigBean.
                    if ("200".equals(j.getString("status")) && !StringUtils.isEmpty(j.optString("data"))) {
                        com.galmera.dailynews.entity.ThemeConfigBean themeConfigBean =
                                new Gson().fromJson(j.getString("data"), com.galmera.dailynews.entity.ThemeConfigBean.class);
                        if (themeConfigBean != null) {
                            App.getInstance().setThemeConfigBean(themeConfigBean);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String s) {
            }
        });
    }

    /**
     * The columns of a column tab, kept as "##columTab" + columTab.
     */
    public void loadColumn(final String columTab) {
        httpProxy.httpGetColums(columTab, new ResponsStringData() {
            @Override
            public void success(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getString throws when data is absent, which skips caching. Only the data
                    // text is stored, whereas the tab and top-menu keys keep the whole reply.
                    String data = jsonObject.getString("data");
                    if (jsonObject.getInt("status") == 200 && !StringUtils.isEmpty(data)) {
                        CacheManager.getInstance().saveNewByPageFlag("##columTab" + columTab, data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String s) {
            }
        });
    }

    /**
     * Checks whether the user has a 融媒号: without a phone number the view asks for one, without
     * the account it offers to open one.
     */
    public void checkRMH() {
        HashMap<String, String> params = new HashMap<>();
        // The user id is sent with the check request.
        params.put("userId", LoginKeyUtil.getBizUserId());
        // The dialog is hidden on both success and failure.
        mainView.showDialog();
        httpProxy.rmhCheck(new ResponsStringData() {
            @Override
            public void success(String s) {
                mainView.hideDialog();
                try {
                    JSONObject j = new JSONObject(s);
                    // Status 200 means nothing more is shown. Any other status leads to one of the
                    // two dialogs.
                    if (j.optInt("status") == 200) {
                        return;
                    }
                    // The choice of dialog depends only on the locally stored mobile number, not
                    // on the reply.
                    if (StringUtils.isEmpty(LoginKeyUtil.getUserMobile())) {
                        mainView.showPhoneDlg();
                    } else {
                        mainView.showOpenDlg();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String s) {
                mainView.hideDialog();
            }
        }, params);
    }

    public void openRMH() {
        mainView.showDialog();
        httpProxy.rmhOpen(new ResponsStringData() {
            @Override
            public void success(String s) {
                mainView.hideDialog();
                // The server's message text, if any, is shown whatever the status.
                showMessage(s);
            }

            @Override
            public void failure(String s) {
                mainView.hideDialog();
            }
        });
    }

    /**
     * Binds the phone number to the user's 融媒号, then offers to open the account.
     */
    public void bindPhone(String phone) {
        mainView.showDialog();
        httpProxy.rmhBind(phone, new ResponsStringData() {
            @Override
            public void success(String s) {
                mainView.hideDialog();
                try {
                    // Only status 200 moves on to the open dialog; otherwise the server's message
                    // is shown as a toast.
                    if (new JSONObject(s).optInt("status") == 200) {
                        mainView.showOpenDlg();
                    } else {
                        showMessage(s);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String s) {
                mainView.hideDialog();
            }
        });
    }

    /**
     * Nothing is shown when the reply has no message or does not parse.
     */
    private static void showMessage(String s) {
        try {
            String message = new JSONObject(s).optString("message");
            if (!StringUtils.isEmpty(message)) {
                com.ellalin.BaseUtils.ToastUtil.show(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
