/*
 * Plain data holder for one auction entry: ids, statue, previous and current price, timestamps and
 * the nested commodity it refers to.
 */
package com.bradevex.mooken.network.response.entities;

public class AuctionInfo {

    public int id;
    public int commodityId;
    public int customerId;
    public int statue;
    public int previousPrice;
    public int price;
    public String createTime;
    public String updateTime;
    public AuctionCommodity commodity;

    /**
     * Static nested class, so it can be built without an AuctionInfo. It holds the commodity's
     * pricing, stock, bidding and display fields.
     */
    public static class AuctionCommodity {

        public int id;
        public String name;
        public String image;
        public int cardId;
        public int currencyType;
        public int stockQuantity;
        public int price;
        public int originPrice;
        public int risePrice;
        public int customerId;
        public int auctionSellStatus;
        public boolean visible;
        public int biddingPrice;
        public String endDate;
        public int type;
        public String description;
        public String createTime;
        public String updateTime;

    }
}
