/*
 * One article placed on a newspaper page, parsed by Gson with field names matching the JSON keys,
 * including the underscored ones.
 */
package com.galmera.dailynews.newspaper.entity;

public class PressBean {

    private String paper_title;
    private String paper_content_id;
    /**
     * Outline points as "x,y" pairs joined by "|"; NewspaperFragment reads a pair as fractions of
     * the view size when both values are at most 1, otherwise as percentages.
     */
    private String layout_content_xy;
    /**
     * NewspaperListFragment copies the page's id and name into these two fields on the first
     * article of each page only; on other articles they stay as parsed.
     */
    private String layoutId;
    private String layoutName;

    public String getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(String layoutId) {
        this.layoutId = layoutId;
    }

    public String getLayoutName() {
        return layoutName;
    }

    public void setLayoutName(String layoutName) {
        this.layoutName = layoutName;
    }

    public String getPaper_title() {
        return paper_title;
    }

    public void setPaper_title(String paper_title) {
        this.paper_title = paper_title;
    }

    public String getPaper_content_id() {
        return paper_content_id;
    }

    public void setPaper_content_id(String paper_content_id) {
        this.paper_content_id = paper_content_id;
    }

    public String getLayout_content_xy() {
        return layout_content_xy;
    }

    public void setLayout_content_xy(String layout_content_xy) {
        this.layout_content_xy = layout_content_xy;
    }

    @Override
    public String toString() {
        return "PressBean{" +
                "paper_title='" + paper_title + '\'' +
                ", paper_content_id='" + paper_content_id + '\'' +
                ", layout_content_xy='" + layout_content_xy + '\'' +
                '}';
    }
}
