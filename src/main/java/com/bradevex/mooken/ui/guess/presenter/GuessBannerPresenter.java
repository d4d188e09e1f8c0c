/*
 * Feeds the guess banner screen. It reads a switch flag, converts banner items into
 * GuessBannerData records, and turns league groups into a flat list of section headers and league
 * rows. Each request passes through RxSchedulers.applySchedulers and a ResponseSubscriber bound to
 * the view, and is registered with addSubscription. Failures end in the view's showError, except
 * that an empty banner list calls nothing.
 */
package com.bradevex.mooken.ui.guess.presenter;

import io.reactivex.functions.Function;

import com.bradevex.mooken.rx.ResponseSubscriber;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.GuessBannerData;
import com.bradevex.mooken.network.response.entities.GuessBannerList;
import com.bradevex.mooken.network.response.entities.GuessNewData;
import com.bradevex.mooken.network.response.entities.GuessSection;
import com.bradevex.mooken.network.response.entities.LeagueList;
import com.bradevex.mooken.network.response.entities.MetaBannerItemBean;
import com.bradevex.mooken.ui.guess.contract.BannerContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 竞猜
 */
public class GuessBannerPresenter extends BannerContract.Presenter {
    /**
     * Set once by injection through GuessBannerPresenter_Factory.
     */
    public final MookenApi api;

    @Inject
    public GuessBannerPresenter(MookenApi api) {
        this.api = api;
    }

    @Override
    public void loadSwitch() {
        addSubscription(api.hasHotCompetition()
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<Boolean>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<Boolean> data) {
                        // The flag is forwarded as received, null included.
                        getView().showSwitch(data.data);
                    }

                    // Both the response-error hook and onError let the base class act first, then
                    // put the view in its error state.
                    @Override
                    public void showError(int code, String msg) {
                        super.showError(code, msg);
                        getView().showError();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        getView().showError();
                    }
                }));
    }

    @Override
    public void loadBanners() {
        // The arguments go to the API as given; the map step then rewraps the banner list into the
        // GuessBannerList shape the view contract expects.
        addSubscription(api.getBanners(3, 999)
                .map(new Function<ResponseData<ArrayList<MetaBannerItemBean>>, ResponseData<GuessBannerList>>() {
                    @Override
                    public ResponseData<GuessBannerList> apply(ResponseData<ArrayList<MetaBannerItemBean>> responseData) throws Exception {


                        // The new wrapper always gets a non-null GuessBannerList, so onSuccess
                        // only has to check its records.
                        ResponseData<GuessBannerList> responseData2 = new ResponseData<>();
                        responseData2.data=new GuessBannerList();
                        ArrayList<GuessBannerData> recordList = new ArrayList<>();
                        // Null data leaves the records as an empty list, which onSuccess then
                        // ignores.
                        if (responseData.data != null) for (MetaBannerItemBean item : responseData.data) {
                            GuessBannerData temp = new GuessBannerData();
                            temp.setId(item.getId());
                            temp.setTitle(item.getTitle());
                            temp.setSubTitle(item.getSubTitle());
                            temp.setContent(item.getContent());
                            temp.setAuthorId(item.getAuthorId());
                            temp.setBannerUrl(item.getBannerUrl());
                            temp.setBannerModel(item.getBannerModel());
                            temp.setBannerSeq(item.getBannerSeq());
                            temp.setGameId(item.getGameId());
                            temp.setJumpActive(item.getJumpActive());
                            temp.setJumpUrl(item.getJumpUrl());
                            temp.setJumpId(item.getJumpId());
                            temp.setStatus(item.getStatus());
                            temp.setGroupId(item.getGroupId());
                            temp.setBannerModel(item.getBannerModel());
                            temp.setCreateTime(item.getCreateTime());
                            temp.setUpdateTime(item.getUpdateTime());
                            temp.setStaticUrl(item.getStaticUrl());
                            recordList.add(temp);
                        }
                        responseData2.data.setRecords(recordList);
                        // The envelope fields are copied so that whatever ResponseSubscriber
                        // checks on the response sees the server's values rather than defaults.
                        responseData2.code = responseData.code;
                        responseData2.msg = responseData.msg;
                        responseData2.status = responseData.status;
                        responseData2.respTime = responseData.respTime;
                        return responseData2;
                    }
                })
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<GuessBannerList>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<GuessBannerList> data) {
                        GuessBannerList buildingResponse = data.data;
                        // Missing or empty records return without any view call, so an empty
                        // banner list is neither shown nor reported as an error.
                        if (buildingResponse == null || buildingResponse.records == null || buildingResponse.records.isEmpty()) return;
                        getView().showBanners(data.data.records);
                    }

                    @Override
                    public void showError(int code, String msg) {
                        super.showError(code, msg);
                        getView().showError();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        getView().showError();
                    }
                }));
    }

    @Override
    public void loadSections(int type) {
        // The type from the view is sent unchanged.
        addSubscription(api.listGroupLeagues(type)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<List<GuessNewData>>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<List<GuessNewData>> dataResponseData) {
                        List<GuessNewData> dataList = dataResponseData.data;
                        // Unlike the banners case, an empty league list counts as an error.
                        if (dataList == null || dataList.isEmpty()) {
                            getView().showError();
                            return;
                        }
                        List<GuessSection> sectionList = new ArrayList<>();
                        for (GuessNewData data : dataList) {
                            // Trace: group A with leagues x and y, and group B with none, give
                            // [header A, A/x, A/y, header B]; a header is added even when its
                            // group has no leagues.
                            sectionList.add(new GuessSection(true, data.name));
                            if (data.leagueList == null || data.leagueList.isEmpty()) continue;
                            for (LeagueList league : data.leagueList) {
                                sectionList.add(new GuessSection(false, data.name, league));
                            }
                        }
                        getView().showSections(sectionList);
                    }

                    // Only the response-error hook is overridden here; thrown errors are left to
                    // the base onError without a view call.
                    @Override
                    public void showError(int code, String msg) {
                        super.showError(code, msg);
                        getView().showError();
                    }
                }));
    }
}
