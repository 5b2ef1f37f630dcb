/*
 * Bound and started service that runs two repeating timers. One restarts a Baidu location client
 * every minute and, when announcements are enabled, fetches channel notices. The other adds five
 * seconds every five seconds to an online-duration row keyed by user and by day plus area, while
 * the user is logged in and the app is in the foreground. Location fixes, durations and
 * announcements go to a LocationInterface that a bound component sets through the instance
 * returned by IntegralServiceBinder. Foreground state arrives through EventBus, registered in
 * onCreate and unregistered in onDestroy, which also cancels both timers.
 */
package com.galmera.dailynews.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.db.bean.UserOnLineBean;
import com.ellalin.db.model.UserOnLineModel;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.content.entity.EventBussBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
* 1. 后台计算用户在线时长
* 2. module类，外部访问的接口
*
* */

public class IntegralService extends Service {

    /**
     * Receiver for location fixes, duration totals and announcement text; the location listener
     * skips delivery while it is null.
     */
    private LocationInterface locationInterface;
    private LocationClient mLocationClient;
    private IntegralServiceBinder mBinder = new IntegralServiceBinder();
    /**
     * Both the initial delay and the period of the location timer, in milliseconds (60,000 ms, one
     * minute).
     */
    private  static  int TIME_PERIOD=60*1000; //定位间隔
    /**
     * Period of the online timer in milliseconds; each tick adds TIME_ONLINE/1000 = 5 seconds to
     * the stored duration.
     */
    private  static  int TIME_ONLINE=5*1000;  //在线计算间隔
    /**
     * Threshold in seconds (1800, thirty minutes); a stored duration above it makes the online
     * task stop its own timer.
     */
    private  static  int PASS_THR=30*60;   //在线时长阈值
    /**
     * Recreated on every start command and used only by the online task.
     */
    private UserOnLineModel model;
    public  String channelId;
    public List<String> anList;
    /**
     * When true, each location tick also requests announcements for channelId and the current
     * area.
     */
    public  Boolean  canAnnouncement=false;

    public IntegralService() {
    }

    public void setLocationInterface(LocationInterface locationInterface) {
        this.locationInterface = locationInterface;
    }

    /**
     * Takes effect on the next location tick, which reads both fields.
     */
    public void setAnnouncementFlag(String channelId,Boolean isFirst){
        this.channelId=channelId;
        this.canAnnouncement=isFirst;
    }



    @Override
    public void onCreate() {
        super.onCreate();
        ///注册订阅者
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Both timers are cancelled first so no scheduled task runs into a destroyed service.
        stopTimerOnLine();
        stopTimer();
        ///注销订阅者
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Each start command builds a new location client and cancels the old timers before starting
     * two new ones.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        anList=new ArrayList<String>();
        mLocationClient = new LocationClient(this);
        //通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // The listener stops the client after each non-null fix, so the timer's periodic restart
        // sets the real pace of fixes.
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        option.setAddrType("all");
        //设置locationClientOption
        mLocationClient.setLocOption(option);
        //注册LocationListener监听器
        MyLocationListener myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);

