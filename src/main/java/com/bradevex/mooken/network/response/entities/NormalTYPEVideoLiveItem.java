/*
 * Subclass of NormalNewsItem whose only change is that it reports view type 5 to a multi-item
 * adapter.
 */
package com.bradevex.mooken.network.response.entities;

public class NormalTYPEVideoLiveItem extends NormalNewsItem{
    @Override
    public int getItemType() {
        return 5;
    }
}
