/*
 * Routes a tapped service entry to the screen or external target it describes. smallStartIntent
 * reads the entry's locationUrl and picks one destination: it may post a column-switch event on
 * EventBus, start an activity through an Intent, or call UiNavigateUtil, WXAppletsUtils or
 * openAppUtils. An unknown value does nothing. gotoSmall is the outer entry point. It checks h5Url
 * for a group marker first, then hands any entry with a locationUrl to smallStartIntent, and
 * otherwise builds query-string URLs and opens SimpleWebActivity. Each method has two overloads,
 * one for SmallEntiry and one for SmallServiceEntity.SmallEntiry, and both follow the same steps.
 */
package com.ellalin.BaseUtils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.http.HttpRequest;
import com.ellalin.ui.SimpleWebActivity;
import com.galmera.dailynews.App;
import com.galmera.dailynews.author.bean.SmallEntiry;
import com.galmera.dailynews.content.NewInfoActivity;
import com.galmera.dailynews.content.entity.EventBussBean;
import com.galmera.dailynews.group.GroupChatActivity;
import com.galmera.dailynews.newswork.NewsWorkMessageActivity;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.ui.ydmain.NewHotListActivity;
import com.galmera.dailynews.ui.ydmain.TagListActivity;
import com.galmera.dailynews.util.AddSmallLogUtil;
import com.galmera.dailynews.util.LocationUtils;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.WXAppletsUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds only static helpers and keeps no state. Each call reads the given entity plus global
 * login, location and request values.
 */
public class SmallIntentUtils {


