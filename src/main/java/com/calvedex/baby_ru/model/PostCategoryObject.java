/*
 * Models a community post category that can travel both as a Parcelable, through CREATOR and the
 * Parcel constructor, and by Java serialization.
 */
package com.calvedex.baby_ru.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A post category of a community.
 */
public class PostCategoryObject implements Serializable, Parcelable {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    protected PostCategoryObject(Parcel in) {
        id = in.readInt();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written id then title, the order the Parcel constructor reads them; changing
        // one side alone shifts every read.
        dest.writeInt(id);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        // 0: the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<PostCategoryObject> CREATOR = new Creator<PostCategoryObject>() {
        @Override
        public PostCategoryObject createFromParcel(Parcel in) {
            return new PostCategoryObject(in);
        }

        @Override
        public PostCategoryObject[] newArray(int size) {
            return new PostCategoryObject[size];
        }
    };
}
