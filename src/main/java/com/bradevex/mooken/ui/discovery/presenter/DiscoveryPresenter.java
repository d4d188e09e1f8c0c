/*
 * Loads discovery banners. loadBanners requests a list of MetaBannerItemBean from MookenApi and
 * maps it into a ResponseData holding a NewsBannerListBean, which it hands to the view through
 * onBannersLoaded. The mapping step comes before RxSchedulers.applySchedulers is composed. Errors
 * from the request or the mapping fall through to the base ResponseSubscriber handling.
 */
package com.bradevex.mooken.ui.discovery.presenter;

import com.bradevex.mooken.rx.ResponseSubscriber;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.MetaBannerItemBean;
import com.bradevex.mooken.network.response.entities.NewsBannerItem;
import com.bradevex.mooken.network.response.entities.NewsBannerListBean;
import com.bradevex.mooken.ui.discovery.contract.DiscoveryContract;

import io.reactivex.functions.Function;

import java.util.ArrayList;

import javax.inject.Inject;

public class DiscoveryPresenter extends DiscoveryContract.Presenter {
    /**
     * Public and not final, so other code can replace it after construction; loadBanners reads it
     * at call time.
     */
    public MookenApi api;

    /**
     * Dagger builds this through DiscoveryPresenterFactory, which supplies the MookenApi.
     */
    @Inject
    public DiscoveryPresenter(MookenApi apiAdapter) {
        this.api = apiAdapter;
    }

    @Override
    public void loadBanners(int type, int page) {
        addSubscription(api.getBanners(4, 999)
                // Converts the banner list into the news banner list shape the view expects
                .map(new Function<ResponseData<ArrayList<MetaBannerItemBean>>, ResponseData<NewsBannerListBean>>() {
                    @Override
                    public ResponseData<NewsBannerListBean> apply(ResponseData<ArrayList<MetaBannerItemBean>> listResponseData) throws Exception {
                        // A new wrapper is built rather than reusing the input, because the
                        // payload type changes from a list to a NewsBannerListBean.
                        ResponseData<NewsBannerListBean> responseData = new ResponseData<>();
                        // data is always set here, so onBannersLoaded never receives a null
                        // NewsBannerListBean from this path.
                        responseData.data = new NewsBannerListBean();
                        ArrayList<NewsBannerItem> newsBannerItems = new ArrayList<>();
                        // A null listResponseData.data is treated as an empty list, so the
                        // server's code and msg still reach the subscriber. An empty list yields empty records.
                        ArrayList<MetaBannerItemBean> metaBannerItemBeans = listResponseData.data != null
                                ? listResponseData.data : new ArrayList<MetaBannerItemBean>();
                        // Each bean becomes one NewsBannerItem in the same order; for example,
                        // three beans yield three records, first to last.
                        for (MetaBannerItemBean metaBannerItemBean : metaBannerItemBeans) {
                            // Only the fields set below are copied; any other NewsBannerItem field
                            // keeps the value a new instance starts with.
                            NewsBannerItem newsBannerItem = new NewsBannerItem();
                            newsBannerItem.setId(metaBannerItemBean.getId());
                            newsBannerItem.setTitle(metaBannerItemBean.getTitle());
                            newsBannerItem.setSubTitle(metaBannerItemBean.getSubTitle());
                            newsBannerItem.setContent(metaBannerItemBean.getContent());
                            newsBannerItem.setAuthorId(metaBannerItemBean.getAuthorId());
                            newsBannerItem.setBannerUrl(metaBannerItemBean.getBannerUrl());

                            newsBannerItem.setBannerModel(metaBannerItemBean.getBannerModel());
                            newsBannerItem.setBannerSeq(metaBannerItemBean.getBannerSeq());
                            newsBannerItem.setGameId(metaBannerItemBean.getGameId());
                            newsBannerItem.setJumpActive(metaBannerItemBean.getJumpActive());
                            newsBannerItem.setJumpUrl(metaBannerItemBean.getJumpUrl());
                            newsBannerItem.setJumpId(metaBannerItemBean.getJumpId());
                            newsBannerItem.setStatus(metaBannerItemBean.getStatus());
                            newsBannerItem.setGroupId(metaBannerItemBean.getGroupId());
                            newsBannerItem.setBannerModel(metaBannerItemBean.getBannerModel());
                            newsBannerItem.setCreateTime(metaBannerItemBean.getCreateTime());
                            newsBannerItem.setUpdateTime(metaBannerItemBean.getUpdateTime());
                            newsBannerItem.setStaticUrl(metaBannerItemBean.getStaticUrl());

                            newsBannerItems.add(newsBannerItem);
                        }
                        responseData.data.setRecords(newsBannerItems);
                        // status and respTime are copied as well, so the wrapper's metadata
                        // matches the server reply and only the payload shape changes.
                        responseData.code = listResponseData.code;
                        responseData.msg = listResponseData.msg;
                        responseData.status = listResponseData.status;
                        responseData.respTime = listResponseData.respTime;
                        return responseData;
                    }
                }).compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<NewsBannerListBean>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<NewsBannerListBean> newsBannerListBeanResponseData) {
                        // The view gets the converted wrapper, including the copied code and msg.
                        getView().onBannersLoaded(newsBannerListBeanResponseData);
                    }

                    // Only delegates to the base handling; no view callback is added here.
                    @Override
                    public void showError(int errno, String msg) {
                        super.showError(errno, msg);
                    }

                    // Delegates unchanged, so request errors and exceptions thrown while mapping
                    // get the base ResponseSubscriber treatment.
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                }));
    }
}
