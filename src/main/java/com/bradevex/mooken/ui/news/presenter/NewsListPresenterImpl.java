/*
 * Implements the news list presenter over MookenApi. Load methods build an API stream, apply the
 * RxSchedulers transformer, subscribe a ResponseSubscriber bound to the view and register it with
 * addSubscription; on success they pick a view method from the requested type. Request methods,
 * and loadNewsList, return the API stream untouched for the caller to run. loadNewsByType and
 * loadMoreNewsByType send the same request and share one type dispatch, feeding the show and the
 * append methods respectively.
 */
package com.bradevex.mooken.ui.news.presenter;

import android.util.Log;

import io.reactivex.Flowable;

import com.bradevex.mooken.rx.ResponseSubscriber;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.FMNewsBannerItem;
import com.bradevex.mooken.network.response.entities.FMNewsListBean;
import com.bradevex.mooken.network.response.entities.FMNewsSpecialRecommendColumnItem;
import com.bradevex.mooken.network.response.entities.FMNewsSpecialRecommendItem;
import com.bradevex.mooken.ui.news.contract.NewsListContract;

import java.util.ArrayList;

import javax.inject.Inject;

public class NewsListPresenterImpl extends NewsListContract.NewsListPresenter {

    /**
     * Package-private and final; set once by the injected constructor and used by every method.
     */
    final MookenApi api;

    @Inject
    NewsListPresenterImpl(MookenApi api) {
        this.api = api;
    }