        /*
        * 定位任务
        * */
        stopTimer();
        timer=new Timer();
        task=new TimerTask() {
            @Override
            public void run() {
                try {
                    // Restarted on every tick because the listener stops it once a fix arrives.
                    mLocationClient.start();
                    if (canAnnouncement){
                        getAnInfo(HttpRequest.getAreaId(),channelId);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        };
        timer.schedule(task,TIME_PERIOD,TIME_PERIOD);
        /*
         *在线计时任务
          * */
        model=new UserOnLineModel();

        stopTimerOnLine();
        timerOnLine=new Timer();

        taskOnLine=new TimerTask() {
            @Override
            public void run() {
                try {
                    // Time counts only while logged in and while the last EventBus state is not
                    // background.
                    if (LoginKeyUtil.isLogin() && !isAppBackground){
                        Calendar cal = Calendar.getInstance();
                        // Calendar months are zero-based, hence the +1; parts are not zero-padded,
                        // and because the area is part of the key, a new day or a changed area
                        // starts a new row.
                        String dateString = ""+cal.get(Calendar.YEAR)+"-"+(cal.get(Calendar.MONTH)+1)+"-"+cal.get(Calendar.DAY_OF_MONTH)
                                +"-"+ HttpRequest.getAreaId();
                        String userId=LoginKeyUtil.getBizUserId();
                        UserOnLineBean selectBean=model.getUserBeanBykeys(userId,dateString);
                          // The first tick for a key only creates the row with duration 0;
                          // counting starts on the following tick.
                          if (selectBean==null){
                              Logger.d("IntegralService_create","创建userId="+userId+",date="+dateString);
                              UserOnLineBean bean=new UserOnLineBean();
                              bean.userId=userId;
                              bean.date=dateString;
                              bean.duration=0;
                              bean.remarks="";
                              model.insertUser(bean);
                          }else {
                              Logger.d("IntegralService_duration",selectBean.duration+"s"+" , userId = "+selectBean.userId+", date= "+dateString );
                              // Trace: 1795 becomes 1800, 1800 is not greater so it becomes 1805,
                              // and at 1805 the timer stops; it stays stopped until the next start
                              // command, even across a day change.
                              if (selectBean.duration>PASS_THR){
                                  stopTimerOnLine();
                              }else {
                                  int duration=selectBean.duration;
                                  duration=duration+TIME_ONLINE/1000;
                                  selectBean.duration=duration;
                                  // The fetched bean is passed as both arguments after its
                                  // duration is raised.
                                  model.updateUser(selectBean,selectBean);
                                  // Reports the new running total in seconds, not the increment.
                                  locationInterface.onlineDuration(duration);
                              }
                          }
                    }
                }catch (Exception e){
                    Logger.e("Exception", e.getMessage());
                    e.printStackTrace();
                }

            }
        };
        // First tick after five seconds, then every five seconds.
        timerOnLine.schedule(taskOnLine,TIME_ONLINE,TIME_ONLINE);
        return super.onStartCommand(intent, flags, startId);
    }

    private Timer timer;
    private TimerTask task;

    /**
     * Fields that are already null are skipped, so repeated calls do nothing more.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    private Timer timerOnLine;
    private TimerTask taskOnLine;

    public void stopTimerOnLine(){
        if (timerOnLine!=null){
            timerOnLine.cancel();
            timerOnLine=null;
        }
        if (taskOnLine!=null){
            taskOnLine.cancel();
            taskOnLine=null;
        }
    }




    ///获取公告
    public void getAnInfo(String areaId,String channelId){
        // On a response whose status is "200", each topList entry is delivered as "title:remarks"
        // through its own showAnnouncement call; parse exceptions are logged and failure responses
        // are dropped.
        ResponsStringData responsStringData=new ResponsStringData() {
            @Override
            public void success(String s) {
                try{
                    JSONObject jsonObject = new JSONObject(s);
                    String status = jsonObject.optString("status");
                    if ("200".equals(status)) {
                        JSONObject objectData = jsonObject.optJSONObject("data");
                        JSONArray topList = objectData.optJSONArray("topList");
                        if (topList!=null && topList.length()>0){
                            for (int i=0;i<topList.length();i++){
                                JSONObject item=(JSONObject) topList.get(i);
                                String title=item.optString("title");
                                String remarks=item.optString("remarks");
                                // For example, title "Notice" and remarks "Closed" give
                                // "Notice:Closed".
                                String  content=title+":"+remarks;
                                locationInterface.showAnnouncement(content);
                            }

                        }
                    }
                }catch (Exception e){
                    Logger.e("Exception", e.getMessage());
                }
            }

            @Override
            public void failure(String s) {

            }
        };
        HashMap<String, String> params=new HashMap<String, String>();
        params.put("areaId",areaId);
        params.put("channelId",channelId);
        new HttpProxy().getNoticeByChannelId(params,responsStringData);
    }

    /**
     * 实现定位回调监听
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Null fixes are ignored and leave the client running until a real fix arrives.
            if (null != location){
                if (mLocationClient != null) {
                    mLocationClient.stop();
                }
                ///定位后回调结果
                if(locationInterface != null){
                    locationInterface.onReceiveLocation(location);
                }
            }
        }

    }

    /**
     * 定位后回调结果
     */
    public interface LocationInterface {
        public void onReceiveLocation(BDLocation location);

        public void onlineDuration(int duration);

        public void showAnnouncement(String content);

    }

    ///内部类，连接服务和服务中数据的提供类
    public class IntegralServiceBinder extends Binder {
        /**
         * Returns the outer instance so a bound component can call setLocationInterface and
         * setAnnouncementFlag directly.
         */
        public IntegralService gerService() {
            return IntegralService.this;
        }
    }

    /**
     * Starts false, so counting runs until a background event arrives.
     */
    private boolean isAppBackground=false;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isAppBackground(EventBussBean bussBean) {
        // Only IS_APP_Background events change the flag; message "0" means background, and any
        // other message, including a null one that becomes "null", means foreground.
        if (bussBean.getState() == EventBussBean.IS_APP_Background) {
            if ("0".equals("" + bussBean.getMessage())) {
                isAppBackground = true;
            } else {
                isAppBackground = false;
            }
        }
    }

}
