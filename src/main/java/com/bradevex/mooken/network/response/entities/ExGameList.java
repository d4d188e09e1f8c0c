/*
 * Wraps a list of ExGameInfo as one list item that reports view type 1. The list starts as null.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ExGameList  implements MultiItemEntity {

    public List<ExGameInfo> exGameInfoList;

    @Override
    public int getItemType() {
        return 1;
    }
}
