/*
 * Declares the view and presenter pair for a news feed made of banners, special recommendations,
 * topic columns and several article lists. The presenter requests each section from the network
 * API and calls the matching view method with the whole ResponseData. List methods come in show
 * and append pairs, and the type argument the caller passes picks which pair receives the result.
 * Each section also has show and hide loading hooks on the view.
 */
package com.bradevex.mooken.ui.news.contract;

import io.reactivex.Flowable;

import com.bradevex.mooken.mvp.BasePresenter;
import com.bradevex.mooken.mvp.MvpView;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.FMNewsBannerItem;
import com.bradevex.mooken.network.response.entities.FMNewsListBean;
import com.bradevex.mooken.network.response.entities.FMNewsSpecialRecommendColumnItem;
import com.bradevex.mooken.network.response.entities.FMNewsSpecialRecommendItem;

import java.util.ArrayList;

public interface NewsListContract {

    interface NewsListView extends MvpView {

        void showBannerLoading();

        void showBanners(ResponseData<ArrayList<FMNewsBannerItem>> banners);

        void hideBannerLoading();

        void appendBanners(ResponseData<ArrayList<FMNewsBannerItem>> banners);

        void showSpecialRecommendLoading();

        void showSpecialRecommend(ResponseData<ArrayList<FMNewsSpecialRecommendItem>> data);

        void hideSpecialRecommendLoading();

        void appendSpecialRecommend(ResponseData<ArrayList<FMNewsSpecialRecommendItem>> data);

        void showColumnLoading();

        void showSpecialColumns(ResponseData<ArrayList<FMNewsSpecialRecommendColumnItem>> data);

        void hideColumnLoading();

        void appendSpecialColumns(ResponseData<ArrayList<FMNewsSpecialRecommendColumnItem>> data);

        void showListLoading();

        /**
         * Receives loadNewsListByTypeId results for type id 5; showHotList gets those for id 6.
         */
        void showFeaturedList(ResponseData<FMNewsListBean> data);

        void hideListLoading();

        void showHotList(ResponseData<FMNewsListBean> data);

        /**
         * Chosen by loadNewsByType when the type string parses to 0; 7, 5 and 6 pick
         * showVideoList, showTypedList and showRankedList.
         */
        void showNewsList(ResponseData<FMNewsListBean> data);

        /**
         * The append methods are the loadMoreNewsByType counterparts of the show methods, picked
         * by the same type values.
         */
        void appendNewsList(ResponseData<FMNewsListBean> data);

        /**
         * Gets the result when the type string passed to loadNewsByType is empty.
         */
        void showDefaultNewsList(ResponseData<FMNewsListBean> data);

        void appendDefaultNewsList(ResponseData<FMNewsListBean> data);

        void showVideoList(ResponseData<FMNewsListBean> data);

        void appendVideoList(ResponseData<FMNewsListBean> data);

        void showTypedList(ResponseData<FMNewsListBean> data);

        void appendTypedList(ResponseData<FMNewsListBean> data);

        void showRankedList(ResponseData<FMNewsListBean> data);

        void appendRankedList(ResponseData<FMNewsListBean> data);

        /**
         * Fed by loadArticles, while appendArticles is fed by refreshArticles with the same
         * request.
         */
        void showArticles(ResponseData<FMNewsListBean> articles);

        void appendArticles(ResponseData<FMNewsListBean> articles);

    }


    /**
     * The load* methods register their call through addSubscription and push the result into the
     * view. The request* methods and loadNewsList only return the Flowable, so the caller has to run
     * it.
     */
    abstract class NewsListPresenter extends BasePresenter<NewsListView> {

        public abstract void loadBanners(int appType);

        public abstract void loadSpecialRecommend(int count);

        public abstract void loadSpecialColumn(int count);

        /**
         * The implementation sends articleType as text, with fixed arguments 1 and 2.
         */
        public abstract Flowable<ResponseData<FMNewsListBean>> loadNewsList(int articleType, String sort);

        /**
         * data is the type string; it must be empty or parse as an int, because the response
         * handler calls Integer.valueOf on it.
         */
        public abstract void loadNewsByType(String data, int count, int pageSize);


        public abstract void loadArticles(int appType,String url,int count,int pageSize);

        public abstract Flowable<ResponseData<ArrayList<FMNewsBannerItem>>> requestBanners(int appType);

        public abstract Flowable<ResponseData<ArrayList<FMNewsSpecialRecommendItem>>> requestSpecialRecommend(int count);

        public abstract Flowable<ResponseData<ArrayList<FMNewsSpecialRecommendColumnItem>>> requestSpecialColumn(int count);

        /**
         * Same API call and arguments as loadNewsByType.
         */
        public abstract Flowable<ResponseData<FMNewsListBean>> requestNewsByType(String type, int count, int pageSize);

        public abstract void refreshArticles(int appType,String url,int count,int pageSize);
        public abstract void loadMoreNewsByType(String type, int count, int pageSize);

        /**
         * Only ids 5 and 6 lead to a view call; the request always uses fixed arguments 1 and 3.
         */
        public abstract void loadNewsListByTypeId(int idType);

        /**
         * Unlike loadNewsListByTypeId, the implementation passes 1 and 2 as the fixed arguments.
         */
        public abstract Flowable<ResponseData<FMNewsListBean>> requestNewsList(int idType);

    }
}
