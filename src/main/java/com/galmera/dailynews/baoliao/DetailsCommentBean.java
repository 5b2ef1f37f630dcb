/*
 * Holds an appraisal text and its star value, both as strings, with a toString that prints the two
 * quoted under the label CommentBean.
 */
package com.galmera.dailynews.baoliao;

import java.io.Serializable;

public class DetailsCommentBean implements Serializable {

    private String appraise;
    private String appraiseStar;

    public String getAppraise() {
        return appraise;
    }

    public void setAppraise(String appraise) {
        this.appraise = appraise;
    }

    public String getAppraiseStar() {
        return appraiseStar;
    }

    public void setAppraiseStar(String appraiseStar) {
        this.appraiseStar = appraiseStar;
    }

    @Override
    public String toString() {
        // A null field prints as the text null inside the quotes, because string concatenation
        // turns a null reference into "null".
        return "CommentBean{" +
                "appraise='" + appraise + '\'' +
                ", appraiseStar='" + appraiseStar + '\'' +
                '}';
    }
}
