/*
 * Parcelable value holding an advertisement's id, photo, description and owning user id.
 * writeToParcel and the private Parcel constructor use the same field order: id, photo,
 * description, then an optional user id. CREATOR is the hook Android uses to rebuild instances,
 * and arrays of them, from a Parcel.
 */
package com.solreto.zx.home.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Advertise implements Parcelable {
    private Long id;
    private String photo;
    private String picDesc;
    private Long userId;

    public Advertise(Long id, String photo, String picDesc, Long userId) {
        this.id = id;
        this.photo = photo;
        this.picDesc = picDesc;
        this.userId = userId;
    }

    /**
     * 从Parcel中读取字段还原对象
     */
    private Advertise(Parcel in) {
        id = in.readLong();
        photo = in.readString();
        picDesc = in.readString();
        // A non-zero presence byte means a long follows; zero means userId was null on the writing
        // side, so it is restored as null and no long is read.
        userId = in.readByte() != 0 ? in.readLong() : null;
    }

    public static final Creator<Advertise> CREATOR = new Creator<Advertise>() {
        @Override
        public Advertise createFromParcel(Parcel source) {
            return new Advertise(source);
        }

        @Override
        public Advertise[] newArray(int size) {
            return new Advertise[size];
        }
    };


    public Long getId() {
        return id;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPicDesc() {
        return picDesc;
    }

    public Long getUserId() {
        return userId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPicDesc(String picDesc) {
        this.picDesc = picDesc;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * 在这里面write你需要序列化的类里面的参数
     */

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id is unboxed by writeLong, so it must be non-null when the object is written; unlike
        // userId it carries no presence byte.
        dest.writeLong(id);
        dest.writeString(photo);
        dest.writeString(picDesc);
        // A presence byte precedes userId; the long itself is written only when userId is set.
        dest.writeByte(userId != null ? (byte) 1 : (byte) 0);
        if (userId != null) {
            dest.writeLong(userId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
