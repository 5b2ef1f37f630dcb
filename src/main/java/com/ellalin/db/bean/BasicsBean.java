/*
 * A key, value, name and id record, passed between components as a Parcelable and stored as a row
 * by UserModel. The parcel constructor reads the four strings in the same order writeToParcel
 * writes them.
 */
package com.ellalin.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BasicsBean implements Parcelable {

    public BasicsBean() {

    }

    public String key;

    public String value;

    public String name;

    public String id;

    /**
     * type is neither written to nor read from the parcel, so a copy rebuilt from a parcel always
     * has it false.
     */
    public boolean type = false;

    protected BasicsBean(Parcel in) {
        key = in.readString();
        value = in.readString();
        name = in.readString();
        id = in.readString();
    }

    public static final Creator<BasicsBean> CREATOR = new Creator<BasicsBean>() {
        @Override
        public BasicsBean createFromParcel(Parcel in) {
            return new BasicsBean(in);
        }

        @Override
        public BasicsBean[] newArray(int size) {
            return new BasicsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
        dest.writeString(name);
        dest.writeString(id);
    }
}
