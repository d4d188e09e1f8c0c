/*
 * Implements the banner contract on top of MookenApi. Each load method builds an API stream,
 * applies the RxSchedulers transformer, subscribes a ResponseSubscriber that forwards a successful
 * response to the current view, and hands the subscriber to addSubscription. requestBanners skips
 * all of that and returns the raw stream. The two live video methods send the same request and
 * differ only in calling showLiveVideos or appendLiveVideos.
 */
package com.bradevex.mooken.ui.news.presenter;

import io.reactivex.Flowable;

import com.bradevex.mooken.rx.ResponseSubscriber;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.FMNewsBannerItem;
import com.bradevex.mooken.network.response.entities.PerLabelLiveAVideoListBean;
import com.bradevex.mooken.ui.news.contract.BannerContract;

import java.util.ArrayList;

import javax.inject.Inject;

public class BannerPresenterImpl extends BannerContract.BannerPresenter {

    /**
     * Supplied once by the injected constructor; every request in this class goes through it.
     */
    private final MookenApi api;

    @Inject
    public BannerPresenterImpl(MookenApi api) {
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
        // Applies no schedulers and no subscriber, unlike loadBanners.
        return api.loadBannerImages(appType);
    }


    @Override
    public void loadLiveVideos(int page, int size,int bookGameId,int type) {
        addSubscription(api.listLiveRooms(page, size,bookGameId,type)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<PerLabelLiveAVideoListBean>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<PerLabelLiveAVideoListBean> data) {
                        getView().showLiveVideos(data);
                    }

                })
        );
    }

    @Override
    public void loadMoreLiveVideos(int page, int size,int bookGameId,int type) {
        // Same call as loadLiveVideos; the caller supplies the next page number.
        addSubscription(api.listLiveRooms(page, size,bookGameId,type)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<PerLabelLiveAVideoListBean>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<PerLabelLiveAVideoListBean> data) {
                        getView().appendLiveVideos(data);
                    }

                })
        );
    }
}
