/*
 * Carries one EventBus event. The state, fixed in the constructor, tells subscribers what kind of
 * event it is; the message, set later and possibly never, carries its value. The constants are the
 * known states, 1 to 25 with no repeats, so a subscriber can switch on getState.
 */
package com.galmera.dailynews.content.entity;

/**
 * An EventBus message: a state telling what happened and a message carrying its value.
 */
public class EventBussBean {

    /**
     * A new state must take a value none of these use, or subscribers that switch on the number
     * will mix up the two events.
     */
    public static final int ACTIVITY_MSG_Refreshing = 1;
    public static final int FRAGMENT_MSG_Refreshing = 2;
    public static final int FRAGMENT_VIDEO_Refreshing = 3;
    public static final int ACTIVITY_MSG_START = 4;
    public static final int ACTIVITY_MSG_PAUSE = 5;
    public static final int ACTIVITY_TAG_ADD_COLUMN = 6;
    public static final int TAG_PROGRAM_TO_COLUMN = 7;
    public static final int TAG_SWITCH_COLUMN = 8;
    public static final int FRAGMENT_FOLLOW = 9;
    public static final int INTENT_FOLLOW_OR_LIST = 10;
    public static final int INTENT_VIDEO_OR_LIST = 11;
    public static final int MESSAGE_VIEW_WINDOW = 12;
    public static final int SEND_COLOR = 13;
    public static final int SEND_SHOW_BANNER = 14;
    public static final int SEND_MP3 = 15;
    public static final int TV_LIVE_Looking_back = 16;
    public static final int IS_APP_Background = 17;
    public static final int CITY_MAP_CHANGE = 18;
    public static final int ONLINE_SERVICE_MSG = 19;
    public static final int PROBLEM_LIST_REFRESH = 20;
    public static final int TIME_BANK_REFRESH = 21;
    public static final int UPLOAD_FILE_SUCCESS = 22;
    public static final int UPLOAD_FILE_FAILURE = 23;
    public static final int UPLOAD_FILE_PROGRESS = 24;
    public static final int REUPLOAD_FILE = 25;

    private int state;
    /**
     * Untyped: a receiver must cast it to whatever the sender put in for that state. It stays null
     * when setMessage is never called.
     */
    private Object message;

    public EventBussBean(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }
}
