/*
 * Wraps a list of FMNewsUserFocusItemEntity, created empty rather than null, as a list item of
 * view type 0.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class FMNewsUserFocusListBean  implements MultiItemEntity {

    public ArrayList<FMNewsUserFocusItemEntity> list=new ArrayList<>();
    @Override
    public int getItemType() {
        return 0;
    }


}
