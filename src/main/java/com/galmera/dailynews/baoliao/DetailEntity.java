/*
 * Holds one detail record as private fields, each with a public getter and setter, plus two nested
 * holder types for lists of media entries. No method does more than read or write its one field:
 * there is no validation, conversion or derived value, so whatever a caller puts in comes back out
 * unchanged. Every String and List field starts null except titleFilePath, which starts as an
 * empty string, and the int fields start at 0. The two lists are stored by reference, so a caller
 * that keeps the list it passed in, or the list a getter returns, shares it with this object.
 */
package com.galmera.dailynews.baoliao;

import java.util.List;

public class DetailEntity {
    /**
     * Starts as an empty string rather than null, so getTitleFilePath returns "" until a setter
     * runs; setTitleFilePath(null) still stores null, because the setter does not check its
     * argument.
     */
    private String titleFilePath = "";
    /**
     * An int, so it reads 0 until set; any int value is stored as given, with no range check.
     */
    private int followedByMe;
    private String koTitle;
    /**
     * Also an int defaulting to 0; its getter and setter are separated in the class by the
     * titleFilePath accessors.
     */
    private int koSecrecy;
    private String koPhone;
    private String koContent;

    private String id;
    private String fileType;
    private String createDate;

    /**
     * The setter keeps the list object it is handed and the getter returns that same object, so
     * adding to or clearing the returned list changes this entity. It reads null until set.
     */
    private List<Urllist> koEnclosureUrllist;
    private String koOpintion;
    private String koGrade;
    private String koAppraise;
    private String koPerson;
    private String koBasePhone;
    /**
     * The numeric status and koExamineStatusName are set by separate setters, and nothing here
     * keeps the two consistent with each other.
     */
    private int koExamineStatus;
    private String koAppraiseTime;
    private String koAppraiseStar;
    private String koTypeName;
    private String koExamineStatusName;
    private String hotTel;
    private String timeCount;
    private String koResult;
    private String koRegion;
    private String koTips;

    public String getHotTel() {
        return hotTel;
    }

    public void setHotTel(String hotTel) {
        this.hotTel = hotTel;
    }

    public String getKoTips() {
        return koTips;
    }

    public void setKoTips(String koTips) {
        this.koTips = koTips;
    }

    /**
     * Declared among the methods rather than with the other fields; like koEnclosureUrllist, it is
     * null until set and is shared by reference with whoever set or read it.
     */
    private List<koOption> koOptionUrl;

    public List<koOption> getKoOptionUrl() {
        return koOptionUrl;
    }

    public void setKoOptionUrl(List<koOption> koOptionUrl) {
        this.koOptionUrl = koOptionUrl;
    }

    /**
     * Inner (non-static) class holding four strings for one entry of koOptionUrl. Code that
     * constructs one directly needs an enclosing DetailEntity instance.
     */
    class koOption {
        private String img;
        private String url;
        private String videoCover;
        private String linkUrl;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getVideoCover() {
            return videoCover;
        }

        public void setVideoCover(String videoCover) {
            this.videoCover = videoCover;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }


    public String getKoOpintion() {
        return koOpintion;
    }

    public void setKoOpintion(String koOpintion) {
        this.koOpintion = koOpintion;
    }

    public String getKoAppraiseTime() {
        return koAppraiseTime;
    }

    public void setKoAppraiseTime(String koAppraiseTime) {
        this.koAppraiseTime = koAppraiseTime;
    }

    public String getKoAppraise() {
        return koAppraise;
    }

    public void setKoAppraise(String koAppraise) {
        this.koAppraise = koAppraise;
    }

    public int getKoExamineStatus() {
        return koExamineStatus;
    }

    public void setKoExamineStatus(int koExamineStatus) {
        this.koExamineStatus = koExamineStatus;
    }

    public String getKoBasePhone() {
        return koBasePhone;
    }

    public void setKoBasePhone(String koBasePhone) {
        this.koBasePhone = koBasePhone;
    }

    public String getKoAppraiseStar() {
        return koAppraiseStar;
    }

    public void setKoAppraiseStar(String koAppraiseStar) {
        this.koAppraiseStar = koAppraiseStar;
    }

    public String getKoGrade() {
        return koGrade;
    }

    public void setKoGrade(String koGrade) {
        this.koGrade = koGrade;
    }

    public String getKoExamineStatusName() {
        return koExamineStatusName;
    }

    public void setKoExamineStatusName(String koExamineStatusName) {
        this.koExamineStatusName = koExamineStatusName;
    }

    public String getKoResult() {
        return koResult;
    }

    public void setKoResult(String koResult) {
        this.koResult = koResult;
    }

    public String getTimeCount() {
        return timeCount;
    }

    public void setTimeCount(String timeCount) {
        this.timeCount = timeCount;
    }

    public int getKoSecrecy() {
        return koSecrecy;
    }

    public String getTitleFilePath() {
        return titleFilePath;
    }

    public void setTitleFilePath(String titleFilePath) {
        this.titleFilePath = titleFilePath;
    }

    public void setKoSecrecy(int koSecrecy) {
        this.koSecrecy = koSecrecy;
    }

    public String getKoRegion() {
        return koRegion;
    }

    public void setKoRegion(String koRegion) {
        this.koRegion = koRegion;
    }

    public String getKoTypeName() {
        return koTypeName;
    }

    public void setKoTypeName(String koTypeName) {
        this.koTypeName = koTypeName;
    }

    public String getKoPerson() {
        return koPerson;
    }

    public void setKoPerson(String koPerson) {
        this.koPerson = koPerson;
    }

    public String getKoTitle() {
        return koTitle;
    }

    public void setKoTitle(String koTitle) {
        this.koTitle = koTitle;
    }

    public String getKoPhone() {
        return koPhone;
    }

    public void setKoPhone(String koPhone) {
        this.koPhone = koPhone;
    }

    public String getKoContent() {
        return koContent;
    }

    public void setKoContent(String koContent) {
        this.koContent = koContent;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getFollowedByMe() {
        return followedByMe;
    }

    public void setFollowedByMe(int followedByMe) {
        this.followedByMe = followedByMe;
    }

    public List<Urllist> getKoEnclosureUrllist() {
        return koEnclosureUrllist;
    }

    public void setKoEnclosureUrllist(List<Urllist> koEnclosureUrllist) {
        this.koEnclosureUrllist = koEnclosureUrllist;
    }

    /**
     * Inner (non-static) class holding an id, an image string and a url for one entry of
     * koEnclosureUrllist. Like koOption, it has package-level visibility and needs an enclosing
     * DetailEntity instance to be constructed directly.
     */
    class Urllist {
        private String id;
        private String img;
        private String url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }

}
