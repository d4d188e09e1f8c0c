/*
 * Describes one league with its images, timing, rule address and today's competition count. It can
 * be written to and rebuilt from an Android Parcel, so it can be passed between Android
 * components.
 */
package com.bradevex.mooken.network.response.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class LeagueList implements Parcelable {
    public int id;
    public String iconImgUrl;
    public String normalImgUrl;
    public String topHeaderImgUrl;
    public String topHeaderSpecialImgUrl;
    public String name;
    public String content;
    public int labelId;
    public int groupId;
    public String beginTime;
    public String endTime;
    public String ruleUrl;
    public String leagueDesc;
    public int status;
    public String createTime;
    public String updateTime;
    public int patternType;
    public int todayCompetitionNum;

    /**
     * Empty constructor leaves every string null and every number 0 until the fields are assigned.
     */
    public LeagueList() {
    }

    /**
     * Reads the eighteen values in the same order writeToParcel writes them: an int, six strings,
     * two ints, four strings, an int, two strings, then two ints. A new field must be added at the
     * same place in both methods.
     */
    public LeagueList(Parcel in) {
        id = in.readInt();
        iconImgUrl = in.readString();
        normalImgUrl = in.readString();
        topHeaderImgUrl = in.readString();
        topHeaderSpecialImgUrl = in.readString();
        name = in.readString();
        content = in.readString();
        labelId = in.readInt();
        groupId = in.readInt();
        beginTime = in.readString();
        endTime = in.readString();
        ruleUrl = in.readString();
        leagueDesc = in.readString();
        status = in.readInt();
        createTime = in.readString();
        updateTime = in.readString();
        patternType = in.readInt();
        todayCompetitionNum = in.readInt();
    }

    /**
     * Lets Android rebuild single instances and arrays of LeagueList from a Parcel.
     */
    public static final Creator<LeagueList> CREATOR = new Creator<LeagueList>() {
        @Override
        public LeagueList createFromParcel(Parcel in) {
            return new LeagueList(in);
        }

        @Override
        public LeagueList[] newArray(int size) {
            return new LeagueList[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order must match the Parcel constructor; any mismatch reads values into the wrong
        // fields.
        parcel.writeInt(id);
        parcel.writeString(iconImgUrl);
        parcel.writeString(normalImgUrl);
        parcel.writeString(topHeaderImgUrl);
        parcel.writeString(topHeaderSpecialImgUrl);
        parcel.writeString(name);
        parcel.writeString(content);
        parcel.writeInt(labelId);
        parcel.writeInt(groupId);
        parcel.writeString(beginTime);
        parcel.writeString(endTime);
        parcel.writeString(ruleUrl);
        parcel.writeString(leagueDesc);
        parcel.writeInt(status);
        parcel.writeString(createTime);
        parcel.writeString(updateTime);
        parcel.writeInt(patternType);
        parcel.writeInt(todayCompetitionNum);
    }
}
