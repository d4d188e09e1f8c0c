/*
 * Holds the name, prices, brand and stock shown in the summary row of a goods detail page. Every
 * field has a setter, so a screen can fill the row field by field before adding it to a list.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Name, prices, brand and stock row of the goods detail page (view type 2).
 */
public class GoodsInfoOutlineInfo implements MultiItemEntity {

    private String name;
    /**
     * Prices are kept as strings and shown exactly as given. Any arithmetic on them needs parsing
     * first.
     */
    private String originalPrice;
    private String currentPrice;
    private String brand;
    /**
     * Until it is set, leftNum stays at its default of 0.
     */
    private int leftNum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public int getLeftNum() {
        return leftNum;
    }

    public void setLeftNum(int leftNum) {
        this.leftNum = leftNum;
    }

    @Override
    public int getItemType() {
        // The constant 2 must differ from the other detail rows in the same list, which use 3 for
        // tips and 4 for pictures, or the adapter binds the wrong layout.
        return 2;
    }
}
