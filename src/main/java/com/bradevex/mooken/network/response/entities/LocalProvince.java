package com.bradevex.mooken.network.response.entities;

import com.contrarywind.b.a_2;

import java.util.ArrayList;

/**
 * 地区列表实体
 */
public class LocalProvince implements a_2 {
    public String name;
    public ArrayList<City> city;

    public static class City{
       public String name;
       public ArrayList<String> area;
    }

    /**
     * The picker shows the province name as the row text.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
