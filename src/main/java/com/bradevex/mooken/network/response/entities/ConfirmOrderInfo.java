/*
 * Holds one goods order as a serializable bean: who ordered, which goods, price and quantity,
 * reward totals, status, delivery and receiver details, and times. Each private field is reached
 * through a setter/getter pair that stores or returns the value with no checks or conversion, so
 * nothing here derives one field from another. All times are kept as strings, so any parsing or
 * formatting happens in calling code. No serialVersionUID is declared, so the JVM derives one from
 * the class shape; adding, removing or renaming fields makes earlier serialized forms
 * incompatible.
 */
package com.bradevex.mooken.network.response.entities;

import java.io.Serializable;

public class ConfirmOrderInfo implements Serializable{

    /**
     * 订单编号
     */
    private String orderNo;

    /**
     * 用户编号
     */
    private int customerId;

    /**
     * 用户电话
     */
    private String customerPhone;

    /**
     * 商品ID
     */
    private int goodsId;

    /**
     * 商品储存ID
     */
    private int goodsStorageId;

    /**
     * 商品名称
     */
    private String goodsName;

    /**
     * 商品图片地址
     */
    private String goodsImgUrl;

    /**
     * 品牌
     */
    private String brand;

    /**
     * 额外说明
     */
    private String extras;

    /**
     * 币种
     */
    private int castType;

    /**
     * 购买单价
     */
    private double buyPrice;

    /**
     * 购买数量
     */
    private int buyNum;

    /**
     * 总数
     */
    private double totalCapital;

    /**
     * 碎片总价值
     */
    private int totalDebrisValue;

    /**
     * 经验值总价
     */
    private int totalExperienceValue;

    /**
     * 状态
     */
    private int status;

    /**
     * 最后一次确认收货的时间
     */
    private String lastConfirmReceiptTime;

    /**
     * 是否需要收货信息
     */
    private boolean needReceiverAddress;

    /**
     * 收货人
     */
    private String receiverName;

    /**
     * 收货人电话
     */
    private String receiverPhone;

    /**
     * 收货人地址
     */
    private String receiverAddress;

    /**
     * 快递公司
     */
    private String expressCompany;

    /**
     * 快递单号
     */
    private String expressNo;

    /**
     * 发货时间
     */
    private String deliveryTime;

    /**
     * 备注
     */
    private String remark;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 修改时间
     */
    private String updateTime;

    /**
     *  用户昵称
     */
    private String customerNickname;

    /**
     *区域
     */
    private String receicerDistrict;

    /**
     * Setters accept any value, including null for strings. A field that is never set keeps its
     * Java default of null, 0, 0.0 or false.
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
    public String getOrderNo() {
        return orderNo;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }
    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }
    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }
    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsStorageId(int goodsStorageId) {
        this.goodsStorageId = goodsStorageId;
    }
    public int getGoodsStorageId() {
        return goodsStorageId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
    }
    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }
    public String getBrand() {
        return brand;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }
    public String getExtras() {
        return extras;
    }

    /**
     * castType is a plain int code. This class gives its values no meaning and accepts any int.
     */
    public void setCastType(int castType) {
        this.castType = castType;
    }
    public int getCastType() {
        return castType;
    }

    /**
     * Price and total are doubles, so decimal amounts such as 0.1 are held only approximately;
     * round them when displaying or comparing.
     */
    public void setBuyPrice(double buyPrice) {
        this.buyPrice = buyPrice;
    }
    public double getBuyPrice() {
        return buyPrice;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }
    public int getBuyNum() {
        return buyNum;
    }

    /**
     * totalCapital is stored on its own. Setting buyPrice to 2.5 and buyNum to 4 does not make it
     * 10.0; it keeps whatever value was last set here.
     */
    public void setTotalCapital(double totalCapital) {
        this.totalCapital = totalCapital;
    }
    public double getTotalCapital() {
        return totalCapital;
    }

    /**
     * totalDebrisValue and totalExperienceValue are ints, unlike the double price fields, so they
     * cannot hold fractional values.
     */
    public void setTotalDebrisValue(int totalDebrisValue) {
        this.totalDebrisValue = totalDebrisValue;
    }
    public int getTotalDebrisValue() {
        return totalDebrisValue;
    }

    public void setTotalExperienceValue(int totalExperienceValue) {
        this.totalExperienceValue = totalExperienceValue;
    }
    public int getTotalExperienceValue() {
        return totalExperienceValue;
    }

    /**
     * status is an unchecked int. This class defines no values or transitions for it.
     */
    public void setStatus(int status) {
        this.status = status;
    }
    public int getStatus() {
        return status;
    }

    public void setLastConfirmReceiptTime(String lastConfirmReceiptTime) {
        this.lastConfirmReceiptTime = lastConfirmReceiptTime;
    }
    public String getLastConfirmReceiptTime() {
        return lastConfirmReceiptTime;
    }

    /**
     * needReceiverAddress is only a stored flag. It neither clears nor requires the receiver
     * fields.
     */
    public void setNeedReceiverAddress(boolean needReceiverAddress) {
        this.needReceiverAddress = needReceiverAddress;
    }
    public boolean getNeedReceiverAddress() {
        return needReceiverAddress;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }
    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }
    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }
    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }
    public String getExpressCompany() {
        return expressCompany;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }
    public String getExpressNo() {
        return expressNo;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }
    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
    public String getRemark() {
        return remark;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public String getCreateTime() {
        return createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
    public String getUpdateTime() {
        return updateTime;
    }

    public String getCustomerNickname() {
        return customerNickname;
    }

    public void setCustomerNickname(String customerNickname) {
        this.customerNickname = customerNickname;
    }

    /**
     * The field and both of its accessors are spelled receicerDistrict, so anything that maps this
     * property by name must use that exact spelling.
     */
    public String getReceicerDistrict() {
        return receicerDistrict;
    }

    public void setReceicerDistrict(String receicerDistrict) {
        this.receicerDistrict = receicerDistrict;
    }

    /**
     * Returns the same field as getNeedReceiverAddress, so the flag can be read under either
     * accessor name, and both must be changed together.
     */
    public boolean isNeedReceiverAddress() {
        return needReceiverAddress;
    }
}
