/*
 * News item that keeps NormalNewsItem's data but reports view type 1.
 */
package com.bradevex.mooken.network.response.entities.minedom;

import com.bradevex.mooken.network.response.entities.NormalNewsItem;

public class TextNormalNewsItem extends NormalNewsItem {
    @Override
    public int getItemType() {
        return 1;
    }
}
