/*
 * A user id, date, duration and remarks record, made Parcelable by writing and reading its fields
 * in one fixed order. duration is written as an int between the strings.
 */
package com.ellalin.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserOnLineBean implements Parcelable {

    public UserOnLineBean() {

    }

    public String userId;

    public String date;

    public int duration;

    public String remarks;

    /**
     * The reads must follow writeToParcel's order. Swapping any of them would misread the int and
     * shift the strings.
     */
    protected UserOnLineBean(Parcel in) {
        userId = in.readString();
        date = in.readString();
        duration = in.readInt();
        remarks = in.readString();
    }

    public static final Creator<UserOnLineBean> CREATOR = new Creator<UserOnLineBean>() {
        @Override
        public UserOnLineBean createFromParcel(Parcel in) {
            return new UserOnLineBean(in);
        }

        @Override
        public UserOnLineBean[] newArray(int size) {
            return new UserOnLineBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(date);
        dest.writeInt(duration);
        dest.writeString(remarks);
    }
}
