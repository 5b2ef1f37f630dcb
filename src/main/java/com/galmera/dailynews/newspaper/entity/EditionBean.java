/*
 * Holds one newspaper page as Gson parses it from an issue's JSON: its image, size, name and sort
 * values, the articles placed on it, and the screen points of each article's outline. The
 * coordinate list is not read from parsing as used here but is computed afterwards by
 * NewspaperFragment from each article's layout_content_xy and the view's measured size. This class
 * and JournalBean both report the same item type value to the home list item interface.
 */
package com.galmera.dailynews.newspaper.entity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.util.List;

public class EditionBean implements HomeMultiItemEntity {

    private String layoutId;
    private String layoutImage;
    /**
     * Width and height arrive as strings, as the JSON gives them; nothing here converts them to
     * numbers.
     */
    private String layoutImageHeight;
    private String layoutImageWidth;
    private String layoutName;
    private String layoutSort;
    /**
     * Articles on this page; NewspaperListFragment flattens these across all pages into one list.
     */
    private List<PressBean> list;
    /**
     * One inner list per entry of list, in the same order, each holding that article's outline
     * points in pixels; NewspaperFragment.initData sets it, overwriting anything parsed.
     */
    private List<List<CoordinateBean>> coordinate;

    public List<List<CoordinateBean>> getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(List<List<CoordinateBean>> coordinate) {
        this.coordinate = coordinate;
    }

    public String getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(String layoutId) {
        this.layoutId = layoutId;
    }

    public String getLayoutImage() {
        return layoutImage;
    }

    public void setLayoutImage(String layoutImage) {
        this.layoutImage = layoutImage;
    }

    public String getLayoutImageHeight() {
        return layoutImageHeight;
    }

    public void setLayoutImageHeight(String layoutImageHeight) {
        this.layoutImageHeight = layoutImageHeight;
    }

    public String getLayoutImageWidth() {
        return layoutImageWidth;
    }

    public void setLayoutImageWidth(String layoutImageWidth) {
        this.layoutImageWidth = layoutImageWidth;
    }

    public String getLayoutName() {
        return layoutName;
    }

    public void setLayoutName(String layoutName) {
        this.layoutName = layoutName;
    }

    public String getLayoutSort() {
        return layoutSort;
    }

    public void setLayoutSort(String layoutSort) {
        this.layoutSort = layoutSort;
    }

    public List<PressBean> getList() {
        return list;
    }

    public void setList(List<PressBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "EditionBean{" +
                "layoutId='" + layoutId + '\'' +
                ", layoutImage='" + layoutImage + '\'' +
                ", layoutImageHeight='" + layoutImageHeight + '\'' +
                ", layoutImageWidth='" + layoutImageWidth + '\'' +
                ", layoutName='" + layoutName + '\'' +
                ", layoutSort='" + layoutSort + '\'' +
                ", list=" + list +
                '}';
    }

    @Override
    public int getItemType() {
        return 20000;
    }
}
