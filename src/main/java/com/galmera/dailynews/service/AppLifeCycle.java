/*
 * Receives activity lifecycle callbacks to track whether the app is visible and whether it has
 * fully exited. A started-activity counter posts an IS_APP_Background EventBus message carrying
 * the count when the app first becomes visible. It posts the same message with 0 when the last
 * activity stops, along with a draft-save event and a stored background timestamp. A separate
 * record of created activity classes detects when all of them are destroyed; that clears the
 * timestamp, saves an endApp log and stops statistics.
 */
package com.galmera.dailynews.service;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.galmera.dailynews.content.entity.EventBussBean;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.publish.event.SaveDraftEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AppLifeCycle implements Application.ActivityLifecycleCallbacks{

    /**
     * Number of activities between onStart and onStop. For example, starting A gives 1 and
     * starting B before A stops gives 2; then A and B stop, giving 1 and then 0, and only the 0
     * reaches the background branch.
     */
    private int startCount;
    private boolean isOnce;//用来声明是否已经发过消息了，因为不判断的话，每次跳转一个页面就要发一遍消息，故控制在退出应用的时候再发一次消息
    /**
     * Key and value are both the simple class name, so this acts as a set: two live instances of
     * one class share one entry, and destroying either removes it.
     */
    private Map<String,String> map = new HashMap<>();
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        String cls = activity.getClass().getSimpleName();
        map.put(cls,cls);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.i("==============","======>"+ "前台");
        startCount++;
        // Only the first start after launch or after going to the background posts, so the message
        // normally carries 1; the flag is cleared again in onActivityStopped when the count
        // returns to 0.
        if ((!isOnce)) {
            EventBussBean message = new EventBussBean(EventBussBean.IS_APP_Background);
            message.setMessage(startCount);
            EventBus.getDefault().post(message);
            isOnce = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        startCount--;
        // Zero means no activity is visible; the same message type is posted with 0, so
        // subscribers tell background from foreground by the count.
        if (startCount == 0) {
            EventBussBean message = new EventBussBean(EventBussBean.IS_APP_Background);
            message.setMessage(startCount);
            EventBus.getDefault().post(message);
            isOnce = false;
            EventBus.getDefault().post(new SaveDraftEvent());
            Log.i("==============","======>"+ "后台");
            // Records when the app went to the background; onActivityDestroyed resets it to 0 once
            // every activity class is gone.
            PreferenceHelper.setLongParam("appBackstageTime",System.currentTimeMillis());
        }

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        map.remove(activity.getClass().getSimpleName());
        // Empty means every created activity class has been destroyed, which is treated here as
        // the app exiting.
        if (map.size() == 0){
            Log.i("==============","======>"+ "APP退出了");
            PreferenceHelper.setLongParam("appBackstageTime",0L);
            HashMap<String,String> params = new HashMap<>();
            params.put("positionId","endApp");
            params.put("behaviorType","endApp");
            SaveLogsPresenter.getInstance().saveUserLogs(params);
            //结束时调用方法
            StatisticsMainInit.appStop();
        }else {
            Log.i("==============","map.size() = "+map.size());
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    public int getStartCount() {
        return startCount;
    }
}
