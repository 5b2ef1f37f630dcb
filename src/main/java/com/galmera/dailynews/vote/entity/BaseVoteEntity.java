/*
 * Holds one page of votes as Gson maps it from a response whose data object carries rows, next and
 * lastPage; there are no setters, so only the parser fills these fields.
 */
package com.galmera.dailynews.vote.entity;

import java.util.List;

/**
 * One page of votes, with the next page number and whether this page is the last.
 */
public class BaseVoteEntity {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<VoteEntity> rows;
        private int next;
        private boolean lastPage;

        public List<VoteEntity> getRows() {
            return rows;
        }

        public int getNext() {
            return next;
        }

        public boolean getLastPage() {
            return lastPage;
        }
    }
}
