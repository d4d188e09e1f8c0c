/*
 * A HashMap that can also sit in a multi-type list, always as view type 0.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.HashMap;

public class ID2NAMEHashMap<K, V> extends HashMap<K, V> implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 0;
    }
}
