/*
 * Pairs the discovery screen's view callbacks with its presenter; DiscoveryPresenter.loadBanners
 * delivers its mapped banner response to onBannersLoaded.
 */
package com.bradevex.mooken.ui.discovery.contract;

import com.bradevex.mooken.mvp.BasePresenter;
import com.bradevex.mooken.mvp.MvpView;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.DiscoveryColumnListBean;
import com.bradevex.mooken.network.response.entities.NewsBannerListBean;

public interface DiscoveryContract {
    interface View extends MvpView {
        /**
         * Receives the whole ResponseData, so code, msg and status travel with the records.
         */
        void onBannersLoaded(ResponseData<NewsBannerListBean> bannerList);

        void onColumnsLoaded(DiscoveryColumnListBean columnList);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void loadBanners(int type, int page);

    }
}
