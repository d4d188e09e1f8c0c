/*
 * Defines the game screen's MVP pieces. The presenter loads everything at once or just one page,
 * sets match reminders and reports back through the view's three callbacks. It reads its data
 * through a Model whose methods each return a Flowable of ResponseData.
 */
package com.bradevex.mooken.ui.game.contract;

import android.support.v4.util.ArrayMap;

import io.reactivex.Flowable;

import com.bradevex.mooken.mvp.BasePresenter;
import com.bradevex.mooken.mvp.MvpView;
import com.bradevex.mooken.mvp.Subscription;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.ExGameInfo;
import com.bradevex.mooken.network.response.entities.GameBanner;
import com.bradevex.mooken.network.response.entities.GameList;
import com.bradevex.mooken.network.response.entities.GamePageData;
import com.bradevex.mooken.network.response.entities.MatchList;

import java.util.ArrayList;

public interface GameContract {

    interface View extends MvpView {
        void showGameData(GameList<GamePageData> gameList);
        void showPageData(GamePageData pageData);
        /**
         * Called after a reminder request ends, whether it succeeded or failed.
         */
        void onClockSet();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadAll(String date, ArrayMap<String,String> params);
        public abstract void loadPage(ArrayMap<String,String> params);
        public abstract void setClock(MatchList gamePageData);
    }

    interface Model extends Subscription {
        Flowable<ResponseData<ArrayList<GameBanner>>> fetchBanners(String date);
        Flowable<ResponseData<ArrayList<ExGameInfo>>> fetchExGames(String date);
        Flowable<ResponseData<GamePageData>> fetchGamePage(ArrayMap<String,String> params);
        /**
         * The reminder response is raw ResponseData with no typed payload.
         */
        Flowable<ResponseData> fetchClock(String matchId);
    }
}
