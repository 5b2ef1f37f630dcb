/*
 * Stores the signed-in user's profile as separate preference entries through PreferenceHelper,
 * along with the whole login JSON as one string. saveUserSpInfo fills most fields from the server
 * JSON after login, and clearUserSpInfo removes every key in USER_KEYS on logout. The remaining
 * getters and setters read or overwrite single fields, and login state depends only on whether a
 * user id is stored. The guest id has its own key outside USER_KEYS, so it survives logout.
 */
package com.ellalin.BaseUtils;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 登录用户信息：登录后保存到 PreferenceHelper，退出时清除
 */
public class LoginKeyUtil {

    private static final String USER_ID = "LOGIN_USER_ID";
    private static final String USER_NAME = "LOGIN_USER_NAME";
    private static final String USER_MOBILE = "LOGIN_USER_MOBILE";
    private static final String USER_PHOTO = "LOGIN_USER_PHOTO";
    private static final String OPEN_ID = "LOGIN_OPEN_ID";
    private static final String DEVICE_TOKEN = "LOGIN_DEVICE_TOKEN";
    private static final String THREE_TOKEN = "LOGIN_THREE_TOKEN";
    private static final String USER_DATA = "LOGIN_USER_DATA";
    private static final String BIZ_USER_NAME = "LOGIN_BIZ_USER_NAME";
    private static final String USER_TYPE = "LOGIN_USER_TYPE";
    private static final String USER_ACCOUNT = "LOGIN_USER_ACCOUNT";
    private static final String USER_TOKEN = "LOGIN_USER_TOKEN";
    private static final String USER_ROLE = "LOGIN_USER_ROLE";
    private static final String IDENTIFY_INFO = "LOGIN_IDENTIFY_INFO";
    private static final String GENDER = "LOGIN_GENDER";
    private static final String JIANJIE = "LOGIN_JIANJIE";
    private static final String LOGIN_TYPE = "LOGIN_TYPE";
    private static final String USER_SCORE = "LOGIN_USER_SCORE";
    private static final String YOUKE_ID = "LOGIN_YOUKE_ID";
    private static final String VOLUNTEER_NAME = "VOLUNTEER_NAME";
    private static final String VOLUNTEER_EMAIL = "VOLUNTEER_EMAIL";
    private static final String VOLUNTEER_POWER = "VOLUNTEER_POWER";
    private static final String VOLUNTEER_TEAM_POWER = "VOLUNTEER_TEAM_POWER";
    private static final String SUPPLIER_POWER = "SUPPLIER_POWER";
    private static final String PROBLEM_HELPER = "PROBLEM_HELPER";

    /**
     * These are the keys cleared on logout. YOUKE_ID is left out, so the guest identity persists;
     * any new per-user key must be added here, or it will outlive the session.
     */
    private static final String[] USER_KEYS = {USER_ID, USER_NAME, USER_MOBILE, USER_PHOTO, OPEN_ID,
            DEVICE_TOKEN, THREE_TOKEN, USER_DATA, BIZ_USER_NAME, USER_TYPE, USER_ACCOUNT, USER_TOKEN,
            USER_ROLE, IDENTIFY_INFO, GENDER, JIANJIE, LOGIN_TYPE, USER_SCORE, VOLUNTEER_NAME,
            VOLUNTEER_EMAIL, VOLUNTEER_POWER, VOLUNTEER_TEAM_POWER, SUPPLIER_POWER, PROBLEM_HELPER};

    //保存用户信息
    public static void saveUserSpInfo(JSONObject data, String account) {
        // A null object leaves every stored value untouched.
        if (data == null) {
            return;
        }
        // The raw JSON is kept next to the split fields. Login type, score, and the volunteer,
        // supplier and helper entries are not set here and keep their previous values.
        PreferenceHelper.setParam(USER_DATA, data.toString());
        // optString returns "" for a missing key, so a login JSON without "id" stores an empty id,
        // and isLogin stays false.
        PreferenceHelper.setParam(USER_ID, data.optString("id"));
        PreferenceHelper.setParam(USER_NAME, data.optString("nickname"));
        // Falls back to the nickname when the JSON has no "userName".
        PreferenceHelper.setParam(BIZ_USER_NAME, data.optString("userName", data.optString("nickname")));
        PreferenceHelper.setParam(USER_MOBILE, data.optString("mobile"));
        PreferenceHelper.setParam(USER_PHOTO, data.optString("photo"));
        PreferenceHelper.setParam(OPEN_ID, data.optString("openId"));
        PreferenceHelper.setParam(DEVICE_TOKEN, data.optString("deviceToken"));
        PreferenceHelper.setParam(THREE_TOKEN, data.optString("threeLoginToken"));
        PreferenceHelper.setParam(USER_TOKEN, data.optString("token"));
        PreferenceHelper.setParam(USER_TYPE, data.optString("userType"));
        PreferenceHelper.setParam(USER_ROLE, data.optString("userRole"));
        PreferenceHelper.setParam(IDENTIFY_INFO, data.optString("userIdentifyInfo"));
        PreferenceHelper.setParam(JIANJIE, data.optString("remarks"));
        // optInt gives 0 when "gender" is missing or cannot be read as a number.
        PreferenceHelper.setIntParam(GENDER, data.optInt("gender"));
        // A non-empty account argument wins; an empty or null one falls back to the JSON's
        // "account" field.
        PreferenceHelper.setParam(USER_ACCOUNT, TextUtils.isEmpty(account) ? data.optString("account") : account);
    }

    //清除用户信息
    public static void clearUserSpInfo() {
        // Removes each key one at a time; any key not in the array is left alone.
        for (String key : USER_KEYS) {
            PreferenceHelper.removePreference(key);
        }
    }

