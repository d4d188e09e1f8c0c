/*
 * Holds one game award log entry as public mutable fields: game, customer and entry ids, odds as a
 * double, nickname and creation time.
 */
package com.bradevex.mooken.network.response.entities;

public class CustomerH5GameAwardLogList {

    /**
     * h5GameId游戏id
     * odds赔率
     * customerId用户id
     * createTime创建时间
     */

    public int h5GameId;
    public double odds;
    public int customerId;
    public String createTime;
    public int idField;
    public String customerNickName;

}
