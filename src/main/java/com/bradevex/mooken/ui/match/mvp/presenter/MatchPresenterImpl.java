/*
 * Drives the match screen by turning each MatchView request into one MookenApi call and sending
 * the reply to one show callback. Paged loaders reuse their first int both as a request argument
 * and as a switch: values of 1 or less go to the first-page callback, anything larger goes to its
 * "more" counterpart. loadBanners alone reshapes data, copying MetaBannerItemBean entries into
 * MatchBannerItem objects inside a new envelope. Several requests add fixed int arguments whose
 * meaning lies with the API.
 */
package com.bradevex.mooken.ui.match.mvp.presenter;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import io.reactivex.functions.Function;

import com.bradevex.mooken.rx.ResponseSubscriber;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.BigHandicapBean;
import com.bradevex.mooken.network.response.entities.ColumnMatchJoinTeamListBean;
import com.bradevex.mooken.network.response.entities.CommentContent;
import com.bradevex.mooken.network.response.entities.GameMatchBean;
import com.bradevex.mooken.network.response.entities.GameMatchListBean;
import com.bradevex.mooken.network.response.entities.HotJoinTeamListBean;
import com.bradevex.mooken.network.response.entities.MatchBannerItem;
import com.bradevex.mooken.network.response.entities.MatchBannerListBean;
import com.bradevex.mooken.network.response.entities.MatchColumnListBean;
import com.bradevex.mooken.network.response.entities.MatchCommentListBean;
import com.bradevex.mooken.network.response.entities.MatchList;
import com.bradevex.mooken.network.response.entities.MatchLiveListBean;
import com.bradevex.mooken.network.response.entities.MatchTipListBean;
import com.bradevex.mooken.network.response.entities.MetaBannerItemBean;
import com.bradevex.mooken.ui.match.mvp.contract.MatchContract;
import com.bradevex.mooken.utils.AssetUtils;

import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Presenter for the match screen. Every load follows one pattern: request from MookenApi, apply
 * RxSchedulers.applySchedulers, deliver through a ResponseSubscriber bound to the view, and hand
 * the subscriber to addSubscription.
 */
public class MatchPresenterImpl extends MatchContract.MatchPresenter {
    /**
     * The API is reachable both as this public field and through getApi, which returns the field's
     * current value.
     */
    public MookenApi api;

    public MookenApi getApi() {
        return api;
    }

    @Inject
    public MatchPresenterImpl(MookenApi api) {
        this.api = api;
    }

