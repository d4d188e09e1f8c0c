/*
 * Parcelable share payload of strings and one boolean, so it can be passed between Android
 * components through a Parcel.
 */
package com.bradevex.mooken.network.response.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareEntity implements Parcelable {

    public String id;
    public String title;
    public String shareTitle;
    public String shareDesc;
    public String shareThumb;
    public String url;
    public boolean shouldShare;
    public String type;
    public String goodsId;
    public String price;

    public ShareEntity() {
    }

    /**
     * Reads must follow the exact order in which writeToParcel writes; reordering or adding a
     * field on one side only shifts every later value into the wrong field.
     */
    protected ShareEntity(Parcel in) {
        id = in.readString();
        title = in.readString();
        shareTitle = in.readString();
        shareDesc = in.readString();
        shareThumb = in.readString();
        url = in.readString();
        // The boolean travels as one byte, and any nonzero byte reads as true.
        shouldShare = in.readByte() != 0;
        type = in.readString();
        goodsId = in.readString();
        price = in.readString();
    }

    /**
     * Android's Parcelable mechanism looks up this static CREATOR to rebuild single instances and
     * arrays.
     */
    public static final Creator<ShareEntity> CREATOR = new Creator<ShareEntity>() {
        @Override
        public ShareEntity createFromParcel(Parcel in) {
            return new ShareEntity(in);
        }

        @Override
        public ShareEntity[] newArray(int size) {
            return new ShareEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(shareTitle);
        dest.writeString(shareDesc);
        dest.writeString(shareThumb);
        dest.writeString(url);
        // Writes 1 for true and 0 for false, matching the byte read in the Parcel constructor.
        dest.writeByte((byte) (shouldShare ? 1 : 0));
        dest.writeString(type);
        dest.writeString(goodsId);
        dest.writeString(price);
    }
}
