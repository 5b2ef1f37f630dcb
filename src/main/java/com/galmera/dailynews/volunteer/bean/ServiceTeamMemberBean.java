/*
 * Lists the members a service can go to, and makes each member Parcelable so it can pass between
 * Android components inside a Bundle or Intent. The parcel form holds only id and name, read back
 * in the same order they are written.
 */
package com.galmera.dailynews.volunteer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The members a service can be assigned to.
 */
public class ServiceTeamMemberBean {
    private List<ServiceTeamMember> data;

    public List<ServiceTeamMember> getData() {
        return data;
    }

    public static class ServiceTeamMember implements Parcelable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Reads id, then name; this order must match writeToParcel, or the two strings come back
         * swapped.
         */
        protected ServiceTeamMember(Parcel in) {
            id = in.readString();
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ServiceTeamMember> CREATOR = new Creator<ServiceTeamMember>() {
            @Override
            public ServiceTeamMember createFromParcel(Parcel in) {
                return new ServiceTeamMember(in);
            }

            @Override
            public ServiceTeamMember[] newArray(int size) {
                return new ServiceTeamMember[size];
            }
        };
    }
}