    @Override
    public void loadTips() {
        // getView() is read twice, once to build the subscriber and again inside onSuccess, so the
        // reply goes to the view attached when it arrives, not necessarily the one present at the
        // call.
        ResponseSubscriber<ResponseData<MatchTipListBean>> tipSub = api.listGames()
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<MatchTipListBean>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<MatchTipListBean> response) {
                        getView().showTips(response);
                    }
                });
        // subscribeWith subscribes and returns the very subscriber it was given, so that object is
        // what gets registered here.
        addSubscription(tipSub);
    }

    @Override
    public void loadBanners(int id, int offset, int loop) {
        // The request uses a fixed first argument of 2 together with the caller's loop value.
        ResponseSubscriber<ResponseData<MatchBannerListBean>> bannerSub = api.getBanners(2, loop)
                .map(new Function<ResponseData<ArrayList<MetaBannerItemBean>>, ResponseData<MatchBannerListBean>>() {
                    @Override
                    public ResponseData<MatchBannerListBean> apply(ResponseData<ArrayList<MetaBannerItemBean>> floss
                    ) throws Exception {
                        // A new envelope is needed because the payload type changes; code, msg,
                        // status and respTime are copied from the source below, so the view still
                        // sees the server's status.
                        ResponseData<MatchBannerListBean> result = new ResponseData<>();
                        result.data = new MatchBannerListBean();
                        ArrayList<MatchBannerItem> list = new ArrayList<>();
                        // floss.data is iterated directly. An empty list yields empty records and
                        // showBanners still fires. A null list throws inside map, which RxJava
                        // turns into an error signal instead of a value, so onSuccess does not
                        // run.
                        for (MetaBannerItemBean o : floss.data) {
                            // One MatchBannerItem is built per source item, field by field,
                            // keeping order: three banners in give three items in the same
                            // positions.
                            MatchBannerItem g = new MatchBannerItem();
                            g.setId(o.getId());
                            g.setTitle(o.getTitle());
                            g.setSubTitle(o.getSubTitle());
                            g.setContent(o.getContent());
                            g.setAuthorId(o.getAuthorId());
                            g.setBannerUrl(o.getBannerUrl());
                            g.setBannerModel(o.getBannerModel());
                            g.setBannerSeq(o.getBannerSeq());
                            g.setGameId(o.getGameId());
                            g.setJumpActive(o.getJumpActive());
                            g.setJumpUrl(o.getJumpUrl());
                            g.setStatus(o.getStatus());
                            g.setGroupId(o.getGroupId());
                            g.setBannerModel(o.getBannerModel());
                            g.setCreateTime(o.getCreateTime());
                            g.setUpdateTime(o.getUpdateTime());
                            g.setStaticUrl(o.getStaticUrl());
                            list.add(g);
                        }
                        // The list is attached only after the loop has filled it, and the result
                        // then holds exactly one item per source entry.
                        result.data.setRecords(list);
                        result.code = floss.code;
                        result.msg = floss.msg;
                        result.status = floss.status;
                        result.respTime = floss.respTime;
                        return result;
                    }
                })
                .compose(RxSchedulers.applySchedulers())

                .subscribeWith(new ResponseSubscriber<ResponseData<MatchBannerListBean>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<MatchBannerListBean> response) {
                        getView().showBanners(response);
                    }
                });

        addSubscription(bannerSub);
    }

    @Override
    public void loadColumnMatches(int id, int offset, int loop) {
        // All three arguments go straight to listLeagues, and every successful reply goes to
        // showColumns; there is no first-page/more split here.
        ResponseSubscriber<ResponseData<MatchColumnListBean>> columnSub = api.listLeagues(id, offset, loop)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<MatchColumnListBean>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<MatchColumnListBean> response) {
                        getView().showColumns(response);
                    }
                });
        addSubscription(columnSub);
    }

    @Override
    public void loadColumnJoinTeams(int id, int offset, int loop) {
        // Same pass-through as loadColumnMatches, using listLeagueTeams and showColumnJoinTeams.
        ResponseSubscriber<ResponseData<ColumnMatchJoinTeamListBean>> teamSub = api.listLeagueTeams(id, offset, loop)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<ColumnMatchJoinTeamListBean>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<ColumnMatchJoinTeamListBean> response) {
                        getView().showColumnJoinTeams(response);
                    }
                });
        addSubscription(teamSub);
    }

    @Override
    public void loadHotJoinTeams(int type, int offset, String q) {
        // type is sent to listTeams and reused for routing: type 0 or 1 calls showHotJoinTeams,
        // type 2 or more calls showMoreJoinTeams, and negative values also land in the first
        // branch.
        ResponseSubscriber<ResponseData<HotJoinTeamListBean>> hotJoinSub = api.listTeams(type, offset, q)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<HotJoinTeamListBean>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<HotJoinTeamListBean> response) {
                        // The check runs when the reply arrives and reads the captured parameter,
                        // which Java allows because type is effectively final.
                        if (type <= 1) {
                            getView().showHotJoinTeams(response);
                        } else {
                            getView().showMoreJoinTeams(response);
                        }
                    }
                });
        addSubscription(hotJoinSub);
    }

    @Override
    public void loadLiveMatches(int type, int offset, String q) {
        // Same routing rule as loadHotJoinTeams, but against listLiveRoomsNew: type 1 gives
        // showLiveMatches and type 4 gives showMoreLiveMatches.
        ResponseSubscriber<ResponseData<MatchLiveListBean>> liveSub = api.listLiveRoomsNew(type, offset, q)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<MatchLiveListBean>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<MatchLiveListBean> response) {
                        if (type <= 1) {
                            getView().showLiveMatches(response);
                        } else {
                            getView().showMoreLiveMatches(response);
                        }
                    }
                });
        addSubscription(liveSub);
    }

    @Override
    public void loadGameMatches(int types, int offset, String q) {
        // flags is fixed at 1 on every call, so callers cannot vary the third request argument.
        int flags = 1;
        ResponseSubscriber<ResponseData<GameMatchListBean>> gameSub = api.listGuessGamesByLeague(types, offset, flags, q)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<GameMatchListBean>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<GameMatchListBean> response) {
                        // For example, types 1 routes to showGameMatches and types 3 routes to
                        // showMoreGameMatches.
                        if (types <= 1) {
                            getView().showGameMatches(response);
                        } else {
                            getView().showMoreGameMatches(response);
                        }
                    }
                });
        addSubscription(gameSub);
    }

    @Override
    public void loadMatchResults(int types, int offset, String q) {
        int flags = 1;
        // Mirrors loadGameMatches, including flags 1, but queries listGuessGamesByLabel and routes
        // to the history pair of callbacks.
        ResponseSubscriber<ResponseData<GameMatchListBean>> resultSub = api.listGuessGamesByLabel(types, offset, flags, q)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<GameMatchListBean>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<GameMatchListBean> response) {
                        if (types <= 1) {
                            getView().showHistoryMatches(response);
                        } else {
                            getView().showMoreHistoryMatches(response);
                        }
                    }
                });
        addSubscription(resultSub);
    }

    @Override
    public void loadCommentContent(String id, String s) {
        // Sends addComment with a fixed leading 3, then id and s; the resulting CommentContent is
        // shown without any branch on the reply.
        ResponseSubscriber<ResponseData<CommentContent>> commentSub = api.addComment(3, id, s)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<CommentContent>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<CommentContent> response) {
                        getView().showCommentContent(response);
                    }
                });
        addSubscription(commentSub);
    }


    @Override
    public void loadBigHandicap(int id, int enroll) {
        // id and enroll are sent unchanged to takeInGuessQuery, and every successful reply goes to
        // showBigHandicap.
        ResponseSubscriber<ResponseData<BigHandicapBean>> handicapSub = api.takeInGuessQuery(id, enroll)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<BigHandicapBean>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<BigHandicapBean> response) {
                        getView().showBigHandicap(response);
                    }
                });
        addSubscription(handicapSub);
    }

    @Override
    public void loadMatchComments(int type, int offset, String q) {
        // Comments use a flags value of 3 where the match lists use 1; the type-based routing to
        // showComments or showMoreComments works as it does elsewhere.
        int flags = 3;
        ResponseSubscriber<ResponseData<MatchCommentListBean>> commentSub = api.listComments(type, offset, flags, q)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<MatchCommentListBean>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<MatchCommentListBean> response) {
                        if (type <= 1) {
                            getView().showComments(response);
                        } else {
                            getView().showMoreComments(response);
                        }
                    }
                });
        addSubscription(commentSub);
    }

    @Override
    public void loadGameMatch(int gameId) {
        // A single-game fetch with no paging, so there is only one callback.
        ResponseSubscriber<ResponseData<GameMatchBean>> typeSub = api.loadGuessGame(gameId)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<GameMatchBean>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<GameMatchBean> response) {
                        getView().showGameMatch(response);
                    }
                });
        addSubscription(typeSub);
    }

    @Override
    public void applyFilter(ArrayMap<String, String> query) {

    }

    @Override
    public void applyMatchList(MatchList column) {

    }

    @Override
    public void applyFilterQuery(String type, ArrayMap<String, String> query) {

    }


    /**
     * The same static helper as in MatchListAssetPresenter, usable without an instance.
     */
    public static String readAsset(String file, Context context) {
        return AssetUtils.readAssetFile(file, context);
    }
}
