/*
 * Process-wide registry of lifecycle states for activities and fragments, keyed by each object's
 * string form. Callers report each transition through changeLifeState, and isOwnerLife later tells
 * whether the owner behind a key is still live. Fragment states are stored with 100 added, so both
 * kinds share one map and can be told apart. Entries stay until removeLife is called.
 */
package com.example.sdk.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

public class GeneraLifeObser
{

    /**
     * The numeric order follows the lifecycle, and isOwnerLife relies on it through range
     * comparisons.
     */
    public static final int STATE_ATTACH = 1;
    public static final int STATE_CREATED = 2;
    public static final int STATE_CREATED_V = 3;
    public static final int STATE_START = 4;
    public static final int STATE_RESUME = 5;
    public static final int STATE_PAUSE = 6;
    public static final int STATE_STOP = 7;
    public static final int STATE_DESTORY_V = 8;
    public static final int STATE_DESTORY = 9;
    public static final int STATE_DETACH = 10;

    /**
     * <对象名称，状态>
     */
    private ArrayMap<String, Integer> lifeStates = new ArrayMap<>();

    private static GeneraLifeObser instance;

    private GeneraLifeObser()
    {

    }

    public void changeLifeStateInput(String activityFull, int newState)
    {
        lifeStates.put(activityFull, newState);
    }

    public Integer getLifeStates(String key)
    {
        return lifeStates.get(key);
    }

    public void removeLifes(String key)
    {
        lifeStates.remove(key);
    }

    public static GeneraLifeObser getInstance()
    {
        if (instance == null)
            instance = new GeneraLifeObser();

        return instance;
    }

    public static void changeLifeState(String key, int newState)
    {
        getInstance().changeLifeStateInput(key, newState);
    }

    public static void changeLifeState(Activity activity, int newState)
    {
        // "" + activity uses toString, which by default joins the class name and hash code, so
        // distinct instances usually get distinct keys unless toString is overridden.
        getInstance().changeLifeStateInput("" + activity, newState);
    }

    public static void changeLifeState(Fragment fragment, int newState)
    {
        getInstance().changeLifeStateInput("" + fragment, newState + 100);
    }

    public static Integer getLifeState(String key)
    {
        return getInstance().getLifeStates(key);
    }

    public static void removeLife(Fragment fragment)
    {
        getInstance().removeLifes("" + fragment);
    }

    public static void removeLife(AppCompatActivity activity)
    {
        getInstance().removeLifes("" + activity);
    }

    public static void removeLife(FragmentActivity activity)
    {
        getInstance().removeLifes("" + activity);
    }

    public static boolean isOwnerLife(String keys)
    {
        boolean state = false;

        if (!TextUtils.isEmpty(keys))
        {
            Integer sta = getLifeState(keys);
            if (sta != null)
            {
                // A fragment in STATE_STOP is stored as 107 and reduced to 7, so it counts as
                // live. Fragments are live from attach up to, but not including, view destruction.
                // Activities exclude attach and count up to, but not including, destroy. Missing
                // or empty keys give false.
                if (sta > 100)
                {
                    sta -= 100;
                    //fragment
                    state = sta < GeneraLifeObser.STATE_DESTORY_V && sta >= GeneraLifeObser.STATE_ATTACH;
                } else
                    //activity
                    state = sta < GeneraLifeObser.STATE_DESTORY && sta > GeneraLifeObser.STATE_ATTACH;
            }
        }
        return state;
    }

}
