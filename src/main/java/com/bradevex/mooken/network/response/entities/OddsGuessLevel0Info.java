/*
 * Serializable multi-item entity with no fields; it carries only the fixed view type 0.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class OddsGuessLevel0Info implements MultiItemEntity ,Serializable{
    @Override
    public int getItemType() {
        return 0 ;
    }
}
