/*
 * Reports the fixed view type 1 for a NormalNewsItem, ignoring its type field.
 */
package com.bradevex.mooken.network.response.entities;

public class NormalTYPEColumnItem extends NormalNewsItem {
    /**
     * 栏目
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