    public static boolean isLogin() {
        // Depends only on USER_ID: any non-empty stored id counts as logged in, whatever the token
        // holds.
        return !TextUtils.isEmpty(getUserID());
    }

    public static String getUserData() {
        return PreferenceHelper.get(USER_DATA);
    }

    public static String getUserID() {
        return PreferenceHelper.get(USER_ID);
    }

    //业务系统中的用户 id
    public static String getBizUserId() {
        // Returns the same stored id as getUserID.
        return getUserID();
    }

    public static String getUserName() {
        return PreferenceHelper.get(USER_NAME);
    }

    public static void saveUserName(String name) {
        // Only the nickname entry changes; BIZ_USER_NAME and the raw USER_DATA JSON keep the old
        // name.
        PreferenceHelper.setParam(USER_NAME, name);
    }

    public static String getBizUserName() {
        return PreferenceHelper.get(BIZ_USER_NAME);
    }

    public static String getUserMobile() {
        return PreferenceHelper.get(USER_MOBILE);
    }

    public static void setUserMobile(String mobile) {
        // Storing an empty mobile makes getBindTag return false.
        PreferenceHelper.setParam(USER_MOBILE, mobile);
    }

    //是否已绑定手机号
    public static boolean getBindTag() {
        // Bound means any non-empty stored mobile; its format is not checked.
        return !TextUtils.isEmpty(getUserMobile());
    }

    public static String getUserPhoto() {
        return PreferenceHelper.get(USER_PHOTO);
    }

    public static void savePhoto(String photo) {
        // Only the photo entry changes; USER_DATA keeps the photo it had at login.
        PreferenceHelper.setParam(USER_PHOTO, photo);
    }

    public static String getUserAccount() {
        return PreferenceHelper.get(USER_ACCOUNT);
    }

    public static String getLoginToken() {
        return PreferenceHelper.get(USER_TOKEN);
    }

    public static String getLoginThreeToken() {
        return PreferenceHelper.get(THREE_TOKEN);
    }

    public static void saveLoginThreeToken(String token) {
        // Overwrites the value that saveUserSpInfo took from "threeLoginToken".
        PreferenceHelper.setParam(THREE_TOKEN, token);
    }

    public static String getLoginUserType() {
        return PreferenceHelper.get(USER_TYPE);
    }

    public static String getUserRole() {
        return PreferenceHelper.get(USER_ROLE);
    }

    public static String getLoginUserIdentifyInfo() {
        return PreferenceHelper.get(IDENTIFY_INFO);
    }

    public static int getGender() {
        // Returns 0 when nothing is stored, the same value optInt stores for a missing gender.
        return PreferenceHelper.getInt(GENDER, 0);
    }

    public static void saveGender(int gender) {
        PreferenceHelper.setIntParam(GENDER, gender);
    }

    public static String getJianjie() {
        return PreferenceHelper.get(JIANJIE);
    }

    public static void saveJianjie(String jianjie) {
        PreferenceHelper.setParam(JIANJIE, jianjie);
    }

    public static String getLoginType() {
        return PreferenceHelper.get(LOGIN_TYPE);
    }

    public static void setLoginType(String type) {
        // saveUserSpInfo never sets this, so it must be stored separately; logout clears it.
        PreferenceHelper.setParam(LOGIN_TYPE, type);
    }

    public static String getUserScore() {
        return PreferenceHelper.get(USER_SCORE);
    }

    public static void saveUserScore(String score) {
        // The score does not come from the login JSON, but logout still clears it.
        PreferenceHelper.setParam(USER_SCORE, score);
    }

    //游客身份
    public static void lgoinAsYouke(String id) {
        // Stored under YOUKE_ID, which is outside USER_KEYS, so clearUserSpInfo leaves it in
        // place.
        PreferenceHelper.setParam(YOUKE_ID, id);
    }

    public static String getAsYouke() {
        return PreferenceHelper.get(YOUKE_ID);
    }

    //未登录时的唯一标识（游客 id）
    public static String getLoginOnlyId() {
        // Returns the guest id whether or not a user is logged in.
        return getAsYouke();
    }

    public static String getVolunteerName() {
        // The volunteer, supplier and helper entries are set only through their own setters, and
        // logout clears all of them.
        return PreferenceHelper.get(VOLUNTEER_NAME);
    }

    public static void saveVolunteerName(String name) {
        PreferenceHelper.setParam(VOLUNTEER_NAME, name);
    }

    public static String getVolunteerEmail() {
        return PreferenceHelper.get(VOLUNTEER_EMAIL);
    }

    public static void saveVolunteerEmail(String email) {
        PreferenceHelper.setParam(VOLUNTEER_EMAIL, email);
    }

    public static String getVolunteerPower() {
        return PreferenceHelper.get(VOLUNTEER_POWER);
    }

    public static void saveVolunteerPower(String power) {
        PreferenceHelper.setParam(VOLUNTEER_POWER, power);
    }

    public static String getVolunteerTeamPower() {
        return PreferenceHelper.get(VOLUNTEER_TEAM_POWER);
    }

    public static void saveVolunteerTeamPower(String power) {
        PreferenceHelper.setParam(VOLUNTEER_TEAM_POWER, power);
    }

    public static String getSupplierPower() {
        return PreferenceHelper.get(SUPPLIER_POWER);
    }

    public static void saveSupplierPower(String power) {
        PreferenceHelper.setParam(SUPPLIER_POWER, power);
    }

    public static String getProblemHelper() {
        return PreferenceHelper.get(PROBLEM_HELPER);
    }

    public static void saveProblemHelper(String helper) {
        PreferenceHelper.setParam(PROBLEM_HELPER, helper);
    }
}
