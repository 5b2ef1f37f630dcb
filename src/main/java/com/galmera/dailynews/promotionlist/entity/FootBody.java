/*
 * Holds one entry's creation date, shared user name and an int type, with getters and setters for
 * each.
 */
package com.galmera.dailynews.promotionlist.entity;

public class FootBody {

    private String createDate;
    private String sharedUserName;
    /**
     * Stays -1 when an instance is made with the no-argument constructor and setType is never
     * called. The three-argument constructor always replaces it.
     */
    private int type = -1;

    public FootBody() {
    }

    public FootBody(String createDate, String sharedUserName,int type) {
        this.createDate = createDate;
        this.sharedUserName = sharedUserName;
        this.type = type;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getSharedUserName() {
        return sharedUserName;
    }

    public void setSharedUserName(String sharedUserName) {
        this.sharedUserName = sharedUserName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
