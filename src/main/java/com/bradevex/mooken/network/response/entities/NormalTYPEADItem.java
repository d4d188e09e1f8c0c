/*
 * Reports the fixed view type 2 for a NormalNewsItem, ignoring its type field.
 */
package com.bradevex.mooken.network.response.entities;

public class NormalTYPEADItem extends NormalNewsItem {
    /**
     * 广告
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
