/*
 * Builds user-activity log records and posts them through the shared network adapter, with one
 * public method for each kind of event. initSDK must run first: it stores the tenant, device,
 * version, ip and network values, stamps a start number, and reads the brand and OS release from
 * Build. Each report method checks those values with isInit. It then nests its fields as logDetail
 * under a numeric type code, converts the map with DataUtils.toRequestBody, and hands it to
 * addUserOperateLog with a callback. The callbacks write their outcome into the shared result
 * field and log it in onEnd, while the report method itself returns at once.
 */
package com.example.sdk.statisticssdk;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.example.sdk.bean.LogBean;
import com.example.sdk.http.utils.AbsNetCallBack;
import com.example.sdk.http.utils.NetUtils;
import com.example.sdk.utils.DataUtils;
import com.example.sdk.utils.GeneraLifeObser;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 数据上报相关方法
 */
public class StatisticsMethod {
    /**
     * Log tag for every Log.d message in this class, both the gate messages and the callback
     * outcome lines.
     */
    public static final String TAG = "STATISTICS_SDK";

    /**
     * Identifier passed to GeneraLifeObser.changeLifeState in the constructor and as the first
     * argument of every addUserOperateLog call.
     */
    private static final String owner = "StatisticsMethod";
    /**
     * 区县租户号
     */
    private String areaId;
    /**
     * 设备id(应用软件id)
     */
    private String deviceId;
    /**
     * App版本号
     */
    private String appVersion;
    /**
     * 业务类型
     */
    private int channelType = 1;
    /**
     * 开始编号（格式为：时间戳_设备id）
     */
    private String startNo;
    /**
     * 手机型号
     */
    private String phoneType;
    /**
     * 系统版本
     */
    private String systemVersion;
    /**
     * ip
     */
    private String ip;
    /**
     * 网络类型
     */
    private String netType;
    /**
     * 数据上报的结果
     */
    private String result;
    /**
     * Holds the shared instance that getInstance creates. It is public and non-final, so outside
     * code can read or replace it, and getInstance only builds a new one while it is null.
     */
    public static StatisticsMethod instance;

    /**
     * Registers owner with GeneraLifeObser, passing 2. No report field is set here, so every
     * report on a new instance fails isInit until initSDK has run.
     */
    public StatisticsMethod() {
        GeneraLifeObser.changeLifeState(owner, 2);
    }

    /**
     * Creates the instance on the first call and returns that same object on later calls. The
     * constructor stays public, so other instances can still exist beside this one.
     */
    public static StatisticsMethod getInstance() {
        if (instance == null) {
            instance = new StatisticsMethod();
        }
        return instance;
    }

    /**
     * 初始化上报参数
     *
     * @param areaId     区县租户号
     * @param deviceId   设备id(应用软件id)
     * @param appVersion App版本号
     * @param ip         ip
     * @param netType    网络类型
     */
    public void initSDK(String areaId, String deviceId, String appVersion, String ip, String netType) {
        // No argument is validated here. An empty areaId, deviceId, appVersion or ip is stored as
        // given and only shows up later, when isInit rejects a report.
        this.areaId = areaId;
        this.deviceId = deviceId;
        this.appVersion = appVersion;
        this.ip = ip;
        this.netType = netType;
        // The start number joins the current time in milliseconds to the device id with an
        // underscore. For example, 1234567890123 and dev01 give 1234567890123_dev01. Calling
        // initSDK again replaces it with a new value.
        startNo = System.currentTimeMillis() + "_" + deviceId;
        // Brand and OS release come from the running device, not from the caller, and only
        // appStart sends them.
        phoneType = Build.BRAND;
        systemVersion = Build.VERSION.RELEASE;
        // This line is logged even when some values are empty, because nothing in this method
        // checks them.
        Log.d(TAG,"---SDK初始化成功");
    }

