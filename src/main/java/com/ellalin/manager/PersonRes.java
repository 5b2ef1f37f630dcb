/*
 * Holds one resource record (id, type, name, owning task id, upload state, file location, text
 * content, phone and address) and carries it between Android components as a Parcel or by Java
 * serialization. It also serves as a list entity with a fixed item type. The Parcel constructor
 * and writeToParcel must keep the same field order, because a Parcel is read back strictly in
 * sequence.
 */
package com.ellalin.manager;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PersonRes implements  Parcelable , RestMultiItemEntity ,Serializable{

    /**
     * Android calls createFromParcel to rebuild an object from a Parcel, which hands off to the
     * Parcel constructor, and newArray only allocates an empty array of the given size.
     */
    public static final Creator<PersonRes> CREATOR = new Creator<PersonRes>() {
        @Override
        public PersonRes createFromParcel(Parcel source) {
            return new PersonRes(source);
        }

        @Override
        public PersonRes[] newArray(int size) {
            return new PersonRes[size];
        }
    };

    /**
     * Reads run in exactly the order writeToParcel writes: _id, res_id, res_type and so on, up to
     * address. Adding, removing or reordering a field on only one side shifts every later value
     * into the wrong field.
     */
    public PersonRes(Parcel in) {
        this._id = in.readInt();
        this.res_id = in.readString();
        this.res_type = in.readInt();
        this.res_name = in.readString();
        this.res_task_id = in.readString();
        this.upload_stat = in.readInt();
        this.createTime = in.readString();
        this.filePath = in.readString();
        this.fileUri = in.readString();
        this.res_content = in.readString();
        this.isSelected = in.readByte() != 0;
        this.isChooseMode = in.readByte() != 0;
        this.phone = in.readString();
        this.address = in.readString();
    }

    /**
     * Leaves _id at 0, and leaves filePath, fileUri, res_content, phone and address null.
     */
    public PersonRes(String res_id, String res_name, int res_type, String res_task_id, int upload_stat, String createTime) {

        this.res_id = res_id;
        this.res_name = res_name;
        this.res_task_id = res_task_id;
        this.upload_stat = upload_stat;
        this.createTime = createTime;
        this.res_type = res_type;
    }

    public int _id;
    public String res_id; //资源的唯一id
    public int res_type; //资源的类型
    public String res_name; // 图片的名字
    public String res_task_id; // 图片所属的成长档案的id
    public int upload_stat; // 上传状态
    public String createTime;  //创建时间
    public String filePath;
    public String fileUri; // 用于显示的fileUri
    public String res_content; // 用于处理录音时候 保存的东西
    public boolean isSelected = false;
    public boolean isChooseMode;
    public String phone;// 电话
    public String address; // 地点




    @Override
    public String toString() {
        // Leaves out phone and address, so the records logged by ProviderUtils do not show them.
        return "PersonRes{" +
                "_id=" + _id +
                ", res_id='" + res_id + '\'' +
                ", res_type=" + res_type +
                ", res_name='" + res_name + '\'' +
                ", res_task_id='" + res_task_id + '\'' +
                ", upload_stat=" + upload_stat +
                ", createTime='" + createTime + '\'' +
                ", filePath='" + filePath + '\'' +
                ", fileUri='" + fileUri + '\'' +
                ", res_content='" + res_content + '\'' +
                ", isSelected=" + isSelected +
                ", isChooseMode=" + isChooseMode +
                '}';
    }

    @Override
    public int getItemType() {
        // Every instance reports ITEM_0, so an adapter that switches on item type treats all of
        // them as one kind.
        return ITEM_0;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(_id);
        dest.writeString(this.res_id);
        dest.writeInt(this.res_type);
        dest.writeString(this.res_name);
        dest.writeString(this.res_task_id);
        dest.writeInt(this.upload_stat);
        dest.writeString(this.createTime);
        dest.writeString(this.filePath);
        dest.writeString(this.fileUri);
        dest.writeString(this.res_content);
        // Each boolean goes out as a single byte, 1 or 0, and the constructor turns any nonzero
        // byte back into true.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (isChooseMode ? 1 : 0));
        dest.writeString(this.phone);
        dest.writeString(this.address);
    }

    /**
     * Every field keeps its Java default: 0, null or false.
     */
    public PersonRes() {
    }

}
