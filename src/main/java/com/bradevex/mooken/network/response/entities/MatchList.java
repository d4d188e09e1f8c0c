/*
 * Describes one scheduled game for a list, with its ids, titles, start and end times, winner, two
 * team maps, image map, ordering number and a clock flag. It implements Parcelable so it can be
 * passed between Android components. writeToParcel and the Parcel constructor must read and write
 * fields in the same order and with the same types. The object reports view type 3 to the
 * multi-type adapter.
 */
package com.bradevex.mooken.network.response.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MatchList implements Parcelable, MultiItemEntity {

    /**
     * Reads fields in exactly the order writeToParcel writes them. If one side adds, removes or
     * reorders a field and the other does not, every later value is read from the wrong position.
     */
    protected MatchList(Parcel in) {
        gameId = in.readString();
        // Nested parcelables need their own class's loader to be rebuilt. ImageMap and GameTeamMap
        // must therefore be Parcelable themselves.
        imageMap = in.readParcelable(ImageMap.class.getClassLoader());
        startDay = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        start = in.readString();
        title = in.readString();
        shortTitle = in.readString();
        seriesId = in.readString();
        rosterIds = in.readString();
        winner = in.readString();
        teamMap0 = in.readParcelable(GameTeamMap.class.getClassLoader());
        // The int orders sits between the two team maps, in the same spot as in writeToParcel.
        orders = in.readInt();
        teamMap1 = in.readParcelable(GameTeamMap.class.getClassLoader());
        matchId = in.readString();
        // The boolean is read back from a single byte: any nonzero value becomes true, matching
        // the 1 or 0 written out.
        isSetClock = in.readByte() != 0x00;
    }

    /**
     * Android's Parcelable contract requires a static CREATOR to rebuild instances. The only
     * constructor shown takes a Parcel, so this creator is how instances are built from one.
     */
    public static final Creator< MatchList > CREATOR = new Creator< MatchList >() {
        @Override
        public MatchList createFromParcel( Parcel in ) {
            return new MatchList(in);
        }

        @Override
        public MatchList[] newArray( int size ) {
            return new MatchList[size];
        }
    };

    @Override
    public int getItemType() {
        return 3;
    }

    public String gameId;
    public ImageMap imageMap;
    public String startDay;
    public String startTime;
    public String endTime;
    public String start;
    public String title;
    public String shortTitle;
    public String seriesId;
    public String rosterIds;
    public String winner;
    public GameTeamMap teamMap0;
    public int orders;
    public GameTeamMap teamMap1;
    public String matchId;
    public boolean isSetClock;

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        dest.writeString(gameId);
        dest.writeParcelable(imageMap, flags);
        dest.writeString(startDay);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(start);
        dest.writeString(title);
        dest.writeString(shortTitle);
        dest.writeString(seriesId);
        dest.writeString(rosterIds);
        dest.writeString(winner);
        dest.writeParcelable(teamMap0, flags);
        dest.writeInt(orders);
        dest.writeParcelable(teamMap1, flags);
        dest.writeString(matchId);
        // Parcel has no boolean writer used here, so the flag is stored as byte 1 for true and 0
        // for false.
        dest.writeByte((byte) ( isSetClock ? 1 : 0 ));
    }
}
