/*
 * Wraps the phone-book list reply; data holds every Person in the list.
 */
package com.galmera.dailynews.spread;

import java.io.Serializable;
import java.util.List;

/**
 * 通讯录（电话簿）列表接口的返回
 */
public class TelBean implements Serializable {

    private List<Person> data;

    public List<Person> getData() {
        return data;
    }
}
