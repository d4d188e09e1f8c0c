/*
 * Wraps one news banner item together with a selection flag for a multi-type list adapter. Every
 * entry reports item type 0, so all entries share one layout.
 */
package com.bradevex.mooken.ui.me.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.network.response.entities.NewsBannerItem;

import java.io.Serializable;

/**
 * Being Serializable, a non-null banner must itself be serializable for an entry to be written
 * out.
 */
public class NewsBannerEntry implements MultiItemEntity, Serializable {

    private NewsBannerItem banner;
    private boolean selected =false;

    public NewsBannerItem getBanner() {
        return banner;
    }

    public void setBanner(NewsBannerItem banner) {
        this.banner = banner;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int getItemType() {
        return 0;
    }

}
