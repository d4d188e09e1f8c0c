/*
 * Single-string tag row reporting view type 0.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GuessDetailTag implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 0;
    }

    public String guessTag;
}
