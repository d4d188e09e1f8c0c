/*
 * Serializable address record with public fields: receiver, phone, province, city, district,
 * street address, timestamps and a default flag.
 */
package com.bradevex.mooken.network.response.entities;

import java.io.Serializable;

public class AddressInfo implements Serializable {

    public int customerId;
    public String province;
    public String address;
    public String createTime;
    public String phoneNumber;
    public String updateTime;
    public int id;
    public String receiverName;
    public String district;
    public String city;
    public boolean defaulted;
}
