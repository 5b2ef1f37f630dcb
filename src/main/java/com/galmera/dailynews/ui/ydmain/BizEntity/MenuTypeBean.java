/*
 * Groups menu entries into two lists, activity and system, that share the MenuBean shape.
 */
package com.galmera.dailynews.ui.ydmain.BizEntity;

import java.io.Serializable;
import java.util.List;

public class MenuTypeBean implements Serializable {
    private List<MenuTypeBean.MenuBean> activity;
    private List<MenuTypeBean.MenuBean> system;

    public List<MenuTypeBean.MenuBean> getActivity() {
        return activity;
    }

    public List<MenuTypeBean.MenuBean> getSystem() {
        return system;
    }

    public static class MenuBean implements Serializable {
        private String menuName;
        /**
         * isShow and singleShow are plain ints with no range enforced here, and both read 0 when
         * never set.
         */
        private int isShow;
        private String imgUrl;
        private String paraUrl;
        private String btnType;
        private String id;
        private int singleShow;

        public String getMenuName() {
            return menuName;
        }

        public int getIsShow() {
            return isShow;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getParaUrl() {
            return paraUrl;
        }

        public String getBtnType() {
            return btnType;
        }

        public String getId() {
            return id;
        }

        public int getSingleShow() {
            return singleShow;
        }
    }
}
