/*
 * Wraps a list of FMNewsAuthorVoiceEntity, created empty rather than null, as a list item that
 * reports view type 2.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class FMNewsAuthorVoiceListBean implements MultiItemEntity {

    public ArrayList<FMNewsAuthorVoiceEntity> list=new ArrayList<>();
    @Override
    public int getItemType() {
        return 2;
    }
}
