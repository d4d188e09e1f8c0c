/*
 * A list item with no fields of its own whose view type is always 3.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FMNewsItemEntity  implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 3;
    }
}
