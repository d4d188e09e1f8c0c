package com.bradevex.mooken.network.response.entities.newsdom;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One hot search keyword, shown as a keyword row (view type 2).
 */
public class HotSearchKeywordBean implements MultiItemEntity, Serializable {

    public String keyWord;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
