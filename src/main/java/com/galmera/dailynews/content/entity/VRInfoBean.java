/*
 * Carries one VR content record: identity, name, type, cover, author, contact number, bookmark,
 * visibility flags, addresses and column, plus an isAgreeByMe int and a nested set of interaction
 * counters. Every member is a plain getter or setter with no validation, so any int or null string
 * is stored exactly as given. The counters in VRContentBehavior are Strings, so callers must parse
 * them before doing arithmetic. toString prints the top-level fields but leaves out isAgreeByMe
 * and contentBehavior.
 */
package com.galmera.dailynews.content.entity;

public class VRInfoBean {

    /**
     * id : 24cb1619840d4e2dba31d14fa70a5942
     * name : VR发布信息
     * type : 1
     * kindId : 资讯库编号
     * cover : 封面
     * remark : 简介
     * createAuthor : 作者
     * customerTel : 投诉电话
     * bookmark : 书签
     * isPublic : 是否公开，是1否0
     * isTop : 是否置顶，是1否0
     * isBest : 是否精选，是1否0
     * publicAddr : 公开地址
     * twoAddr : 秘密地址
     * logoAddr : 二维码
     * columnId : 所属栏目ID
     */

    private String id;
    private String name;
    /**
     * The int fields (type and the isPublic, isTop and isBest flags) read 0 when a source omits
     * them, so an absent value cannot be told apart from an explicit 0.
     */
    private int type;
    private String kindId;
    private String cover;
    private String remark;
    private String createAuthor;
    private String customerTel;
    private String bookmark;
    /**
     * The flags are ints rather than booleans; setters accept any value, including ones other than
     * 0 and 1.
     */
    private int isPublic;
    private int isTop;
    private int isBest;
    private String publicAddr;
    private String twoAddr;
    private String logoAddr;
    private String columnId;
    /**
     * Not listed in the field table above and not printed by toString; it defaults to 0 like the
     * other ints.
     */
    private int isAgreeByMe;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getKindId() {
        return kindId;
    }

    public void setKindId(String kindId) {
        this.kindId = kindId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateAuthor() {
        return createAuthor;
    }

    public void setCreateAuthor(String createAuthor) {
        this.createAuthor = createAuthor;
    }

    public String getCustomerTel() {
        return customerTel;
    }

    public void setCustomerTel(String customerTel) {
        this.customerTel = customerTel;
    }

    public String getBookmark() {
        return bookmark;
    }

    public void setBookmark(String bookmark) {
        this.bookmark = bookmark;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getIsBest() {
        return isBest;
    }

    public void setIsBest(int isBest) {
        this.isBest = isBest;
    }

    public String getPublicAddr() {
        return publicAddr;
    }

    public void setPublicAddr(String publicAddr) {
        this.publicAddr = publicAddr;
    }

    public String getTwoAddr() {
        return twoAddr;
    }

    public void setTwoAddr(String twoAddr) {
        this.twoAddr = twoAddr;
    }

    public String getLogoAddr() {
        return logoAddr;
    }

    public void setLogoAddr(String logoAddr) {
        this.logoAddr = logoAddr;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public int getIsAgreeByMe() {
        return isAgreeByMe;
    }

    public void setIsAgreeByMe(int isAgreeByMe) {
        this.isAgreeByMe = isAgreeByMe;
    }

    /**
     * Returns null until setContentBehavior is called, so callers must check for null before
     * reading any counter.
     */
    public VRContentBehavior getContentBehavior() {
        return contentBehavior;
    }

    /**
     * Stores the given reference as is; later changes through that reference are visible through
     * this bean.
     */
    public void setContentBehavior(VRContentBehavior contentBehavior) {
        this.contentBehavior = contentBehavior;
    }

    /**
     * A non-static, package-private inner class, so creating one with new needs an enclosing
     * VRInfoBean (outer.new VRContentBehavior()), and code outside this package cannot name the
     * type even though its getter is public.
     */
    class VRContentBehavior {
        /**
         * coreContentId : 资讯内容ID
         * agreeWithCount : 赞同数
         * disagreeWithCount : 不赞同数
         * collectionCount : 收藏数
         * shareCount : 转载、转发数
         * seeCount : 见证数
         * commentCount : 评论数
         * browseCount : 浏览数
         * readCount : 浏览数
         * clickedShareCount : 点击分享量
         */

        private String coreContentId;
        /**
         * Counts are Strings, not numbers: a missing count is null rather than 0, and values such
         * as "12" need Integer.parseInt or similar before they can be compared or summed.
         */
        private String agreeWithCount;
        private String disagreeWithCount;
        private String collectionCount;
        private String shareCount;
        private String seeCount;
        private String commentCount;
        private String browseCount;
        /**
         * readCount and browseCount are separate fields with separate accessors; setting one never
         * changes the other.
         */
        private String readCount;
        private String clickedShareCount;

        public String getCoreContentId() {
            return coreContentId;
        }

        public void setCoreContentId(String coreContentId) {
            this.coreContentId = coreContentId;
        }

        public String getAgreeWithCount() {
            return agreeWithCount;
        }

        public void setAgreeWithCount(String agreeWithCount) {
            this.agreeWithCount = agreeWithCount;
        }

        public String getDisagreeWithCount() {
            return disagreeWithCount;
        }

        public void setDisagreeWithCount(String disagreeWithCount) {
            this.disagreeWithCount = disagreeWithCount;
        }

        public String getCollectionCount() {
            return collectionCount;
        }

        public void setCollectionCount(String collectionCount) {
            this.collectionCount = collectionCount;
        }

        public String getShareCount() {
            return shareCount;
        }

        public void setShareCount(String shareCount) {
            this.shareCount = shareCount;
        }

        public String getSeeCount() {
            return seeCount;
        }

        public void setSeeCount(String seeCount) {
            this.seeCount = seeCount;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        public String getBrowseCount() {
            return browseCount;
        }

        public void setBrowseCount(String browseCount) {
            this.browseCount = browseCount;
        }

        public String getReadCount() {
            return readCount;
        }

        public void setReadCount(String readCount) {
            this.readCount = readCount;
        }

        public String getClickedShareCount() {
            return clickedShareCount;
        }

        public void setClickedShareCount(String clickedShareCount) {
            this.clickedShareCount = clickedShareCount;
        }
    }


    private VRContentBehavior contentBehavior;

    /**
     * Builds the string from top-level fields only; null Strings print as 'null' inside the
     * quotes, and contentBehavior and isAgreeByMe are not shown.
     */
    @Override
    public String toString() {
        return "VRInfoBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", kindId='" + kindId + '\'' +
                ", cover='" + cover + '\'' +
                ", remark='" + remark + '\'' +
                ", createAuthor='" + createAuthor + '\'' +
                ", customerTel='" + customerTel + '\'' +
                ", bookmark='" + bookmark + '\'' +
                ", isPublic=" + isPublic +
                ", isTop=" + isTop +
                ", isBest=" + isBest +
                ", publicAddr='" + publicAddr + '\'' +
                ", twoAddr='" + twoAddr + '\'' +
                ", logoAddr='" + logoAddr + '\'' +
                ", columnId='" + columnId + '\'' +
                '}';
    }
}
