/*
 * Plain record of one change entry for a customer, with change amount, value, remark, status and
 * timestamps.
 */
package com.bradevex.mooken.network.response.entities;

/**
 * Description : 充值成功，幻兽记录实体类
 */
public class MagicInfo {

    public int id;
    public int customerId;
    public int changeValue;
    public double value;
    public String remark;
    public int status;
    public String createTime;
    public String updateTime;

}
