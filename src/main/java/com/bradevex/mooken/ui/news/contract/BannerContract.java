/*
 * Declares the view and presenter pair for a screen showing banner items and pages of live videos.
 * Presenters fetch each data set and hand the whole ResponseData to the view, with a show method
 * for a first load and an append method for a further page.
 */
package com.bradevex.mooken.ui.news.contract;

import io.reactivex.Flowable;

import com.bradevex.mooken.mvp.BasePresenter;
import com.bradevex.mooken.mvp.MvpView;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.FMNewsBannerItem;
import com.bradevex.mooken.network.response.entities.PerLabelLiveAVideoListBean;

import java.util.ArrayList;

public interface BannerContract {

    interface BannerView extends MvpView {

        void showBanners(ResponseData<ArrayList<FMNewsBannerItem>> articles);

        void showLiveVideos(ResponseData<PerLabelLiveAVideoListBean> articles);

        void appendLiveVideos(ResponseData<PerLabelLiveAVideoListBean> articles);
    }


    abstract class BannerPresenter extends BasePresenter<BannerView> {

        public abstract void loadBanners(int appType);


        /**
         * Returns the stream without subscribing, so the caller has to run it.
         */
        public abstract Flowable<ResponseData<ArrayList<FMNewsBannerItem>>> requestBanners(int appType);

        public abstract void loadLiveVideos(int page, int size,int bookGameId,int type);

        public abstract void loadMoreLiveVideos(int page, int size,int bookGameId,int type);
    }
}
