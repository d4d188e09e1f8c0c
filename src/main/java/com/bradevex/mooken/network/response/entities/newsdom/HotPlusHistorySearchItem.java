/*
 * Keyword item whose view type is the public type field, which starts at 0.
 */
package com.bradevex.mooken.network.response.entities.newsdom;

public class HotPlusHistorySearchItem extends HotSearchKeywordBean {

    public int type;

    @Override
    public int getItemType() {
        return type;
    }

}