    /**
     * app启动
     */
    public boolean appStart(String channelName, String location) {
        // Overwrites the shared result field with isInit's outcome: an empty string when ready,
        // otherwise the error message that the else branch logs.
        result = isInit();
        if (TextUtils.isEmpty(result)) {
            // The start record is the only one that carries channelName, location, phoneType,
            // systemVersion and netType. netType is not checked by isInit, so it is sent as
            // whatever initSDK stored.
            Map<String, Object> map = new HashMap<>();
            map.put("areaId", areaId);
            map.put("deviceId", deviceId);
            map.put("appVersion", appVersion);
            map.put("channelType", channelType);
            map.put("startNo", startNo);
            map.put("channelName", channelName);
            map.put("phoneType", phoneType);
            map.put("location", location);
            map.put("systemVersion", systemVersion);
            map.put("ip", ip);
            map.put("netType", netType);

            Map<String, Object> mapOut = new HashMap<>();
            // Type 10 marks the start record. The detail map is nested one level down under
            // logDetail rather than merged into the top-level map.
            mapOut.put("type", 10);
            mapOut.put("logDetail", map);
            RequestBody requestBody = DataUtils.toRequestBody(mapOut);

            // The network call is handed a callback rather than waited on, so the true returned
            // below means only that the request was dispatched, not that the server accepted it.
            NetUtils.getNetAdapter().addUserOperateLog(owner, requestBody, new AbsNetCallBack<LogBean>(LogBean.class) {
                @Override
                public void onSuc(LogBean o) {
                    // Stores the outcome in the shared field so that onEnd can log it.
                    result = "APP启动日志发送成功";


                }

                @Override
                public void onError(Throwable e, String errorMsg, int code) {
                    super.onError(e, errorMsg, code);
                    // errorMsg is appended as given. Under Java string concatenation, a null
                    // message appears as the text null.
                    result = "APP启动日志发送失败:" + errorMsg;

                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    // Logs whatever result holds when onEnd runs. The field is shared by all
                    // report methods and their callbacks, so its value is the last one written by
                    // any of them.
                    Log.d(TAG,"----" + result);
                }

            });
            // Returning true only confirms that the gate passed and the request was dispatched.
            return true;
        } else {
            Log.d(TAG,"----" + result);

            // false means nothing was sent. The reason is available only through the log line
            // above.
            return false;
        }
    }

    /**
     * app 退出
     */
    public boolean appStop() {
        // Uses the same gate as appStart. The stop record sends only the identity fields plus
        // startNo, which equals the one in the start record sent after the same initSDK call.
        result = isInit();
        if (TextUtils.isEmpty(result)) {
            Map<String, Object> map = new HashMap<>();
            map.put("areaId", areaId);
            map.put("deviceId", deviceId);
            map.put("appVersion", appVersion);
            map.put("channelType", channelType);
            map.put("startNo", startNo);
            map.put("ip", ip);

            Map<String, Object> mapOut = new HashMap<>();
            // Type 11 identifies the stop record.
            mapOut.put("type", 11);
            mapOut.put("logDetail", map);
            RequestBody requestBody = DataUtils.toRequestBody(mapOut);

            NetUtils.getNetAdapter().addUserOperateLog(owner, requestBody, new AbsNetCallBack<LogBean>(LogBean.class) {
                @Override
                public void onSuc(LogBean o) {
                    // Replaces result, which held the empty string from isInit, with the success
                    // text.
                    result = "APP退出日志发送成功";


                }

                @Override
                public void onError(Throwable e, String errorMsg, int code) {
                    super.onError(e, errorMsg, code);
                    result = "APP退出日志发送失败:" + errorMsg;

                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    Log.d(TAG ,"----" + result);
                }

            });
            return true;
        } else {
            Log.d(TAG,"----" + result);

            return false;
        }
    }

    /**
     * 用户登录
     */
    public boolean appLogin(String userId) {
        // The login record omits startNo and all device-model fields, and sends only the identity
        // values plus userId.
        result = isInit();
        if (TextUtils.isEmpty(result)) {
            Map<String, Object> map = new HashMap<>();
            map.put("areaId", areaId);
            map.put("deviceId", deviceId);
            map.put("appVersion", appVersion);
            map.put("channelType", channelType);
            map.put("ip", ip);
            // Unlike the later reports, userId is put here as given: a null userId stays null
            // instead of being turned into an empty string.
            map.put("userId", userId);

            Map<String, Object> mapOut = new HashMap<>();
            // Type 7 identifies the login record.
            mapOut.put("type", 7);
            mapOut.put("logDetail", map);
            RequestBody requestBody = DataUtils.toRequestBody(mapOut);

            NetUtils.getNetAdapter().addUserOperateLog(owner, requestBody, new AbsNetCallBack<LogBean>(LogBean.class) {
                @Override
                public void onSuc(LogBean o) {
                    result = "APP登录日志发送成功";


                }

                @Override
                public void onError(Throwable e, String errorMsg, int code) {
                    super.onError(e, errorMsg, code);
                    result = "APP登录日志发送失败:" + errorMsg;

                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    Log.d(TAG,"----" + result);
                }

            });
            return true;
        } else {
            Log.d(TAG,"----" + result);

            return false;
        }
    }