    /**
     * Dispatches on entity.getLocationUrl() using exact, case-sensitive string matches, and the
     * first matching branch alone decides the target. columId is the current tab key: it locates
     * the cached column list and is also passed last to UiNavigateUtil.getServiceNameIntent.
     */
    public static void smallStartIntent(Activity context, String columId, SmallEntiry entity) {

        // Any exception thrown during dispatch, including one caused by a null entity, is caught
        // by the outer handler, and the method then returns without opening anything.
        try {
            if ("columnPage".equals(entity.getLocationUrl())) {
                //根据栏目id进行跳转

                List<Colum> columList = new ArrayList<>();
                // The cache key joins the fixed prefix with columId, so a columId of 12 reads the
                // entry stored under ##columTab12. An empty result skips the in-place switch
                // below.
                String json = CacheManager.getInstance().readNewByPageFlag("##columTab" + columId);
                Logger.d("getClass", "" + context.getClass().getName());
                // The in-place column switch is tried only when the caller's runtime class name
                // equals the MainActivity name exactly. A subclass has a different name and falls
                // through to the navigation below.
                if (!TextUtils.isEmpty(json) && context != null && context.getClass().getName().equals("com.galmera.dailynews.MainActivity")) {
                    try {
                        // The anonymous TypeToken subclass keeps the generic element type, so Gson
                        // builds Colum objects instead of plain maps.
                        Type type = new TypeToken<ArrayList<Colum>>() {
                        }.getType();
                        columList.addAll((ArrayList<Colum>) new Gson().fromJson(json, type));
                        // The target column id is compared with each cached Colum id, ignoring
                        // case. For example, a target of abc matches a cached id of ABC.
                        if (entity.getLocationParamMap() != null && !StringUtils.isEmpty(entity.getLocationParamMap().getColumnId())) {
                            Logger.e("smallStartIntent111", "---" + entity.getLocationParamMap().getColumnId());
                            for (int i = 0; i < columList.size(); i++) {
                                if (StringUtils.equalsIgnoreCase(entity.getLocationParamMap().getColumnId(), columList.get(i).getId())) {
                                    Logger.e("smallStartIntent222", columList.get(i).getId() + "---" + entity.getLocationParamMap().getColumnId());
                                    // On the first match, a TAG_PROGRAM_TO_COLUMN event carrying
                                    // the column id is posted on the default EventBus. The column
                                    // change is left to its subscribers instead of starting a new
                                    // screen.
                                    EventBussBean bus = new EventBussBean(EventBussBean.TAG_PROGRAM_TO_COLUMN);
                                    bus.setMessage(entity.getLocationParamMap().getColumnId());
                                    EventBus.getDefault().post(bus);
                                    // Returning here ends the method, so a tap that posted the
                                    // event does not also navigate a second time.
                                    return;
                                }
                            }
                        }
                    } catch (Exception e) {
                        // If the cached JSON fails to parse, only the stack trace is printed.
                        // Control then continues to the normal navigation below, as if no column
                        // had matched.
                        e.printStackTrace();
                    }
                }
                // The manager id is logged as an empty string when there is no param map, so this
                // line cannot fail on a missing map.
                Logger.e("smallStartIntent333", "---" + (entity.getLocationParamMap() != null ? entity.getLocationParamMap().getManaerId() : ""));

                // This is a three-way choice made when no cached column matched. A non-empty wxId
                // opens the applet at wxPath. Otherwise, a missing param map or a missing banner
                // passes the raw h5Url. Otherwise, the whole param map is serialized to JSON.
                if (entity.getLocationParamMap() != null && !StringUtils.isEmpty(entity.getLocationParamMap().getWxId())) {
                    WXAppletsUtils.openWXApplets(context, entity.getLocationParamMap().getWxId(), entity.getLocationParamMap().getWxPath());
                } else if (entity.getLocationParamMap() == null || entity.getLocationParamMap().getBanner() == null) {
                    // The numeric id becomes text by concatenation with an empty string. The
                    // column and manager ids fall back to empty strings when the param map is
                    // absent.
                    UiNavigateUtil.getServiceNameIntent(context, entity.getH5Url(), entity.getId() + "", entity.getTitle(), entity.getLocationParamMap() != null ? entity.getLocationParamMap().getColumnId() : "", entity.getLocationParamMap() != null ? entity.getLocationParamMap().getManaerId() : "", columId);
                } else {
                    // This branch is reached only with a non-null param map, so the receiving
                    // method gets the map's JSON text in the position where the other branch
                    // passes h5Url.
                    UiNavigateUtil.getServiceNameIntent(context, new Gson().toJson(entity.getLocationParamMap() == null ? "" : entity.getLocationParamMap()), entity.getId() + "", entity.getTitle(), entity.getLocationParamMap() != null ? entity.getLocationParamMap().getColumnId() : "", entity.getLocationParamMap() != null ? entity.getLocationParamMap().getManaerId() : "", columId);
                }

            } else if ("tag".equals(entity.getLocationUrl())) {
                //如果是标签跳转
                if (entity.getLocationParamMap() != null) {
                    // Tag targets open TagListActivity with the column id, title and tag id.
                    // isTagToColumn is put as the string 1, not a boolean, so the receiver must
                    // read it as a string. Without a param map, nothing opens.
                    Intent intentTag = new Intent(context, TagListActivity.class);
                    intentTag.putExtra("columnId", entity.getLocationParamMap().getColumnId());
                    intentTag.putExtra("title", entity.getTitle());
                    intentTag.putExtra("id", entity.getLocationParamMap().getTagId());
                    intentTag.putExtra("isTagToColumn", "1");
                    context.startActivity(intentTag);
                }
            } else if ("contentDetailPage".equals(entity.getLocationUrl())) {
                //如果是详情跳转
                if (entity.getLocationParamMap() != null) {
                    // Detail targets pass the content id under ID and the column id under
                    // COLUMNID. These upper-case keys must match the keys NewInfoActivity reads.
                    Intent intent = new Intent(context, NewInfoActivity.class);
                    intent.putExtra("ID", entity.getLocationParamMap().getId());
                    intent.putExtra("COLUMNID", entity.getLocationParamMap().getColumnId());
                    context.startActivity(intent);
                }
            } else if ("specia".equals(entity.getLocationUrl())) {
                if (entity.getLocationParamMap() != null) {
                    // The column and parent content ids come from the param map, and the last
                    // argument is always an empty string.
                    UiNavigateUtil.startSpecialHomeActivity(context,entity.getLocationParamMap().getColumnId(),entity.getLocationParamMap().getParentContentId(),"");
                }
            }
            else if ("hotRank".equals(entity.getLocationUrl())) {
                // Unlike the other branches, hotRank still navigates without a param map. It then
                // uses an empty column id together with the entry title.
                NewHotListActivity.getInstance(context,entity.getLocationParamMap() != null && !StringUtils.isEmpty(entity.getLocationParamMap().getColumnId()) ? entity.getLocationParamMap().getColumnId() : "",entity.getTitle());
            } else if ("wxprograme".equals(entity.getLocationUrl())) {
                //如果是微信小程序跳转
                if (entity.getLocationParamMap() != null && !StringUtils.isEmpty(entity.getLocationParamMap().getWxId())) {
                    // Applet targets need a non-empty wxId. Without one, the tap is ignored and
                    // the user gets no feedback.
                    WXAppletsUtils.openWXApplets(context, entity.getLocationParamMap().getWxId(), entity.getLocationParamMap().getWxPath());
                }
            } else if ("three_app".equals(entity.getLocationUrl())) {
                //如果是三方应用跳转
                if (entity.getLocationParamMap() != null && !StringUtils.isEmpty(entity.getLocationParamMap().getThreeUrlForAndroid())) {
                    // Third-party targets use only the Android-specific address. When it is empty,
                    // no launch happens.
                    openAppUtils.launchapp(context, entity.getLocationParamMap().getThreeUrlForAndroid());
                }
            }else if ("location://job-myContactList".equals(entity.getLocationUrl())) {
                // This value is matched as a whole string, prefix included, and opens
                // NewsWorkMessageActivity with 0 as its second argument.
                NewsWorkMessageActivity.getInstance(context,0);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Performs the same dispatch as the overload above, for the nested
     * SmallServiceEntity.SmallEntiry type. A change to any branch in one overload needs the same
     * change in the other to keep both entry types routing alike.
     */
    public static void smallStartIntent(Activity context, String columId, SmallServiceEntity.SmallEntiry entity) {

        try {
            if ("columnPage".equals(entity.getLocationUrl())) {
                //根据栏目id进行跳转

                List<Colum> columList = new ArrayList<>();
                // Uses the same cache key rule as above: ##columTab followed by columId.
                String json = CacheManager.getInstance().readNewByPageFlag("##columTab" + columId);
                Logger.d("getClass", "" + context.getClass().getName());
                // The class-name check applies here as well, so only an exact MainActivity caller
                // can switch columns in place.
                if (!TextUtils.isEmpty(json) && context != null && context.getClass().getName().equals("com.galmera.dailynews.MainActivity")) {
                    try {
                        Type type = new TypeToken<ArrayList<Colum>>() {
                        }.getType();
                        columList.addAll((ArrayList<Colum>) new Gson().fromJson(json, type));
                        if (entity.getLocationParamMap() != null && !StringUtils.isEmpty(entity.getLocationParamMap().getColumnId())) {
                            Logger.e("smallStartIntent111", "---" + entity.getLocationParamMap().getColumnId());
                            for (int i = 0; i < columList.size(); i++) {
                                if (StringUtils.equalsIgnoreCase(entity.getLocationParamMap().getColumnId(), columList.get(i).getId())) {
                                    Logger.e("smallStartIntent222", columList.get(i).getId() + "---" + entity.getLocationParamMap().getColumnId());
                                    EventBussBean bus = new EventBussBean(EventBussBean.TAG_PROGRAM_TO_COLUMN);
                                    bus.setMessage(entity.getLocationParamMap().getColumnId());
                                    EventBus.getDefault().post(bus);
                                    // Ends the method after the EventBus post, so the fallback
                                    // navigation below runs only when no cached column id matched.
                                    return;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Logger.e("smallStartIntent333", "---" + (entity.getLocationParamMap() != null ? entity.getLocationParamMap().getManaerId() : ""));

                // Applies the same three-way choice as the other overload: applet first, then raw
                // h5Url when there is no map or no banner, then the serialized param map.
                if (entity.getLocationParamMap() != null && !StringUtils.isEmpty(entity.getLocationParamMap().getWxId())) {
                    WXAppletsUtils.openWXApplets(context, entity.getLocationParamMap().getWxId(), entity.getLocationParamMap().getWxPath());
                } else if (entity.getLocationParamMap() == null || entity.getLocationParamMap().getBanner() == null) {
                        UiNavigateUtil.getServiceNameIntent(context, entity.getH5Url(), entity.getId() + "", entity.getTitle(), entity.getLocationParamMap() != null ? entity.getLocationParamMap().getColumnId() : "", entity.getLocationParamMap() != null ? entity.getLocationParamMap().getManaerId() : "", columId);
                    } else {
                        UiNavigateUtil.getServiceNameIntent(context, new Gson().toJson(entity.getLocationParamMap() == null ? "" : entity.getLocationParamMap()), entity.getId() + "", entity.getTitle(), entity.getLocationParamMap() != null ? entity.getLocationParamMap().getColumnId() : "", entity.getLocationParamMap() != null ? entity.getLocationParamMap().getManaerId() : "", columId);
                    }

            } else if ("tag".equals(entity.getLocationUrl())) {
                //如果是标签跳转
                if (entity.getLocationParamMap() != null) {
                    Intent intentTag = new Intent(context, TagListActivity.class);
                    intentTag.putExtra("columnId", entity.getLocationParamMap().getColumnId());
                    intentTag.putExtra("title", entity.getTitle());
                    intentTag.putExtra("id", entity.getLocationParamMap().getTagId());
                    intentTag.putExtra("isTagToColumn", "1");
                    context.startActivity(intentTag);
                }
            } else if ("contentDetailPage".equals(entity.getLocationUrl())) {
                //如果是详情跳转
                if (entity.getLocationParamMap() != null) {
                    Intent intent = new Intent(context, NewInfoActivity.class);
                    intent.putExtra("ID", entity.getLocationParamMap().getId());
                    intent.putExtra("COLUMNID", entity.getLocationParamMap().getColumnId());
                    context.startActivity(intent);
                }
            } else if ("specia".equals(entity.getLocationUrl())) {
                if (entity.getLocationParamMap() != null) {
                    UiNavigateUtil.startSpecialHomeActivity(context,entity.getLocationParamMap().getColumnId(),entity.getLocationParamMap().getParentContentId(),"");
                }
            }
            else if ("hotRank".equals(entity.getLocationUrl())) {
                // With no param map or an empty column id, an empty string is passed instead of
                // skipping the navigation.
                NewHotListActivity.getInstance(context,entity.getLocationParamMap() != null && !StringUtils.isEmpty(entity.getLocationParamMap().getColumnId()) ? entity.getLocationParamMap().getColumnId() : "",entity.getTitle());
            } else if ("wxprograme".equals(entity.getLocationUrl())) {
                //如果是微信小程序跳转
                if (entity.getLocationParamMap() != null && !StringUtils.isEmpty(entity.getLocationParamMap().getWxId())) {
                    WXAppletsUtils.openWXApplets(context, entity.getLocationParamMap().getWxId(), entity.getLocationParamMap().getWxPath());
                }
            } else if ("three_app".equals(entity.getLocationUrl())) {
                //如果是三方应用跳转
                if (entity.getLocationParamMap() != null && !StringUtils.isEmpty(entity.getLocationParamMap().getThreeUrlForAndroid())) {
                    openAppUtils.launchapp(context, entity.getLocationParamMap().getThreeUrlForAndroid());
                }
            }else if ("location://job-myContactList".equals(entity.getLocationUrl())) {
                // Any other locationUrl falls past every branch and the method returns without any
                // effect.
                NewsWorkMessageActivity.getInstance(context,0);
            }
        } catch (Exception e) {

        }
    }


    /**
     * Entry point for a tapped service item. strColumId is the column id sent to the web page and
     * to the logger, while columId is forwarded to smallStartIntent and UiNavigateUtil. They are
     * separate parameters and need not be equal.
     */
    public static void gotoSmall(Activity context, String strColumId, String columId,  SmallServiceEntity.SmallEntiry entity) {

        // The authority type is set to 2 just before the check. As long as the getter returns the
        // stored value, the check on the next line passes and the body runs.
        entity.setAuthorityType("2");
        // The body runs only for a non-empty authority type other than 1. Any other value returns
        // without any effect.
        if (!StringUtils.isEmpty(entity.getAuthorityType()) && !entity.getAuthorityType().equals("1")) {
        StringBuilder builder = new StringBuilder();
        String h5Url = entity.getH5Url();
        // A group marker anywhere in h5Url takes priority over every other route. A logged-out
        // user sees only a login toast and no screen opens.
        if (!StringUtils.isEmpty(h5Url) && h5Url.contains("群组")) {
            //群组
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("请先登录");
            } else {
                GroupChatActivity.getInstance(context, entity.getId(), entity.getTitle());
            }
        } else if (!StringUtils.isEmpty(entity.getLocationUrl())) {
            // Any non-empty locationUrl is handed to the dispatcher, even one it does not
            // recognise. In that case nothing opens and the web fallback is not tried.
            smallStartIntent(context, columId, entity);
        } else if (entity.getLocationParamMap() != null && !StringUtils.isEmpty(entity.getLocationParamMap().getWxId())) {
            //打开微信小程序
            WXAppletsUtils.openWXApplets(context, entity.getLocationParamMap().getWxId(), entity.getLocationParamMap().getWxPath());
        } else if (UiNavigateUtil.getServiceNameIntent(context, entity.getH5Url(), entity.getId() + "", entity.getTitle(), strColumId, entity.getLocationParamMap() != null ? entity.getLocationParamMap().getManaerId() : "", columId)) {
            // A true result from getServiceNameIntent means that call handled the entry, so no web
            // page is built.
            return;
        } else {
            builder.append(h5Url);
            if (!StringUtils.isEmpty(h5Url)) {
                if (h5Url.contains("?")) {
                    builder.append("&");
                } else {
                    builder.append("?");
                }
            }
            // The page URL carries user, version, column, content, location, user-type, name,
            // phone and request-context values. An empty login user type is sent as 0, and the
            // version comes from the application's base context.
            builder.append("open=app&userId=")
                    .append(LoginKeyUtil.getBizUserId())
                    .append("&version=")
                    .append(VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()))
                    .append("&columId=")
                    .append(strColumId)
                    .append("&deviceType=1&contentId=")
                    .append(entity.getId())
                    .append("&longitude=")
                    .append(String.valueOf(LocationUtils.longitudeValue))
                    .append("&latitude=").
                    append(String.valueOf(LocationUtils.latitudeValue))
                    .append("&userType=")
                    .append((StringUtils.isEmpty(LoginKeyUtil.getLoginUserType())) ? "0" : LoginKeyUtil.getLoginUserType())
                    .append("&nickname=")
                    .append(LoginKeyUtil.getUserName())
                    .append("&userPhone=")
                    .append(LoginKeyUtil.getUserMobile())
                    .append("&centerId=")
                    .append(HttpRequest.getCenterId())
                    .append("&areaId=")
                    .append(HttpRequest.getAreaId())
                    .append("&paramJson=")
                    .append(HttpRequest.getParamJson());


            // The share URL follows the same separator rule but leaves out longitude, latitude,
            // nickname and phone. A shared link therefore carries only user, version, column,
            // content, user-type and request-context values.
            StringBuilder shareSb = new StringBuilder();
            String shareUrl = entity.getShareUrl();
            shareSb.append(shareUrl);
            if (!StringUtils.isEmpty(shareUrl)) {
                if (shareUrl.contains("?")) {
                    shareSb.append("&");
                } else {
                    shareSb.append("?");
                }
            }

            shareSb.append("open=app&userId=")
                    .append(LoginKeyUtil.getBizUserId())
                    .append("&version=")
                    .append(VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()))
                    .append("&columId=")
                    .append(strColumId)
                    .append("&deviceType=1&contentId=")
                    .append(entity.getId())
                    .append("&userType=")
                    .append((StringUtils.isEmpty(LoginKeyUtil.getLoginUserType())) ? "0" : LoginKeyUtil.getLoginUserType())

                    .append("&centerId=")
                    .append(HttpRequest.getCenterId())
                    .append("&areaId=")
                    .append(HttpRequest.getAreaId())
                    .append("&paramJson=")
                    .append(HttpRequest.getParamJson());



            // The log entry is written before the login check below. It is recorded even when a
            // logged-out user on the restricted title sees only a toast.
            new AddSmallLogUtil().addSmallLog(entity.getId(), entity.getTitle(), strColumId, "", "4", "1");


            // One specific title needs a login before the page opens. Every other title opens
            // without a login check.
            if ("古蔺中小学报名".equals(entity.getTitle())) {
                if (!LoginKeyUtil.isLogin()) {
                    ToastUtil.show("请先登录");
                } else {
                    Intent intent = new Intent(context, SimpleWebActivity.class);
                    intent.putExtra("title", entity.getTitle());
                    intent.putExtra("url", builder.toString());
                    intent.putExtra("shareUrl", shareSb.toString());
                    intent.putExtra("shareTitle", entity.getShareTitle());
                    intent.putExtra("isShareClose", entity.getIsShareClose());
                    intent.putExtra("shareImgUrl", entity.getShareImgUrl());
                    // Extras are put as strings: type is 4 and contentId is the entry id. They
                    // travel with the page and share URLs and the share settings.
                    intent.putExtra("type", "4");
                    intent.putExtra("contentId", entity.getId());
                    context.startActivity(intent);
                }
            } else {
                // Gives the same Intent as the logged-in branch above, so the two must be changed
                // together.
                Intent intent = new Intent(context, SimpleWebActivity.class);
                intent.putExtra("title", entity.getTitle());
                intent.putExtra("url", builder.toString());
                intent.putExtra("shareUrl", shareSb.toString());
                intent.putExtra("shareTitle", entity.getShareTitle());
                intent.putExtra("isShareClose", entity.getIsShareClose());
                intent.putExtra("shareImgUrl", entity.getShareImgUrl());

                intent.putExtra("type", "4");
                intent.putExtra("contentId", entity.getId());
                context.startActivity(intent);
            }
        }
        }
    }

    /**
     * Follows the same flow as the overload above, for SmallEntiry, and hands locationUrl entries
     * to the SmallEntiry dispatcher.
     */
    public static void gotoSmall(Activity context, String strColumId, String columId,  SmallEntiry entity) {

        // This is the same forced value 2, so the authority check below passes the same way as in
        // the other overload.
        entity.setAuthorityType("2");
        if (!StringUtils.isEmpty(entity.getAuthorityType()) && !entity.getAuthorityType().equals("1")) {
            StringBuilder builder = new StringBuilder();
            String h5Url = entity.getH5Url();
            // A group marker in h5Url is checked before locationUrl, so a group entry never
            // reaches the dispatcher.
            if (!StringUtils.isEmpty(h5Url) && h5Url.contains("群组")) {
                //群组
                if (!LoginKeyUtil.isLogin()) {
                    ToastUtil.show("请先登录");
                } else {
                    GroupChatActivity.getInstance(context, entity.getId(), entity.getTitle());
                }
            } else if (!StringUtils.isEmpty(entity.getLocationUrl())) {
                // An unrecognised locationUrl ends here with no effect instead of falling back to
                // the web page.
                smallStartIntent(context, columId, entity);
            } else if (entity.getLocationParamMap() != null && !StringUtils.isEmpty(entity.getLocationParamMap().getWxId())) {
                //打开微信小程序
                WXAppletsUtils.openWXApplets(context, entity.getLocationParamMap().getWxId(), entity.getLocationParamMap().getWxPath());
            } else if (UiNavigateUtil.getServiceNameIntent(context, entity.getH5Url(), entity.getId() + "", entity.getTitle(), strColumId, entity.getLocationParamMap() != null ? entity.getLocationParamMap().getManaerId() : "", columId)) {
                // Returns when UiNavigateUtil reported that it opened a target for this entry.
                return;
            } else {
                builder.append(h5Url);
                if (!StringUtils.isEmpty(h5Url)) {
                    if (h5Url.contains("?")) {
                        builder.append("&");
                    } else {
                        builder.append("?");
                    }
                }
                builder.append("open=app&userId=")
                        .append(LoginKeyUtil.getBizUserId())
                        .append("&version=")
                        .append(VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()))
                        .append("&columId=")
                        .append(strColumId)
                        .append("&deviceType=1&contentId=")
                        .append(entity.getId())
                        .append("&longitude=")
                        .append(String.valueOf(LocationUtils.longitudeValue))
                        .append("&latitude=").
                        append(String.valueOf(LocationUtils.latitudeValue))
                        .append("&userType=")
                        .append((StringUtils.isEmpty(LoginKeyUtil.getLoginUserType())) ? "0" : LoginKeyUtil.getLoginUserType())
                        .append("&nickname=")
                        .append(LoginKeyUtil.getUserName())
                        .append("&userPhone=")
                        .append(LoginKeyUtil.getUserMobile())
                        .append("&centerId=")
                        .append(HttpRequest.getCenterId())
                        .append("&areaId=")
                        .append(HttpRequest.getAreaId())
                        .append("&paramJson=")
                        .append(HttpRequest.getParamJson());


                StringBuilder shareSb = new StringBuilder();
                String shareUrl = entity.getShareUrl();
                shareSb.append(shareUrl);
                if (!StringUtils.isEmpty(shareUrl)) {
                    if (shareUrl.contains("?")) {
                        shareSb.append("&");
                    } else {
                        shareSb.append("?");
                    }
                }

                // The share link again leaves out location, nickname and phone, keeping only the
                // values listed for the page URL minus those four.
                shareSb.append("open=app&userId=")
                        .append(LoginKeyUtil.getBizUserId())
                        .append("&version=")
                        .append(VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()))
                        .append("&columId=")
                        .append(strColumId)
                        .append("&deviceType=1&contentId=")
                        .append(entity.getId())
                        .append("&userType=")
                        .append((StringUtils.isEmpty(LoginKeyUtil.getLoginUserType())) ? "0" : LoginKeyUtil.getLoginUserType())

                        .append("&centerId=")
                        .append(HttpRequest.getCenterId())
                        .append("&areaId=")
                        .append(HttpRequest.getAreaId())
                        .append("&paramJson=")
                        .append(HttpRequest.getParamJson());
                // Logs with the same arguments as the other overload, using strColumId rather than
                // columId.
                new AddSmallLogUtil().addSmallLog(entity.getId(), entity.getTitle(), strColumId, "", "4", "1");


                // Requires login only for this one title. A logged-out user gets a toast and no
                // page opens.
                if ("古蔺中小学报名".equals(entity.getTitle())) {
                    if (!LoginKeyUtil.isLogin()) {
                        ToastUtil.show("请先登录");
                    } else {
                        Intent intent = new Intent(context, SimpleWebActivity.class);
                        intent.putExtra("title", entity.getTitle());
                        intent.putExtra("url", builder.toString());
                        intent.putExtra("shareUrl", shareSb.toString());
                        intent.putExtra("shareTitle", entity.getShareTitle());
                        intent.putExtra("isShareClose", entity.getIsShareClose());
                        intent.putExtra("shareImgUrl", entity.getShareImgUrl());
                        intent.putExtra("type", "4");
                        intent.putExtra("contentId", entity.getId());
                        context.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(context, SimpleWebActivity.class);
                    intent.putExtra("title", entity.getTitle());
                    intent.putExtra("url", builder.toString());
                    intent.putExtra("shareUrl", shareSb.toString());
                    intent.putExtra("shareTitle", entity.getShareTitle());
                    intent.putExtra("isShareClose", entity.getIsShareClose());
                    intent.putExtra("shareImgUrl", entity.getShareImgUrl());

                    // Extras are put in the same order and under the same keys as in the other
                    // overload.
                    intent.putExtra("type", "4");
                    intent.putExtra("contentId", entity.getId());
                    context.startActivity(intent);
                }
            }
        }
    }


}
