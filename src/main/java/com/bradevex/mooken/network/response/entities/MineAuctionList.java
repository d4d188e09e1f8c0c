/*
 * Holds one paged list of the user's auction entries as public fields, with one nested record type
 * for each entry. It is neither a multi-type adapter row nor serializable.
 */
package com.bradevex.mooken.network.response.entities;

import java.util.ArrayList;

public class MineAuctionList {

    public int total;
    public int size;
    public int current;
    public boolean searchCount;
    public int pages;
    public boolean openSort;
    public int offset;
    /**
     * Limit is a long here, while every other paging count in this class is an int.
     */
    public long limit;
    public int offsetCurrent;
    public boolean asc;
    /**
     * Stays null until it is assigned, because no list is created here.
     */
    public ArrayList < MineAuctionInfo > records;

    /**
     * The nested class is static, so an entry can exist without an enclosing MineAuctionList.
     */
    public static class MineAuctionInfo {
        public int auctionSellStatus;
        public int biddingPrice;
        public int cardId;
        public String createTime;
        public int currencyType;
        public String description;
        public String endDate;
        public int id;
        public String image;
        public String name;
        public int originPrice;
        public int price;
        public int risePrice;
        public int stockQuantity;
        public int type;
        public String updateTime;
        public boolean visible;
        public int customerId;
        public String secretCode;
    }
}