    /**
     * 功能页面访问
     */
    public boolean newsInfoVisit(String userId, String sourceId, String sourceName, String sourceTag, String action) {
        // The page-visit record adds the caller's sourceId, sourceName, sourceTag and action to
        // the common identity fields.
        result = isInit();
        if (TextUtils.isEmpty(result)) {
            Map<String, Object> map = new HashMap<>();

            map.put("areaId", areaId);
            map.put("deviceId", deviceId);
            map.put("appVersion", appVersion);
            map.put("channelType", channelType);
            map.put("ip", ip);

            map.put("sourceId", sourceId);
            map.put("sourceName", sourceName);
            map.put("sourceTag", sourceTag);
            map.put("action", action);
            // TextUtils.isEmpty is true both for null and for a zero-length string, so either
            // becomes an empty userId. Every later report that takes a userId applies the same
            // rule.
            if (TextUtils.isEmpty(userId)) {
                map.put("userId", "");
            } else {
                map.put("userId", userId);
            }


            Map<String, Object> mapOut = new HashMap<>();
            // Type 1 identifies the page-visit record.
            mapOut.put("type", 1);
            mapOut.put("logDetail", map);
            RequestBody requestBody = DataUtils.toRequestBody(mapOut);

            NetUtils.getNetAdapter().addUserOperateLog(owner, requestBody, new AbsNetCallBack<LogBean>(LogBean.class) {
                @Override
                public void onSuc(LogBean o) {
                    result = "功能页面访问日志发送成功";


                }

                @Override
                public void onError(Throwable e, String errorMsg, int code) {
                    super.onError(e, errorMsg, code);
                    result = "功能页面访问日志发送失败:" + errorMsg;

                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    Log.d(TAG,"----" + result);
                }

            });
            return true;
        } else {
            Log.d(TAG,"----" + result);

            return false;
        }
    }

    /**
     * 收藏
     */
    public boolean newsInfoCollect(String userId, String sourceId, String sourceName, String sourceType) {
        // The collect record sends sourceType instead of the sourceTag and action used by the
        // page-visit record.
        result = isInit();
        if (TextUtils.isEmpty(result)) {
            Map<String, Object> map = new HashMap<>();
            map.put("areaId", areaId);
            map.put("deviceId", deviceId);
            map.put("appVersion", appVersion);
            map.put("channelType", channelType);
            map.put("ip", ip);

            map.put("sourceId", sourceId);
            map.put("sourceName", sourceName);
            map.put("sourceType", sourceType);
            if (TextUtils.isEmpty(userId)) {
                map.put("userId", "");
            } else {
                map.put("userId", userId);
            }


            Map<String, Object> mapOut = new HashMap<>();
            // Type 2 identifies the collect record.
            mapOut.put("type", 2);
            mapOut.put("logDetail", map);
            RequestBody requestBody = DataUtils.toRequestBody(mapOut);

            NetUtils.getNetAdapter().addUserOperateLog(owner, requestBody, new AbsNetCallBack<LogBean>(LogBean.class) {
                @Override
                public void onSuc(LogBean o) {
                    result = "新闻、直播等页面收藏日志发送成功";


                }

                @Override
                public void onError(Throwable e, String errorMsg, int code) {
                    super.onError(e, errorMsg, code);
                    result = "新闻、直播等页面收藏日志发送失败:" + errorMsg;

                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    Log.d(TAG,"----" + result);
                }

            });
            return true;
        } else {
            Log.d(TAG,"----" + result);

            return false;
        }
    }


    /**
     * 搜索
     */
    public boolean searchLog(String userId, String content) {
        // The search record sends the query text as content along with the identity fields.
        result = isInit();
        if (TextUtils.isEmpty(result)) {
            Map<String, Object> map = new HashMap<>();
            map.put("areaId", areaId);
            map.put("deviceId", deviceId);
            map.put("appVersion", appVersion);
            map.put("channelType", channelType);
            map.put("ip", ip);

            map.put("content", content);
            if (TextUtils.isEmpty(userId)) {
                map.put("userId", "");
            } else {
                map.put("userId", userId);
            }


            Map<String, Object> mapOut = new HashMap<>();
            // Type 8 identifies the search record.
            mapOut.put("type", 8);
            mapOut.put("logDetail", map);
            RequestBody requestBody = DataUtils.toRequestBody(mapOut);

            NetUtils.getNetAdapter().addUserOperateLog(owner, requestBody, new AbsNetCallBack<LogBean>(LogBean.class) {
                @Override
                public void onSuc(LogBean o) {
                    result = "搜索日志发送成功";


                }

                @Override
                public void onError(Throwable e, String errorMsg, int code) {
                    super.onError(e, errorMsg, code);
                    result = "搜索日志发送失败:" + errorMsg;

                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    Log.d(TAG,"----" + result);
                }

            });
            return true;
        } else {
            Log.d(TAG,"----" + result);

            return false;
        }
    }


