/*
 * A banner entry that overrides the inherited view type with 0.
 */
package com.bradevex.mooken.network.response.entities;

/**
 * Description : 赛事Banner data
 */
public class MatchBannerItem extends MetaBannerItemBean {

    @Override
    public int getItemType() {
        return 0;
    }
}
