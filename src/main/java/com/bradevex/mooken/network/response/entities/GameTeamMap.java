/*
 * Team score entry passed through an Android Parcel, nesting its GameImages as a child Parcelable.
 */
package com.bradevex.mooken.network.response.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class GameTeamMap implements Parcelable {

    public String score;

    public GameImages images;

    public String name;

    public String rosterId;

    public GameTeamMap() {

    }

    /**
     * Field order must mirror writeToParcel: score, images, name, rosterId. GameImages' class
     * loader is passed so the nested object can be re-created.
     */
    protected GameTeamMap(Parcel in) {
        score = in.readString();
        images = in.readParcelable(GameImages.class.getClassLoader());
        name = in.readString();
        rosterId = in.readString();
    }

    public static final Creator<GameTeamMap> CREATOR = new Creator<GameTeamMap>() {
        @Override
        public GameTeamMap createFromParcel(Parcel in) {
            return new GameTeamMap(in);
        }

        @Override
        public GameTeamMap[] newArray(int size) {
            return new GameTeamMap[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(score);
        // A null images is written as a null marker and read back as null.
        dest.writeParcelable(images, flags);
        dest.writeString(name);
        dest.writeString(rosterId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