    /**
     * 播放
     */
    public boolean newsVideoPlay(String userId, String sourceId, String sourceName, int contentLength, int isComplete) {
        // Unlike the string fields, contentLength and isComplete are ints, so they are always
        // present in the payload, defaulting to whatever the caller passed.
        result = isInit();
        if (TextUtils.isEmpty(result)) {
            Map<String, Object> map = new HashMap<>();
            map.put("areaId", areaId);
            map.put("deviceId", deviceId);
            map.put("appVersion", appVersion);
            map.put("channelType", channelType);
            map.put("ip", ip);

            map.put("sourceId", sourceId);
            map.put("sourceName", sourceName);
            // Both values are sent exactly as passed. No range check is made, so a negative length
            // or any isComplete value reaches the server unchanged.
            map.put("contentLength", contentLength);
            map.put("isComplete", isComplete);
            if (TextUtils.isEmpty(userId)) {
                map.put("userId", "");
            } else {
                map.put("userId", userId);
            }


            Map<String, Object> mapOut = new HashMap<>();
            // Type 9 identifies the on-demand play record.
            mapOut.put("type", 9);
            mapOut.put("logDetail", map);
            RequestBody requestBody = DataUtils.toRequestBody(mapOut);

            NetUtils.getNetAdapter().addUserOperateLog(owner, requestBody, new AbsNetCallBack<LogBean>(LogBean.class) {
                @Override
                public void onSuc(LogBean o) {
                    result = "新闻点播（视频）播放日志发送成功";


                }

                @Override
                public void onError(Throwable e, String errorMsg, int code) {
                    super.onError(e, errorMsg, code);
                    result = "新闻点播（视频）播放日志发送失败:" + errorMsg;

                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    Log.d(TAG,"----" + result);
                }

            });
            return true;
        } else {
            Log.d(TAG,"----" + result);

            return false;
        }
    }

    /**
     * 频道-播放
     */
    public boolean tvPlay(String userId, String sourceId, String sourceName, int heartbeatLength) {
        // The channel-play record carries heartbeatLength as passed; this method does not schedule
        // or repeat anything itself.
        result = isInit();
        if (TextUtils.isEmpty(result)) {
            Map<String, Object> map = new HashMap<>();
            map.put("areaId", areaId);
            map.put("deviceId", deviceId);
            map.put("appVersion", appVersion);
            map.put("channelType", channelType);
            map.put("ip", ip);

            map.put("sourceId", sourceId);
            map.put("sourceName", sourceName);
            map.put("heartbeatLength", heartbeatLength);
            if (TextUtils.isEmpty(userId)) {
                map.put("userId", "");
            } else {
                map.put("userId", userId);
            }


            Map<String, Object> mapOut = new HashMap<>();
            // Type 6 is the code for a play heartbeat record.
            mapOut.put("type", 6);
            mapOut.put("logDetail", map);
            RequestBody requestBody = DataUtils.toRequestBody(mapOut);

            NetUtils.getNetAdapter().addUserOperateLog(owner, requestBody, new AbsNetCallBack<LogBean>(LogBean.class) {
                @Override
                public void onSuc(LogBean o) {
                    result = "频道播放心跳日志发送成功";


                }

                @Override
                public void onError(Throwable e, String errorMsg, int code) {
                    super.onError(e, errorMsg, code);
                    result = "频道播放心跳日志发送失败:" + errorMsg;

                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    Log.d(TAG,"----" + result);
                }

            });
            return true;
        } else {
            Log.d(TAG,"----" + result);

            return false;
        }
    }

