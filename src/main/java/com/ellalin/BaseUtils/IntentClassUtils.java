/*
 * Maps a service entry to a navigation action, switching on serviceId when one is given and on the
 * serviceName label otherwise. Most entries open screens through UiNavigateUtil, FragmentActivity
 * or CreateGroupActivity. The video entries first check LoginKeyUtil and send logged-out users to
 * the user center; logged-in users get a camera capture or a Matisse video picker started for a
 * result. The returned boolean reports whether the entry counted as handled.
 */
package com.ellalin.BaseUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.provider.MediaStore;

import com.android.camera.CameraActivity;
import com.galmera.FragmentActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.group.CreateGroupActivity;
import com.galmera.dailynews.util.GifSizeFilter;
import com.galmera.dailynews.util.StringUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;

/**
 * Stateless: the only method decides everything from its arguments and the current login state.
 */
public class IntentClassUtils {

    /**
     * Returns true for most entries it acts on. It returns false for the notice-list entries (the
     * message list still opens), the publish-menu entries (nothing happens), unknown entries, and
     * the short-video entries of a logged-in user even though the camera starts. context must be
     * an Activity for the video entries, because it is cast to one.
     */
    public static boolean getServiceNameIntent(Context context, String serviceName, String serviceId) {
        boolean isIntent=false;
        // A serviceId that is non-empty and not "0" takes priority over the name. Example: name
        // "搜索" with id "0" opens search through the name switch, while the same name with id
        // "mineMenu" opens the user center.
        if(StringUtils.isEmpty(serviceId)||"0".equals(serviceId)){
            // A Java switch on a null String throws NullPointerException, so serviceName must not
            // be null on this path.
            switch (serviceName){
                case "发公示":
                    isIntent=true;
                    UiNavigateUtil.startPublisTuwenActivity(context,"发公示");
                    break;
                case "消息":
                    FragmentActivity.getInstance(context);
                    isIntent=true;
                    break;
                case "聚聚":
                    FragmentActivity.getInstance(context);
                    isIntent=true;
                    break;
                // isIntent stays false here even though the message list opens.
                case "消息通知":
                    UiNavigateUtil.startMessageListActivity(context,"消息通知");
                    break;
                case "发布":
                    break;
                case "我的":
                    isIntent=true;
                    UiNavigateUtil.startUserCenterActivity(context);
                    break;
                case "发小视频":
                    if (!LoginKeyUtil.isLogin()) {
                        isIntent=true;
                        UiNavigateUtil.startUserCenterActivity(context);
                    } else {
                        // Starts the camera capture with request code 333 and a 20-second limit,
                        // since EXTRA_DURATION_LIMIT is in seconds; the result comes back in the
                        // Activity's onActivityResult, and isIntent stays false.
                        Intent intent = new Intent(context, CameraActivity.class);
                        intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 20);
                        ((Activity) context).startActivityForResult(intent,333);
                    }
                    break;
                case "发图文":
                    isIntent=true;
                    UiNavigateUtil.startPublisTuwenActivity(context);
                    break;
                case "搜索":
                    isIntent=true;
                    UiNavigateUtil.startSearchActivity(context,"请输入搜索关键字");
                    break;
                case "城市切换":
                    isIntent=true;
                    UiNavigateUtil.startCityChangeActivity(context);
                    break;
                // This label opens the same city-change screen as the one before it.
                case "集结号":
                    isIntent=true;
                    UiNavigateUtil.startCityChangeActivity(context);
                    break;
                case "发视频":
                    if (!LoginKeyUtil.isLogin()) {
                        isIntent=true;
                        UiNavigateUtil.startUserCenterActivity(context);
                    } else {
                        // Opens a Matisse picker that allows exactly one video and returns its
                        // result with request code 125 to the Activity's onActivityResult.
                        isIntent=true;
                        //打开相册
                        Matisse.from((Activity) context)
                                .choose(MimeType.ofVideo())//设置选择类型
                                .countable(true)
                                .showSingleMediaType(true)
                                .maxSelectable(1)
                                .addFilter(new GifSizeFilter(320, 320, 300 * Filter.K * Filter.K))
                                .gridExpectedSize(context.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .thumbnailScale(0.85f)
                                .imageEngine(new Glide4Engine())
                                .forResult(125);
                    }
                    break;
                case "创建群组":
                    if (LoginKeyUtil.isLogin()) {
                        CreateGroupActivity.getInstance(context);
                    } else {
                        ToastUtil.show("请先登录");
                    }
                    // isIntent is set after the login check, so it is true whether the group
                    // screen opened or only the login toast appeared.
                    isIntent=true;
                    break;
                default:
                    break;
            }
        }else{
            // The ids mirror the name labels: publishNotice and 发公示 both open the publisher with
            // 发公示, and changeCityList and changeCityMap open the same city screen.
            switch (serviceId){
                case "mineMenu":
                    isIntent=true;
                    UiNavigateUtil.startUserCenterActivity(context);
                    break;
                case "changeCityList":
                    isIntent=true;
                    UiNavigateUtil.startCityChangeActivity(context);
                    break;
                case "changeCityMap":
                    isIntent=true;
                    UiNavigateUtil.startCityChangeActivity(context);
                    break;
                case "search":
                    isIntent=true;
                    UiNavigateUtil.startSearchActivity(context,"请输入搜索关键字");
                    break;
                case "contactParty":
                    isIntent=true;
                    FragmentActivity.getInstance(context);
                    break;
                case "publishVideo":
                    if (!LoginKeyUtil.isLogin()) {
                        isIntent=true;
                        UiNavigateUtil.startUserCenterActivity(context);
                    } else {
                        isIntent=true;
                        //打开相册
                        Matisse.from((Activity) context)
                                .choose(MimeType.ofVideo())//设置选择类型
                                .countable(true)
                                .showSingleMediaType(true)
                                .maxSelectable(1)
                                .addFilter(new GifSizeFilter(320, 320, 300 * Filter.K * Filter.K))
                                .gridExpectedSize(context.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .thumbnailScale(0.85f)
                                .imageEngine(new Glide4Engine())
                                .forResult(125);
                    }
                    break;
                case "publishArticle":
                    isIntent=true;
                    UiNavigateUtil.startPublisTuwenActivity(context);
                    break;
                case "publishNotice":
                    isIntent=true;
                    UiNavigateUtil.startPublisTuwenActivity(context,"发公示");
                    break;
                // As with the matching name label, the message list opens but false is returned.
                case "noticeList":
                    UiNavigateUtil.startMessageListActivity(context,"消息通知");
                    break;
                // Accepted like its name counterpart 发布, but does nothing and leaves false.
                case "publishMenus":
                    break;
                case "createGroup":
                    if (LoginKeyUtil.isLogin()) {
                        CreateGroupActivity.getInstance(context);
                    } else {
                        ToastUtil.show("请先登录");
                    }
                    isIntent=true;
                    break;
                case "publishShortVideo":
                    if (!LoginKeyUtil.isLogin()) {
                        isIntent=true;
                        UiNavigateUtil.startUserCenterActivity(context);
                    } else {
                        // Same camera launch as the matching name entry: request code 333, a
                        // 20-second limit, and isIntent left false.
                        Intent intent = new Intent(context, CameraActivity.class);
                        intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 20);
                        ((Activity) context).startActivityForResult(intent,333);
                    }
                    break;
                default:
                    break;
            }
        }
        // Any name or id that no case matches reaches here with false.
        return  isIntent;
    }
}
