/*
 * Implements MatchRepository by delegating each fetch to one MookenApi call and converting its
 * result with toObservable, so callers get the Observable type the contract declares. Arguments
 * pass through unchanged and no method combines calls.
 */
package com.bradevex.mooken.ui.match.mvp.model;

import android.support.v4.util.ArrayMap;

import io.reactivex.Observable;

import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.ExGameInfo;
import com.bradevex.mooken.network.response.entities.GameBanner;
import com.bradevex.mooken.network.response.entities.GamePageData;
import com.bradevex.mooken.ui.match.mvp.contract.MatchContract;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Thin network source. Every method forwards straight to MookenApi with no caching, mapping or
 * thread switching, so scheduling is left to the caller.
 */
public class MatchRepositoryImpl implements MatchContract.MatchRepository {
    private final MookenApi api;

    @Inject
    public MatchRepositoryImpl(MookenApi api) {
        this.api = api;
    }

    /**
     * 从网络取得列表数据
     *
     * @param query 查询参数
     * @return {@link Observable}
     */
    @Override
    public Observable<ResponseData<GamePageData>> fetchGamePage(ArrayMap<String, String> query) {
        return api.listGameSeries(query).toObservable();
    }

    @Override
    public Observable<ResponseData<ArrayList<GameBanner>>> fetchBanners(String resourceId) {
        // resourceId is the contract's id under another name; it goes to getGameBanners untouched.
        return api.getGameBanners(resourceId).toObservable();
    }

    @Override
    public Observable<ResponseData<ArrayList<ExGameInfo>>> fetchExGames(String query) {
        // Despite the name query, this is the single string id the contract declares, sent to
        // getSelectedGameTournaments.
        return api.getSelectedGameTournaments(query).toObservable();
    }

    @Override
    public Observable<ResponseData> fetchGameInfo(String query) {
        // Backed by setMatchRemind; the untyped ResponseData it yields is returned without
        // inspection.
        return api.setMatchRemind(query).toObservable();
    }
}