    /**
     * 活动直播-播放
     */
    public boolean livePlay(String userId, String sourceId, String sourceName, int heartbeatLength) {
        // Sends the same fields in the same shape as tvPlay.
        result = isInit();
        if (TextUtils.isEmpty(result)) {
            Map<String, Object> map = new HashMap<>();
            map.put("areaId", areaId);
            map.put("deviceId", deviceId);
            map.put("appVersion", appVersion);
            map.put("channelType", channelType);
            map.put("ip", ip);

            map.put("sourceId", sourceId);
            map.put("sourceName", sourceName);
            map.put("heartbeatLength", heartbeatLength);
            if (TextUtils.isEmpty(userId)) {
                map.put("userId", "");
            } else {
                map.put("userId", userId);
            }


            Map<String, Object> mapOut = new HashMap<>();
            // Type 6 is the same code tvPlay uses. The two payloads are therefore alike in type
            // and field names, and only the callback log texts tell them apart here.
            mapOut.put("type", 6);
            mapOut.put("logDetail", map);
            RequestBody requestBody = DataUtils.toRequestBody(mapOut);

            NetUtils.getNetAdapter().addUserOperateLog(owner, requestBody, new AbsNetCallBack<LogBean>(LogBean.class) {
                @Override
                public void onSuc(LogBean o) {
                    result = "活动直播播放心跳日志发送成功";


                }

                @Override
                public void onError(Throwable e, String errorMsg, int code) {
                    super.onError(e, errorMsg, code);
                    result = "活动直播播放心跳日志发送失败:" + errorMsg;

                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    Log.d(TAG,"----" + result);
                }

            });
            return true;
        } else {
            Log.d(TAG,"----" + result);

            return false;
        }
    }


    /**
     * 新闻评论
     */
    public boolean commentaryLog(String userId, String sourceId, String sourceName, String commentDetail) {
        // The comment record sends commentDetail unchanged; no length limit is applied before it
        // goes into the map.
        result = isInit();
        if (TextUtils.isEmpty(result)) {
            Map<String, Object> map = new HashMap<>();

            map.put("areaId", areaId);
            map.put("deviceId", deviceId);
            map.put("appVersion", appVersion);
            map.put("channelType", channelType);
            map.put("ip", ip);

            map.put("sourceId", sourceId);
            map.put("sourceName", sourceName);
            map.put("commentDetail", commentDetail);
            if (TextUtils.isEmpty(userId)) {
                map.put("userId", "");
            } else {
                map.put("userId", userId);
            }


            Map<String, Object> mapOut = new HashMap<>();
            // Type 3 identifies the comment record.
            mapOut.put("type", 3);
            mapOut.put("logDetail", map);
            RequestBody requestBody = DataUtils.toRequestBody(mapOut);

            NetUtils.getNetAdapter().addUserOperateLog(owner, requestBody, new AbsNetCallBack<LogBean>(LogBean.class) {
                @Override
                public void onSuc(LogBean o) {
                    result = "评论日志发送成功";


                }

                @Override
                public void onError(Throwable e, String errorMsg, int code) {
                    super.onError(e, errorMsg, code);
                    result = "评论日志发送失败:" + errorMsg;

                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    Log.d(TAG,"----" + result);
                }

            });
            return true;
        } else {
            Log.d(TAG,"----" + result);

            return false;
        }
    }

    /**
     * 分享
     */
    public boolean shareLog(String userId, String sourceId, String sourceName, int channelId) {
        // The share record takes channelId as an int and sends it next to the common channelType
        // field, which stays fixed at 1.
        result = isInit();
        if (TextUtils.isEmpty(result)) {
            Map<String, Object> map = new HashMap<>();
            map.put("areaId", areaId);
            map.put("deviceId", deviceId);
            map.put("appVersion", appVersion);
            map.put("channelType", channelType);
            map.put("ip", ip);

            map.put("sourceId", sourceId);
            map.put("sourceName", sourceName);
            map.put("channelId", channelId);
            if (TextUtils.isEmpty(userId)) {
                map.put("userId", "");
            } else {
                map.put("userId", userId);
            }
            Map<String, Object> mapOut = new HashMap<>();
            // Type 4 identifies the share record.
            mapOut.put("type", 4);
            mapOut.put("logDetail", map);
            RequestBody requestBody = DataUtils.toRequestBody(mapOut);
            // Same dispatch pattern as the other reports: the callback only records and logs the
            // outcome, and nothing is retried on error.
            NetUtils.getNetAdapter().addUserOperateLog(owner, requestBody, new AbsNetCallBack<LogBean>(LogBean.class) {
                @Override
                public void onSuc(LogBean o) {
                    result = "分享日志发送成功";
                }

                @Override
                public void onError(Throwable e, String errorMsg, int code) {
                    super.onError(e, errorMsg, code);
                    result = "分享日志发送失败:" + errorMsg;
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    Log.d(TAG,"----" + result);
                }
            });
            return true;
        } else {
            Log.d(TAG,"----" + result);
            return false;
        }
    }

