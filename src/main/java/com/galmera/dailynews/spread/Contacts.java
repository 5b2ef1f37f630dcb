/*
 * One entry of a friend or group list. The two longer constructors choose between a person (mobile
 * and friend flag) and a group (member icons and type), while selected holds a pick state that no
 * constructor sets.
 */
package com.galmera.dailynews.spread;

import java.io.Serializable;

/**
 * 通讯录里的一项：好友或群，pinyin 为排序用的拼音（或副标题），icons 为群成员头像
 */
public class Contacts implements Serializable {

    /**
     * Public, unlike the other fields, so it can be read or written directly as well as through
     * getId.
     */
    public String id;
    private String pinyin;
    private String name;
    private String url;
    private String mobile;
    private boolean friend;
    private String[] icons;
    private String type;
    /**
     * Starts false with every constructor; only setSelected changes it.
     */
    private boolean selected;

    public Contacts() {
    }

    public Contacts(String id, String pinyin, String name, String url) {
        this.id = id;
        this.pinyin = pinyin;
        this.name = name;
        this.url = url;
    }

    /**
     * Person form: icons and type stay null.
     */
    public Contacts(String id, String pinyin, String name, String url, String mobile, boolean friend) {
        this(id, pinyin, name, url);
        this.mobile = mobile;
        this.friend = friend;
    }

    /**
     * Group form: mobile stays null and friend stays false.
     */
    public Contacts(String id, String pinyin, String name, String url, String[] icons, String type) {
        this(id, pinyin, name, url);
        this.icons = icons;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String[] getIcons() {
        return icons;
    }

    public String getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
