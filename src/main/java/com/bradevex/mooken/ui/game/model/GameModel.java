/*
 * Serves game data by forwarding each GameContract.Model call straight to one MookenApi method and
 * returning its Flowable unchanged. Threading, combining and error handling are left to the
 * caller; GamePresenter applies schedulers and subscribes.
 */
package com.bradevex.mooken.ui.game.model;

import android.support.v4.util.ArrayMap;

import io.reactivex.Flowable;

import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.ExGameInfo;
import com.bradevex.mooken.network.response.entities.GameBanner;
import com.bradevex.mooken.network.response.entities.GamePageData;
import com.bradevex.mooken.ui.game.contract.GameContract;

import java.util.ArrayList;

import javax.inject.Inject;

public class GameModel implements GameContract.Model {

    private final MookenApi service;

    @Inject
    public GameModel(MookenApi service) {

        this.service = service;
    }

    @Override
    public Flowable<ResponseData<ArrayList<GameBanner>>> fetchBanners(String date) {
        return service.getGameBanners(date);
    }

    @Override
    public Flowable<ResponseData<ArrayList<ExGameInfo>>> fetchExGames(String date) {
        // Ex games come from the selected-tournaments endpoint for the same date string.
        return service.getSelectedGameTournaments(date);
    }

    @Override
    public Flowable<ResponseData<GamePageData>> fetchGamePage(ArrayMap<String,String> params) {
        return service.listGameSeries(params);
    }

    @Override
    public Flowable<ResponseData> fetchClock(String matchId) {
        // The id given here is passed on unchanged as the match whose reminder is set.
        return service.setMatchRemind(matchId);
    }
}