    /**
     * 点赞
     */
    public boolean thumbsUpLog(String userId, String sourceId, String sourceName, int operationType) {
        // The like record passes operationType through unchanged; this method does not interpret
        // its value.
        result = isInit();
        if (TextUtils.isEmpty(result)) {
            Map<String, Object> map = new HashMap<>();
            map.put("areaId", areaId);
            map.put("deviceId", deviceId);
            map.put("appVersion", appVersion);
            map.put("channelType", channelType);
            map.put("ip", ip);

            map.put("sourceId", sourceId);
            map.put("sourceName", sourceName);
            map.put("operationType", operationType);
            if (TextUtils.isEmpty(userId)) {
                map.put("userId", "");
            } else {
                map.put("userId", userId);
            }


            Map<String, Object> mapOut = new HashMap<>();
            // Type 5 identifies the like record.
            mapOut.put("type", 5);
            mapOut.put("logDetail", map);
            RequestBody requestBody = DataUtils.toRequestBody(mapOut);

            NetUtils.getNetAdapter().addUserOperateLog(owner, requestBody, new AbsNetCallBack<LogBean>(LogBean.class) {
                @Override
                public void onSuc(LogBean o) {
                    result = "点赞日志发送成功";


                }

                @Override
                public void onError(Throwable e, String errorMsg, int code) {
                    super.onError(e, errorMsg, code);
                    result = "点赞日志发送失败:" + errorMsg;

                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    Log.d(TAG,"----" + result);
                }

            });
            return true;
        } else {
            Log.d(TAG,"----" + result);

            return false;
        }
    }

    /**
     * 爆料
     */
    public boolean reportLog(String userId, String sourceId, String sourceContent) {
        // The report record takes sourceContent and, unlike most content reports, sends no
        // sourceName.
        result = isInit();
        if (TextUtils.isEmpty(result)) {
            Map<String, Object> map = new HashMap<>();
            map.put("areaId", areaId);
            map.put("deviceId", deviceId);
            map.put("appVersion", appVersion);
            map.put("channelType", channelType);
            map.put("ip", ip);

            map.put("sourceId", sourceId);
            map.put("sourceContent", sourceContent);
            if (TextUtils.isEmpty(userId)) {
                map.put("userId", "");
            } else {
                map.put("userId", userId);
            }


            Map<String, Object> mapOut = new HashMap<>();
            // Type 12 identifies this record and is the highest code used in this class.
            mapOut.put("type", 12);
            mapOut.put("logDetail", map);
            RequestBody requestBody = DataUtils.toRequestBody(mapOut);

            NetUtils.getNetAdapter().addUserOperateLog(owner, requestBody, new AbsNetCallBack<LogBean>(LogBean.class) {
                @Override
                public void onSuc(LogBean o) {
                    result = "爆料日志发送成功";


                }

                @Override
                public void onError(Throwable e, String errorMsg, int code) {
                    super.onError(e, errorMsg, code);
                    result = "爆料日志发送失败:" + errorMsg;

                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    Log.d(TAG,"----" + result);
                }

            });
            return true;
        } else {
            Log.d(TAG,"----" + result);

            return false;
        }
    }

    /**
     * Checks the four values every report sends: areaId, deviceId, appVersion and ip. netType,
     * channelType and startNo are not checked. Each missing value logs its own line but sets the
     * same message, so every gap is logged even though the caller sees one text.
     */
    private String isInit() {
        // This local result is separate from the field of the same name. Callers copy the returned
        // value into the field themselves.
        String result = "";
        if (TextUtils.isEmpty(areaId)) {
            Log.d(TAG,"---SDK 未初始化成功，区县租户ID为空");
            result = "SDK 未初始化成功";
        }
        if (TextUtils.isEmpty(deviceId)) {
            Log.d(TAG,"---SDK 未初始化成功，设备ID为空");
            result = "SDK 未初始化成功";
        }
        if (TextUtils.isEmpty(appVersion)) {
            Log.d(TAG,"---SDK 未初始化成功，APP版本号为空");
            result = "SDK 未初始化成功";
        }
        if (TextUtils.isEmpty(ip)) {
            Log.d(TAG,"---SDK 未初始化成功，APP IP地址为空");
            result = "SDK 未初始化成功";
        }
        // An empty string means all four values are present, and callers test this with
        // TextUtils.isEmpty. Any non-empty return blocks the report.
        return result;
    }
}
