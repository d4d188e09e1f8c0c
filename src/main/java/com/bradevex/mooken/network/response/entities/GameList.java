/*
 * Response envelope that adds a banner row and an ExGameList to the generic ResponseData<T>.
 */
package com.bradevex.mooken.network.response.entities;

import com.bradevex.mooken.network.response.ResponseData;

public class GameList<T> extends ResponseData<T> {


    public GameBannerList gameBannerList;
    public ExGameList exGameList;
}
