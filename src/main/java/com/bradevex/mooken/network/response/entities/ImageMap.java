/*
 * Holds six image addresses and a fallback flag, and can be passed between Android components as a
 * Parcel.
 */
package com.bradevex.mooken.network.response.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageMap implements Parcelable {
    public String banner;
    public String defaultImage;
    public String square;
    public String thumbnail;
    public String rectangle;
    public String circle;
    public boolean fallback;

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing either order without
     * the other shifts every value.
     */
    protected ImageMap(Parcel in) {
        banner = in.readString();
        defaultImage = in.readString();
        square = in.readString();
        thumbnail = in.readString();
        rectangle = in.readString();
        circle = in.readString();
        // The flag travels as one byte: true is written as 1, and any nonzero byte reads back as
        // true.
        fallback = in.readByte() != 0;
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<ImageMap> CREATOR = new Creator<ImageMap>() {
        @Override
        public ImageMap createFromParcel(Parcel in) {
            return new ImageMap(in);
        }

        @Override
        public ImageMap[] newArray(int size) {
            return new ImageMap[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(banner);
        parcel.writeString(defaultImage);
        parcel.writeString(square);
        parcel.writeString(thumbnail);
        parcel.writeString(rectangle);
        parcel.writeString(circle);
        parcel.writeByte((byte) (fallback ? 1 : 0));
    }
}
