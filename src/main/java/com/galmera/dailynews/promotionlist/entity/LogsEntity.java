/*
 * Holds a parsed page of invite records, with the status code, the page count and the rows of that
 * page.
 */
package com.galmera.dailynews.promotionlist.entity;

import java.util.List;

/**
 * One page of the user's invite records; total is the number of pages.
 */
public class LogsEntity {
    private int status;
    private LogsBody data;

    public int getStatus() {
        return status;
    }

    public LogsBody getData() {
        return data;
    }

    public static class LogsBody {
        private int total;
        /**
         * Null when the response has no rows key, not an empty list.
         */
        private List<RowsEntity> rows;

        public int getTotal() {
            return total;
        }

        public List<RowsEntity> getRows() {
            return rows;
        }
    }
}
