/*
 * One prize entry with a name, price fields, an icon and a jackpot flag.
 */
package com.bradevex.mooken.network.response.entities;

public class WheelInfo {
    public int id;
    public String prizeName;
    public int prizePrice;
    public int priceType;
    public boolean hasJackPot;
    public String iconUrl;
}
