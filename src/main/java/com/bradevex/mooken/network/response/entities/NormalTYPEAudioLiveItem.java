/*
 * Reports the fixed view type 4 for a NormalNewsItem, ignoring its type field.
 */
package com.bradevex.mooken.network.response.entities;

public class NormalTYPEAudioLiveItem extends NormalNewsItem {
    /**
     * 音频直播
     */
    @Override
    public int getItemType() {
        return 4;
    }
}
