package com.bradevex.mooken.network.response.entities;

import java.util.ArrayList;

/**
 * The guess page's banners, built from the MetaBannerItemBean list.
 */
public class GuessBannerList {

    public ArrayList<GuessBannerData> records;

    public void setRecords(ArrayList<GuessBannerData> records) {
        this.records = records;
    }
}
