/*
 * Holds one team record as a plain data carrier: an outer object with an int status, a message, an
 * int count and a single nested DataBean, each reached only through its getter and setter pair. No
 * method validates, converts or derives anything. Each setter stores its argument as given and
 * each getter returns the stored field, so a value read back is the last one written, or the Java
 * default when none was. The two toString methods nest, with the outer one embedding the inner
 * record's text, giving a one-line dump of the whole structure.
 */
package com.galmera.dailynews.volunteer.bean;

/**
 * Outer wrapper whose fields start at 0 or null, so a freshly constructed instance reports status
 * 0, count 0, a null message and no data until the setters are called.
 */
public class TeamDetail {

    /**
     * Plain int, so an unset status reads as 0, exactly the same as a status that was explicitly
     * set to 0.
     */
    private int status;
    private String message;
    /**
     * Kept separately from data, which holds only one record; nothing here ties count to data, so
     * the two can disagree.
     */
    private int count;
    /**
     * Null until setData is called, so a chain such as getData().getName() throws
     * NullPointerException unless the caller checks for null first.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the stored reference itself, so calling DataBean setters on the result changes what
     * this TeamDetail holds.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference without copying, so later changes made through the caller's own
     * reference show up here too; passing null removes the record.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Builds the text by string concatenation: a null message prints inside the quotes as
     * message='null', and data is rendered through DataBean.toString, or as data=null when absent.
     */
    @Override
    public String toString() {
        return "TeamDetail{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", count=" + count +
                ", data=" + data +
                '}';
    }


    /**
     * Static nested, so it can be created and filled without any TeamDetail instance. It carries
     * the team's attributes in three kinds of field: int ids and counters that default to 0,
     * String fields that default to null, and Object fields that accept a value of any type.
     */
    public static class DataBean {

        /**
         * Numeric id as int, whereas VolunteerGroupInfoBean keeps id as a String, so moving a
         * value across needs String.valueOf(id) one way and Integer.parseInt the other; parseInt
         * throws NumberFormatException on an empty or non-numeric string.
         */
        private int id;
        /**
         * Stored as a String, not a boolean, so any check on it is a string comparison done by the
         * caller; nothing here interprets the value.
         */
        private String delFlag;
        /**
         * Object-typed, so the field holds whatever was passed to the setter, and readers get back
         * Object and must test with instanceof or call toString before using it as text or a
         * number.
         */
        private Object createId;
        private String updateId;
        /**
         * Dates are kept as raw Strings with no parsing or format check, so an empty or malformed
         * value is stored and returned unchanged.
         */
        private String createDate;
        private String updateDate;
        private Object createName;
        private String updateName;
        private String name;
        /**
         * Field email here and field emial further down are separate; writing one leaves the other
         * untouched.
         */
        private Object email;
        private Object serviceType;
        private String registrationStatus;
        private Object contactTeam;
        private String contactTeamName;
        private Object contactTeamNum;
        private Object competentUnitType;
        private Object competentUnitName;
        private String area;
        private Object detailAddress;
        /**
         * Object here while VolunteerGroupInfoBean keeps establishmentTime as a String. Copying
         * across needs a conversion, and String.valueOf on a null value yields the four-letter
         * text null rather than a null reference, so check for null first.
         */
        private Object establishmentTime;
        private Object zipCode;
        private Object serviceTypeId;
        private Object contactName;
        private String contactPhone;
        private Object contactQq;
        /**
         * Like the other IsOpen fields, this one is Object rather than boolean, so null, a
         * Boolean, a number or a string are all storable, and the caller decides how to read it.
         */
        private Object contactPhoneIsOpen;
        private String dutyName;
        /**
         * A String here and in VolunteerGroupInfoBean alike, so dutyPhone can be copied between
         * the two with getDutyPhone and setDutyPhone and no conversion.
         */
        private String dutyPhone;
        private Object dutyPhoneIsOpen;
        private Object registrationDepartment;
        private Object registrationAuthority;
        private Object registrationAuthorityName;
        private Object organizationCode;
        private Object socialOrganizatioType;
        private Object contactIdcard;
        private Object dutyIdcard;
        private Object contactHoldIdcard;
        private Object dutyHoldIdcard;
        /**
         * Int counters such as teamNum default to 0 and accept negative values, because no setter
         * checks the range.
         */
        private int teamNum;
        private String checkStatus;
        /**
         * Declared int here but String in VolunteerGroupInfoBean; for example, orgId 12 must
         * become the string 12 through String.valueOf before it can be passed to that class's
         * setOrgId.
         */
        private int orgId;
        private String orgParentName;
        /**
         * Object here but String in VolunteerGroupInfoBean, so the value needs the same null-aware
         * conversion as establishmentTime when it is copied across.
         */
        private Object teamLogo;
        private String dutyAppId;
        /**
         * enjoyActivityNum and publishActivityNum are independent counts; neither is updated from
         * the other or from teamNum.
         */
        private int enjoyActivityNum;
        private int publishActivityNum;
        private Object centerId;
        private Object dutyIdcardNum;
        private Object contactTelIsOpen;
        private Object contactTel;
        private Object introduction;
        private String userName;
        private Object password;
        private Object serviceCityVal;
        private Object serviceTownVal;
        private Object emial;
        private String serviceTime;
        /**
         * serviceTime and teamServiceTime are two separate Strings, and VolunteerGroupInfoBean
         * carries only the second.
         */
        private String teamServiceTime;

