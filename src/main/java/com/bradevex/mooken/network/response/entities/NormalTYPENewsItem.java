/*
 * Reports the fixed view type 3 for a NormalNewsItem, ignoring its type field.
 */
package com.bradevex.mooken.network.response.entities;

public class NormalTYPENewsItem extends NormalNewsItem {

    /**
     * 文章
     */
    @Override
    public int getItemType() {
        return 3;
    }
}
