/*
 * Label record passed between Android components as a Parcelable. Two constructors let code build
 * it empty or from an id and a title.
 */
package com.bradevex.mooken.network.response.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class GameLabelInfo implements Parcelable {
    public String id;

    public String title;

    public String longTitle;

    public String color;

    public int seq;

    public ImageMap imageMap;

    public GameLabelInfo() {

    }

    /**
     * Leaves longTitle and color null, seq at 0 and imageMap null.
     */
    public GameLabelInfo(String id, String title) {
        this.id = id;
        this.title = title;
    }

    /**
     * Reads id, title, longTitle, color and seq in exactly the order writeToParcel writes them, so
     * the two methods must change together.
     */
    protected GameLabelInfo(Parcel in) {
        id = in.readString();
        title = in.readString();
        longTitle = in.readString();
        color = in.readString();
        seq = in.readInt();
    }

    /**
     * Framework hook that rebuilds instances from a Parcel and allocates typed arrays.
     */
    public static final Creator<GameLabelInfo> CREATOR = new Creator<GameLabelInfo>() {
        @Override
        public GameLabelInfo createFromParcel(Parcel in) {
            return new GameLabelInfo(in);
        }

        @Override
        public GameLabelInfo[] newArray(int size) {
            return new GameLabelInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(longTitle);
        dest.writeString(color);
        dest.writeInt(seq);
    }
}
