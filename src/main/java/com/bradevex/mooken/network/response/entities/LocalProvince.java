/*
 * One province for a picker, holding its cities and each city's area names; the picker shows the
 * province name.
 */
package com.bradevex.mooken.network.response.entities;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;

/**
 * 地区列表实体
 */
public class LocalProvince implements IPickerViewData {
    public String name;
    public ArrayList<City> city;

    public static class City{
       public String name;
       public ArrayList<String> area;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