        public int getId() {
            return id;
        }

        /**
         * Any int is accepted, including 0, which is also the value of an id that was never set,
         * so an id of 0 cannot show whether setId was ever called.
         */
        public void setId(int id) {
            this.id = id;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        /**
         * Returns Object, so a caller expecting a number must cast, and (Integer) getCreateId()
         * throws ClassCastException if a String was stored.
         */
        public Object getCreateId() {
            return createId;
        }

        public void setCreateId(Object createId) {
            this.createId = createId;
        }

        public String getUpdateId() {
            return updateId;
        }

        public void setUpdateId(String updateId) {
            this.updateId = updateId;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public Object getCreateName() {
            return createName;
        }

        public void setCreateName(Object createName) {
            this.createName = createName;
        }

        public String getUpdateName() {
            return updateName;
        }

        public void setUpdateName(String updateName) {
            this.updateName = updateName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getEmail() {
            return email;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public Object getServiceType() {
            return serviceType;
        }

        public void setServiceType(Object serviceType) {
            this.serviceType = serviceType;
        }

        public String getRegistrationStatus() {
            return registrationStatus;
        }

        /**
         * Accepts null or an empty string without complaint; any meaning of the status value is
         * left to callers.
         */
        public void setRegistrationStatus(String registrationStatus) {
            this.registrationStatus = registrationStatus;
        }

        public Object getContactTeam() {
            return contactTeam;
        }

        public void setContactTeam(Object contactTeam) {
            this.contactTeam = contactTeam;
        }

        public String getContactTeamName() {
            return contactTeamName;
        }

        public void setContactTeamName(String contactTeamName) {
            this.contactTeamName = contactTeamName;
        }

        public Object getContactTeamNum() {
            return contactTeamNum;
        }

        public void setContactTeamNum(Object contactTeamNum) {
            this.contactTeamNum = contactTeamNum;
        }

        public Object getCompetentUnitType() {
            return competentUnitType;
        }

        public void setCompetentUnitType(Object competentUnitType) {
            this.competentUnitType = competentUnitType;
        }

        public Object getCompetentUnitName() {
            return competentUnitName;
        }

        public void setCompetentUnitName(Object competentUnitName) {
            this.competentUnitName = competentUnitName;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public Object getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(Object detailAddress) {
            this.detailAddress = detailAddress;
        }

        public Object getEstablishmentTime() {
            return establishmentTime;
        }

        public void setEstablishmentTime(Object establishmentTime) {
            this.establishmentTime = establishmentTime;
        }

        public Object getZipCode() {
            return zipCode;
        }

        public void setZipCode(Object zipCode) {
            this.zipCode = zipCode;
        }

        public Object getServiceTypeId() {
            return serviceTypeId;
        }

        public void setServiceTypeId(Object serviceTypeId) {
            this.serviceTypeId = serviceTypeId;
        }

        public Object getContactName() {
            return contactName;
        }

        public void setContactName(Object contactName) {
            this.contactName = contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public Object getContactQq() {
            return contactQq;
        }

        public void setContactQq(Object contactQq) {
            this.contactQq = contactQq;
        }

        public Object getContactPhoneIsOpen() {
            return contactPhoneIsOpen;
        }

        public void setContactPhoneIsOpen(Object contactPhoneIsOpen) {
            this.contactPhoneIsOpen = contactPhoneIsOpen;
        }

        public String getDutyName() {
            return dutyName;
        }

        public void setDutyName(String dutyName) {
            this.dutyName = dutyName;
        }

        public String getDutyPhone() {
            return dutyPhone;
        }

        public void setDutyPhone(String dutyPhone) {
            this.dutyPhone = dutyPhone;
        }

        public Object getDutyPhoneIsOpen() {
            return dutyPhoneIsOpen;
        }

        public void setDutyPhoneIsOpen(Object dutyPhoneIsOpen) {
            this.dutyPhoneIsOpen = dutyPhoneIsOpen;
        }

        public Object getRegistrationDepartment() {
            return registrationDepartment;
        }

        public void setRegistrationDepartment(Object registrationDepartment) {
            this.registrationDepartment = registrationDepartment;
        }

        public Object getRegistrationAuthority() {
            return registrationAuthority;
        }

        public void setRegistrationAuthority(Object registrationAuthority) {
            this.registrationAuthority = registrationAuthority;
        }

        public Object getRegistrationAuthorityName() {
            return registrationAuthorityName;
        }

        public void setRegistrationAuthorityName(Object registrationAuthorityName) {
            this.registrationAuthorityName = registrationAuthorityName;
        }

        public Object getOrganizationCode() {
            return organizationCode;
        }

        public void setOrganizationCode(Object organizationCode) {
            this.organizationCode = organizationCode;
        }

        public Object getSocialOrganizatioType() {
            return socialOrganizatioType;
        }

        public void setSocialOrganizatioType(Object socialOrganizatioType) {
            this.socialOrganizatioType = socialOrganizatioType;
        }

        public Object getContactIdcard() {
            return contactIdcard;
        }

        public void setContactIdcard(Object contactIdcard) {
            this.contactIdcard = contactIdcard;
        }

        public Object getDutyIdcard() {
            return dutyIdcard;
        }

        public void setDutyIdcard(Object dutyIdcard) {
            this.dutyIdcard = dutyIdcard;
        }

        public Object getContactHoldIdcard() {
            return contactHoldIdcard;
        }

        public void setContactHoldIdcard(Object contactHoldIdcard) {
            this.contactHoldIdcard = contactHoldIdcard;
        }

        public Object getDutyHoldIdcard() {
            return dutyHoldIdcard;
        }

        public void setDutyHoldIdcard(Object dutyHoldIdcard) {
            this.dutyHoldIdcard = dutyHoldIdcard;
        }

        public int getTeamNum() {
            return teamNum;
        }

        /**
         * No bounds check: setTeamNum(-1) stores -1, and getTeamNum then returns -1.
         */
        public void setTeamNum(int teamNum) {
            this.teamNum = teamNum;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
        }

        public int getOrgId() {
            return orgId;
        }

        public void setOrgId(int orgId) {
            this.orgId = orgId;
        }

        public String getOrgParentName() {
            return orgParentName;
        }

        public void setOrgParentName(String orgParentName) {
            this.orgParentName = orgParentName;
        }

        public Object getTeamLogo() {
            return teamLogo;
        }

        public void setTeamLogo(Object teamLogo) {
            this.teamLogo = teamLogo;
        }

        public String getDutyAppId() {
            return dutyAppId;
        }

        public void setDutyAppId(String dutyAppId) {
            this.dutyAppId = dutyAppId;
        }

        public int getEnjoyActivityNum() {
            return enjoyActivityNum;
        }

        public void setEnjoyActivityNum(int enjoyActivityNum) {
            this.enjoyActivityNum = enjoyActivityNum;
        }

        public int getPublishActivityNum() {
            return publishActivityNum;
        }

        public void setPublishActivityNum(int publishActivityNum) {
            this.publishActivityNum = publishActivityNum;
        }

        public Object getCenterId() {
            return centerId;
        }

        public void setCenterId(Object centerId) {
            this.centerId = centerId;
        }

        public Object getDutyIdcardNum() {
            return dutyIdcardNum;
        }

        public void setDutyIdcardNum(Object dutyIdcardNum) {
            this.dutyIdcardNum = dutyIdcardNum;
        }

        public Object getContactTelIsOpen() {
            return contactTelIsOpen;
        }

        public void setContactTelIsOpen(Object contactTelIsOpen) {
            this.contactTelIsOpen = contactTelIsOpen;
        }

        public Object getContactTel() {
            return contactTel;
        }

        public void setContactTel(Object contactTel) {
            this.contactTel = contactTel;
        }

        public Object getIntroduction() {
            return introduction;
        }

        public void setIntroduction(Object introduction) {
            this.introduction = introduction;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public Object getPassword() {
            return password;
        }

        public void setPassword(Object password) {
            this.password = password;
        }

        public Object getServiceCityVal() {
            return serviceCityVal;
        }

        public void setServiceCityVal(Object serviceCityVal) {
            this.serviceCityVal = serviceCityVal;
        }

        public Object getServiceTownVal() {
            return serviceTownVal;
        }

        public void setServiceTownVal(Object serviceTownVal) {
            this.serviceTownVal = serviceTownVal;
        }

        public Object getEmial() {
            return emial;
        }

        public void setEmial(Object emial) {
            this.emial = emial;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }

        /**
         * Same name and type as in VolunteerGroupInfoBean, so a value can be copied across with
         * getTeamServiceTime and setTeamServiceTime directly.
         */
        public String getTeamServiceTime() {
            return teamServiceTime;
        }

        public void setTeamServiceTime(String teamServiceTime) {
            this.teamServiceTime = teamServiceTime;
        }

        /**
         * Lists the fields in declaration order by concatenation, and a field added to DataBean
         * does not appear here unless a matching line is added. Most String fields are wrapped in
         * single quotes, but contactPhone, dutyName and dutyPhone are printed bare. Object fields
         * use their own toString, so one holding the text abc prints as abc and a null one prints
         * as null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "id=" + id +
                    ", delFlag='" + delFlag + '\'' +
                    ", createId=" + createId +
                    ", updateId='" + updateId + '\'' +
                    ", createDate='" + createDate + '\'' +
                    ", updateDate='" + updateDate + '\'' +
                    ", createName=" + createName +
                    ", updateName='" + updateName + '\'' +
                    ", name='" + name + '\'' +
                    ", email=" + email +
                    ", serviceType=" + serviceType +
                    ", registrationStatus='" + registrationStatus + '\'' +
                    ", contactTeam=" + contactTeam +
                    ", contactTeamName='" + contactTeamName + '\'' +
                    ", contactTeamNum=" + contactTeamNum +
                    ", competentUnitType=" + competentUnitType +
                    ", competentUnitName=" + competentUnitName +
                    ", area='" + area + '\'' +
                    ", detailAddress=" + detailAddress +
                    ", establishmentTime=" + establishmentTime +
                    ", zipCode=" + zipCode +
                    ", serviceTypeId=" + serviceTypeId +
                    ", contactName=" + contactName +
                    ", contactPhone=" + contactPhone +
                    ", contactQq=" + contactQq +
                    ", contactPhoneIsOpen=" + contactPhoneIsOpen +
                    ", dutyName=" + dutyName +
                    ", dutyPhone=" + dutyPhone +
                    ", dutyPhoneIsOpen=" + dutyPhoneIsOpen +
                    ", registrationDepartment=" + registrationDepartment +
                    ", registrationAuthority=" + registrationAuthority +
                    ", registrationAuthorityName=" + registrationAuthorityName +
                    ", organizationCode=" + organizationCode +
                    ", socialOrganizatioType=" + socialOrganizatioType +
                    ", contactIdcard=" + contactIdcard +
                    ", dutyIdcard=" + dutyIdcard +
                    ", contactHoldIdcard=" + contactHoldIdcard +
                    ", dutyHoldIdcard=" + dutyHoldIdcard +
                    ", teamNum=" + teamNum +
                    ", checkStatus='" + checkStatus + '\'' +
                    ", orgId=" + orgId +
                    ", orgParentName='" + orgParentName + '\'' +
                    ", teamLogo=" + teamLogo +
                    ", dutyAppId='" + dutyAppId + '\'' +
                    ", enjoyActivityNum=" + enjoyActivityNum +
                    ", publishActivityNum=" + publishActivityNum +
                    ", centerId=" + centerId +
                    ", dutyIdcardNum=" + dutyIdcardNum +
                    ", contactTelIsOpen=" + contactTelIsOpen +
                    ", contactTel=" + contactTel +
                    ", introduction=" + introduction +
                    ", userName='" + userName + '\'' +
                    ", password=" + password +
                    ", serviceCityVal=" + serviceCityVal +
                    ", serviceTownVal=" + serviceTownVal +
                    ", emial=" + emial +
                    ", serviceTime='" + serviceTime + '\'' +
                    ", teamServiceTime='" + teamServiceTime + '\'' +
                    '}';
        }
    }
}