    @Override
    public void loadBanners(int appType) {
        addSubscription(api.loadBannerImages(appType)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<ArrayList<FMNewsBannerItem>>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<ArrayList<FMNewsBannerItem>> data) {
                        getView().showBanners(data);
                    }
                })
        );
    }

    @Override
    public Flowable<ResponseData<ArrayList<FMNewsBannerItem>>> requestBanners(int appType) {
        return api.loadBannerImages(appType);
    }

    /**
     * count goes straight to listRecommendArticles, and the response goes to showSpecialRecommend.
     */
    @Override
    public void loadSpecialRecommend(int count) {

        addSubscription(api.listRecommendArticles(count)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<ArrayList<FMNewsSpecialRecommendItem>>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<ArrayList<FMNewsSpecialRecommendItem>> data) {
                        getView().showSpecialRecommend(data);
                    }
                })
        );

    }

    @Override
    public Flowable<ResponseData<ArrayList<FMNewsSpecialRecommendItem>>> requestSpecialRecommend(int appType) {

        // The parameter is named appType but fills the same position as count in
        // loadSpecialRecommend.
        return api.listRecommendArticles(appType);
    }

    @Override
    public void loadSpecialColumn(int count) {

        addSubscription(api.listTopics(count)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<ArrayList<FMNewsSpecialRecommendColumnItem>>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<ArrayList<FMNewsSpecialRecommendColumnItem>> data) {
                        getView().showSpecialColumns(data);
                    }
                })
        );
    }

    @Override
    public Flowable<ResponseData<ArrayList<FMNewsSpecialRecommendColumnItem>>> requestSpecialColumn(int appType) {

        return api.listTopics(appType);
    }

    @Override
    public void loadNewsListByTypeId(final int typeId) {

        // The id is sent as text with fixed arguments 1 and 3; typeId is final so the subscriber
        // can read it later.
        addSubscription(api.loadArticleList(String.valueOf(typeId), 1, 3)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<FMNewsListBean>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<FMNewsListBean> data) {

                        // Picks the view method by id: 5 calls showFeaturedList, 6 calls
                        // showHotList, and any other id, say 7, ends without touching the view.
                        if (typeId == 5) {

                            getView().showFeaturedList(data);
                        } else if (typeId == 6) {

                            getView().showHotList(data);
                        }
                    }
                })
        );


    }

    @Override
    public Flowable<ResponseData<FMNewsListBean>> requestNewsList(int idType) {

        // Same endpoint as loadNewsListByTypeId, but with 2 in place of 3 as the last argument.
        return api.loadArticleList(String.valueOf(idType), 1, 2);
    }

    @Override
    public Flowable<ResponseData<FMNewsListBean>> loadNewsList(int articleType, String sort) {
        // articleType becomes text and sort goes first; 1 and 2 are fixed.
        return api.listArticlesSorted(sort, String.valueOf(articleType), 1, 2);
    }

    @Override
    public void loadNewsByType(final String type, int count, int pageSize) {

        addSubscription(api.loadArticleList(type, count, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<FMNewsListBean>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<FMNewsListBean> data) {
                        // Stops before any view call when getView returns null or throws.
                        try {
                            if (getView() == null) return;
                            } catch (Exception e) {
                            return;
                        }
                        // Logs the requested type at error level on every response.
                        Log.e("xxxxxxxxx", "articlename==" + type);
                        // The empty type is checked first, both to reach showDefaultNewsList and
                        // because Integer.valueOf cannot parse an empty string.
                        if (type.equals("")) {
                            getView().showDefaultNewsList(data);
                            return;
                        }
                        // Otherwise type must parse as an int or Integer.valueOf throws, and it is
                        // parsed again in each branch. Example: "7" fails the 0 test and calls
                        // showVideoList, "05" parses to 5 and calls showTypedList, and "3" matches
                        // no branch, so nothing is shown.
                        if (Integer.valueOf(type) == 0) {
                            getView().showNewsList(data);
                        } else if (Integer.valueOf(type) == 7) {
                            getView().showVideoList(data);

                        } else if (Integer.valueOf(type) == 5) {
                            getView().showTypedList(data);

                        } else if (Integer.valueOf(type) == 6) {
                            getView().showRankedList(data);

                        }
                    }
                })
        );


    }

    @Override
    public void loadArticles(final int appType, final String url, final int count, final int pageSize) {

        // The result goes to showArticles; refreshArticles sends the identical request.
        addSubscription(api.loadArticleListByTopic(appType, "", count, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<FMNewsListBean>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<FMNewsListBean> data) {
                        getView().showArticles(data);
                    }
                })
        );

    }

    @Override
    public Flowable<ResponseData<FMNewsListBean>> requestNewsByType(String type, int count, int pageSize) {

        // Returns the same stream that loadNewsByType subscribes to.
        return api.loadArticleList(type, count, pageSize);
    }

    @Override
    public void refreshArticles(final int appType, final String url, final int count, final int pageSize) {

        addSubscription(api.loadArticleListByTopic(appType, "", count, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<FMNewsListBean>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<FMNewsListBean> data) {
                        // Appends rather than replaces, though the request matches loadArticles.
                        getView().appendArticles(data);
                    }
                })
        );

    }

    @Override
    public void loadMoreNewsByType(final String type, int count, int pageSize) {
        // Same request as loadNewsByType; the append variant is chosen by the same rules.
        addSubscription(api.loadArticleList(type, count, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<FMNewsListBean>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<FMNewsListBean> data) {
                        Log.e("xxxxxxxxx", "articlename==" + type);
                        // An empty type goes to appendDefaultNewsList before any parsing.
                        if (type.equals("")) {
                            getView().appendDefaultNewsList(data);
                            return;
                        }
                        // Example: "0" calls appendNewsList and "6" calls appendRankedList; a
                        // non-empty type that is not a number throws from Integer.valueOf.
                        if (Integer.valueOf(type) == 0) {
                            getView().appendNewsList(data);
                        } else if (Integer.valueOf(type) == 7) {
                            getView().appendVideoList(data);

                        } else if (Integer.valueOf(type) == 5) {
                            getView().appendTypedList(data);

                        } else if (Integer.valueOf(type) == 6) {
                            getView().appendRankedList(data);

                        }
                    }
                })
        );
    }

}
