/*
 * Carries three image strings and lets Android pass them between components through a Parcel.
 */
package com.bradevex.mooken.network.response.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class GameImages implements Parcelable {
    public String thumbnail;
    public String fallback;
    public String defaultImage;

    /**
     * Reads in the same order writeToParcel writes: thumbnail, fallback, defaultImage. Swapping
     * the order on either side shifts values into the wrong fields.
     */
    protected GameImages(Parcel in) {
        thumbnail = in.readString();
        fallback = in.readString();
        defaultImage = in.readString();
    }

    /**
     * Required by Parcelable; the framework calls it to rebuild single instances and to allocate
     * typed arrays.
     */
    public static final Creator<GameImages> CREATOR = new Creator<GameImages>() {
        @Override
        public GameImages createFromParcel(Parcel in) {
            return new GameImages(in);
        }

        @Override
        public GameImages[] newArray(int size) {
            return new GameImages[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(thumbnail);
        dest.writeString(fallback);
        dest.writeString(defaultImage);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
