/*
 * Three levels: the response status, a DataBean page with a last-page flag and its rows, and one
 * RowsBean per topic. SubjectList and DataBean are not Serializable, so only a single row, not the
 * page, can be put into an Intent.
 */
package com.galmera.dailynews.question.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Page of topics (话题) from the topic list endpoint. A picked RowsBean is handed back to the
 * editor through an Intent, so it is Serializable.
 */
public class SubjectList {

    private int status;
    private String message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean lastPage;
        private List<RowsBean> rows;

        public boolean isLastPage() {
            return lastPage;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * Only id, name and remarks have setters, so these are the only fields a caller can fill
         * on a row it builds itself. There is no serialVersionUID, so the serialised id is
         * computed from the class shape and changes when fields change.
         */
        public static class RowsBean implements Serializable {
            private String id;
            private String name;            //话题名
            private String remarks;         //导语
            private String content;
            private String coverPath;       //封面
            /**
             * Counts are kept as strings here, like the counts in the other responses.
             */
            private String commentCount;    //讨论数
            private String createUser;      //发起人

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getContent() {
                return content;
            }

            public String getCoverPath() {
                return coverPath;
            }

            public String getCommentCount() {
                return commentCount;
            }

            public String getCreateUser() {
                return createUser;
            }
        }
    }
}
