/*
 * Drives the game screen: loadAll fetches banners, ex games and a game page together and hands the
 * view one GameList, loadPage refetches only the page, and setClock sets a match reminder. Each
 * call builds a chain from GameModel, applies RxSchedulers.applySchedulers, subscribes a
 * ResponseSubscriber bound to the current view and registers the result with addSubscription.
 * Results reach the view only through onSuccess or, for setClock, also through the error path.
 */
package com.bradevex.mooken.ui.game.presenter;

import android.support.v4.util.ArrayMap;

import io.reactivex.Flowable;

import com.bradevex.mooken.rx.ResponseSubscriber;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.ExGameList;
import com.bradevex.mooken.network.response.entities.GameBannerList;
import com.bradevex.mooken.network.response.entities.GameList;
import com.bradevex.mooken.network.response.entities.GamePageData;
import com.bradevex.mooken.network.response.entities.MatchList;
import com.bradevex.mooken.ui.game.contract.GameContract;
import com.bradevex.mooken.ui.game.model.GameModel;

import javax.inject.Inject;

public class GamePresenter extends GameContract.Presenter {

    private final GameModel model;

    @Inject
    public GamePresenter(GameModel model) {

        this.model = model;
    }

    @Override
    public void loadAll(String date, ArrayMap<String,String> params) {
        // zip emits once, after each of the three requests has produced a response. An error from
        // any one of them fails the combined stream, so no partial GameList is delivered.
        addSubscription(Flowable.zip(model.fetchBanners(date),
                model.fetchExGames(date), model.fetchGamePage(params),
                (gameBannerResp, exGameResp, gameResp) -> {
                    // Only the data payloads are kept, and the banners and ex games are wrapped in
                    // their list holder objects.
                    GameList<GamePageData> gameList = new GameList<>();
                    GameBannerList gameBannerList = new GameBannerList();
                    gameBannerList.bannerList = gameBannerResp.data;
                    gameList.gameBannerList = gameBannerList;

                    ExGameList exGameList = new ExGameList();
                    exGameList.exGameInfoList = exGameResp.data;
                    gameList.exGameList = exGameList;

                    gameList.data = gameResp.data;

                    return gameList;
                })
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<GameList<GamePageData>>(getView()) {
                    @Override
                    public void onSuccess(GameList<GamePageData> gameList) {
                        getView().showGameData(gameList);
                    }
                }));

    }

    @Override
    public void loadPage(ArrayMap<String, String> params) {
        // Uses new params for the page request alone, leaving banners and ex games untouched.
        addSubscription(model.fetchGamePage(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<GamePageData>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<GamePageData> gamePageDataResponseData) {
                        getView().showPageData(gamePageDataResponseData.data);
                    }
                })
        );
    }

    @Override
    public void setClock(MatchList gamePageData) {
        addSubscription(model.fetchClock(gamePageData.seriesId)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData>(getView()) {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        // The outcome is written on the caller's MatchList itself; onClockSet only
                        // signals that it changed.
                        gamePageData.isSetClock = true;
                        getView().onClockSet();
                    }

                    @Override
                    public void showError(int code, String msg) {
                        // Keeps the base error handling, then marks the reminder unset, so both
                        // outcomes end in onClockSet.
                        super.showError(code, msg);
                        gamePageData.isSetClock = false;
                        getView().onClockSet();
                    }
                }));

    }
}
