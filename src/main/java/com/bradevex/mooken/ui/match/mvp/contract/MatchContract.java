/*
 * Defines the match screen's MVP contract in three parts: MatchView receives results,
 * MatchRepository exposes Observable-returning fetches, and MatchPresenter is an abstract
 * presenter typed to MatchView whose load methods start requests. An implementation turns each
 * load call into a request and answers through a show callback. Several results come in pairs,
 * such as showLiveMatches and showMoreLiveMatches, that carry the same payload type for a first
 * page and a later one. MatchPresenter does not reference MatchRepository, so neither depends on
 * the other in this contract.
 */
package com.bradevex.mooken.ui.match.mvp.contract;

import android.support.v4.util.ArrayMap;

import io.reactivex.Observable;

import com.bradevex.mooken.base.mvp.BaseModel;
import com.bradevex.mooken.mvp.BasePresenter;
import com.bradevex.mooken.mvp.MvpView;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.BigHandicapBean;
import com.bradevex.mooken.network.response.entities.ColumnMatchJoinTeamListBean;
import com.bradevex.mooken.network.response.entities.CommentContent;
import com.bradevex.mooken.network.response.entities.ExGameInfo;
import com.bradevex.mooken.network.response.entities.GameBanner;
import com.bradevex.mooken.network.response.entities.GameList;
import com.bradevex.mooken.network.response.entities.GameMatchBean;
import com.bradevex.mooken.network.response.entities.GameMatchListBean;
import com.bradevex.mooken.network.response.entities.GamePageData;
import com.bradevex.mooken.network.response.entities.HotJoinTeamListBean;
import com.bradevex.mooken.network.response.entities.MatchBannerListBean;
import com.bradevex.mooken.network.response.entities.MatchColumnListBean;
import com.bradevex.mooken.network.response.entities.MatchCommentListBean;
import com.bradevex.mooken.network.response.entities.MatchList;
import com.bradevex.mooken.network.response.entities.MatchLiveListBean;
import com.bradevex.mooken.network.response.entities.MatchTipListBean;

import java.util.ArrayList;

public interface MatchContract {
    /**
     * 赛事界面视图
     */
    public interface MatchView extends MvpView {
        /**
         * Most callbacks take the full ResponseData envelope rather than its payload, so the view
         * can read code, msg and status next to the data.
         */
        void showTips(ResponseData<MatchTipListBean> response);

        /**
         * showGamePage and showGameData are the exceptions, receiving GameList and GamePageData
         * without an envelope.
         */
        void showGamePage(GameList<GamePageData> result);

        void showGameData(GamePageData response);

        void showBanners(ResponseData<MatchBannerListBean> response);

        void showColumns(ResponseData<MatchColumnListBean> response);

        void showColumnJoinTeams(ResponseData<ColumnMatchJoinTeamListBean> response);

        void showHotJoinTeams(ResponseData<HotJoinTeamListBean> response);

        /**
         * Shares HotJoinTeamListBean with showHotJoinTeams; MatchPresenterImpl calls this one when
         * the page type argument is above 1.
         */
        void showMoreJoinTeams(ResponseData<HotJoinTeamListBean> response);

        void showLiveMatches(ResponseData<MatchLiveListBean> response);

        void showMoreLiveMatches(ResponseData<MatchLiveListBean> response);

        void showGameMatches(ResponseData<GameMatchListBean> response);

        void showMoreGameMatches(ResponseData<GameMatchListBean> response);

        /**
         * History results reuse GameMatchListBean, the same payload as showGameMatches.
         */
        void showHistoryMatches(ResponseData<GameMatchListBean> response);

        void showEmptyState();

        void showMoreHistoryMatches(ResponseData<GameMatchListBean> response);

        void showCommentContent(ResponseData<CommentContent> response);

        void showBigHandicap(ResponseData<BigHandicapBean> response);

        void showComments(ResponseData<MatchCommentListBean> response);

        void showMoreComments(ResponseData<MatchCommentListBean> response);

        void showGameMatch(ResponseData<GameMatchBean> response);
    }

    /**
     * 赛事界面数据请求接口
     */
    public interface MatchRepository extends BaseModel {
        /**
         * The query is a string-to-string ArrayMap of request parameters, forwarded as is by
         * MatchRepositoryImpl.
         */
        Observable<ResponseData<GamePageData>> fetchGamePage(ArrayMap<String, String> query);

        Observable<ResponseData<ArrayList<GameBanner>>> fetchBanners(String id);

        Observable<ResponseData<ArrayList<ExGameInfo>>> fetchExGames(String id);

        /**
         * Returns ResponseData without a type argument, so callers get an untyped data field.
         */
        Observable<ResponseData> fetchGameInfo(String id);
    }

    /**
     * Binding the generic to MatchView lets implementations call the show methods on getView()
     * without casting.
     */
    public abstract class MatchPresenter extends BasePresenter<MatchView> {
        public abstract void loadTips();

        public abstract void loadBanners(int id, int offset, int loop);

        public abstract void loadColumnMatches(int id, int offset, int loop);

        public abstract void loadColumnJoinTeams(int id, int offset, int loop);

        /**
         * For the paged loaders, the implementation also reads the first int to choose between the
         * first-page and the "more" callback.
         */
        public abstract void loadHotJoinTeams(int id, int offset, String q);

        public abstract void loadLiveMatches(int id, int offset, String q);

        public abstract void loadGameMatches(int id, int offset, String q);

        public abstract void loadMatchResults(int id, int offset, String q);

        /**
         * Named as a load, but the implementation submits id and s through addComment and shows
         * the CommentContent it gets back.
         */
        public abstract void loadCommentContent(String id, String s);

        public abstract void loadBigHandicap(int id, int enroll);

        public abstract void loadMatchComments(int id, int offset, String q);

        public abstract void loadGameMatch(int gameId);

        public abstract void applyFilter(ArrayMap<String, String> query);

        public abstract void applyMatchList(MatchList column);

        public abstract void applyFilterQuery(String type, ArrayMap<String, String> query);
    }
}
