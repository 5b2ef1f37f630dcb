/*
 * Keeps a process-wide static map from string keys to lists of ad beans.
 */
package com.galmera.dailynews.util;

import com.galmera.dailynews.ui.ydmain.BizEntity.AdsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ADsUtils {

    /**
     * 用来存储广告的集合
     */
    public static Map<String,ArrayList<AdsBean>> maps = new HashMap<>();

}
