/*
 * One page of phone-book search results: total counts all matches, while rows holds only this
 * page.
 */
package com.galmera.dailynews.spread;

import java.io.Serializable;
import java.util.List;

/**
 * 电话簿搜索的分页结果
 */
public class SearchTelBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int total;
        private List<Person> rows;

        public int getTotal() {
            return total;
        }

        /**
         * Not initialized here, so it is null unless it is filled.
         */
        public List<Person> getRows() {
            return rows;
        }
    }
}
