/*
 * Holds one home record with a name, an address, a date and other text fields, a list of persons,
 * and a list of nested records of the same type. It reports its itemType through the
 * HomeMultiItemEntity interface. Values are only stored and returned; nothing is validated or
 * derived.
 */
package com.galmera.dailynews.author.entity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class homeProEntity implements HomeMultiItemEntity {

    private int id;

    private String homeName;//名称

    private String homeSum;

    private String homeBie;

    private String homeNo;

    private String homeCreateDate;

    private String homeAddres;

    /**
     * This is null until setPerson is called, and the getter hands back the stored list itself.
     */
    private ArrayList<personEntity> person;

    private int itemType;

    private String title;

    public int getId() {
        return id;
    }

    public String getHomeName() {
        return homeName;
    }

    public String getHomeSum() {
        return homeSum;
    }

    public String getHomeBie() {
        return homeBie;
    }

    public String getHomeNo() {
        return homeNo;
    }

    public String getHomeCreateDate() {
        return homeCreateDate;
    }

    public String getHomeAddres() {
        return homeAddres;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public void setHomeSum(String homeSum) {
        this.homeSum = homeSum;
    }

    public void setHomeBie(String homeBie) {
        this.homeBie = homeBie;
    }

    public void setHomeNo(String homeNo) {
        this.homeNo = homeNo;
    }

    public void setHomeCreateDate(String homeCreateDate) {
        this.homeCreateDate = homeCreateDate;
    }

    public void setHomeAddres(String homeAddres) {
        this.homeAddres = homeAddres;
    }

    public ArrayList<personEntity> getPerson() {
        return person;
    }

    public void setPerson(ArrayList<personEntity> person) {
        this.person = person;
    }

    /**
     * This returns whatever setItemType stored, or 0 by default. It is the value seen by any
     * caller that holds this object as a HomeMultiItemEntity.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * This is public and starts as an empty list, so it is non-null at first. setLists can still
     * replace it, including with null, and outside code can change it directly.
     */
    public List<homeProEntity> lists = new ArrayList<>();

    public List<homeProEntity> getLists() {
        return lists;
    }

    public void setLists(List<homeProEntity> lists) {
        this.lists = lists;
    }
}
