/*
 * Declares the view and presenter pair for the general news screen: main partitions, hot and
 * history search items, news columns, game selector tips, banners, game name tags, guess records
 * and a paged news list. The view has a show method for each of these and append methods for
 * columns and news. The presenter declares load methods that take the query parameters, while
 * requestNormalNews returns its stream instead.
 */
package com.bradevex.mooken.ui.news.contract;

import io.reactivex.Flowable;

import com.bradevex.mooken.mvp.BasePresenter;
import com.bradevex.mooken.mvp.MvpView;
import com.bradevex.mooken.mvp.Subscription;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.GuessRecords;
import com.bradevex.mooken.network.response.entities.NewsBannerListBean;
import com.bradevex.mooken.network.response.entities.NewsGameNameListBean;
import com.bradevex.mooken.network.response.entities.NormalNewsColumnBean;
import com.bradevex.mooken.network.response.entities.newsdom.GameSelectorTipBean;
import com.bradevex.mooken.network.response.entities.newsdom.HotPlusHistorySearchItem;
import com.bradevex.mooken.network.response.entities.newsdom.MainPartitionBean;
import com.bradevex.mooken.network.response.entities.newsdom.NormalNewsListBean;

import java.util.ArrayList;

public interface NormalNewsContract {

    interface NormalNewsView extends MvpView {


        void showMainPartitions(ResponseData<ArrayList<MainPartitionBean>> articles);

        void showHotSearchHistory(ResponseData<ArrayList<HotPlusHistorySearchItem>> data);

        void showNewsColumns(ResponseData<NormalNewsColumnBean> articles);

        void appendNewsColumns(ResponseData<NormalNewsColumnBean> articles);


        void showGameSelectorTips(ResponseData<ArrayList<GameSelectorTipBean>> data);

        //轮播图片
        void showNewsBanners(ResponseData<NewsBannerListBean> data);

        //新闻标签
        void showGameNames(ResponseData<NewsGameNameListBean> data);

        //我的竞猜
        void showGuessRecords(ResponseData<ArrayList<GuessRecords>> data);

        void showNormalNews(ResponseData<NormalNewsListBean> data);

        void appendNormalNews(ResponseData<NormalNewsListBean> data);


    }


    /**
     * Bound to NormalNewsView through BasePresenter's type parameter.
     */
    abstract class NormalNewsPresenter extends BasePresenter<NormalNewsView> {

        public abstract void loadMainPartitions(int appType);

        /**
         * All arguments are ints here, while loadNormalNews takes comde as a String.
         */
        public abstract void loadHotSearchHistory(int tag, int comde, int circle);

        public abstract void loadNormalNewsColumns(int type, int comde, int circle, int tag, String sourceId, String guideKey);

        public abstract void loadGameSelectorTips(int type, int categoryType, int state, String content);

        /**
         * Takes sortType and circle, which loadMoreNormalNews lacks, and takes comde as a String.
         */
        public abstract void loadNormalNews(int type, String comde, int pageSize, int circle, int tag, String source, int sortType);

        /**
         * Takes tag as a String and an explicit page, whereas loadNormalNews takes tag as an int
         * and no page.
         */
        public abstract void loadMoreNormalNews(String comde, String tag, int page, int pageSize, String source);


        /**
         * Returns a Flowable to the caller instead of updating the view. Unlike loadMoreNormalNews, it
         * has no source argument.
         */
        public abstract Flowable<ResponseData<NormalNewsListBean>> requestNormalNews(String comde, String tag, int page, int pageSize);

        //轮播图片
        public abstract void loadNewsBanners();

        //标签
        public abstract void loadGameNames();

        //我的竞猜
        public abstract void loadGuessRecords();

        //刷新
        public abstract void refreshNormalNews();


    }

    /**
     * Declares no members of its own, so implementations get only what Subscription requires.
     */
    interface NormalNewsComponent extends Subscription {

    }
}
