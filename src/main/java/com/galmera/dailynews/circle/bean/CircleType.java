/*
 * Answer of the circle category request: a list under data, each entry an id and a display name.
 * CircleInfoAdapter shows the names and hands back the clicked bean.
 */
package com.galmera.dailynews.circle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 圈子分类
 */
public class CircleType implements Serializable {

    private List<CircleTypeBean> data;

    public List<CircleTypeBean> getData() {
        return data;
    }
    public static class CircleTypeBean implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
