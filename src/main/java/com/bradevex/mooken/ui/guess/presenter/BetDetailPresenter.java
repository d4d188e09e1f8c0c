/*
 * Loads competition lists and bet records for the bet detail screen through MookenApi and hands
 * the results to BetDetailContract.View. loadDetail and loadHandicapDetail differ only in the
 * endpoint they call. Both turn the records into a three-level expandable tree of record, handicap
 * and item, with an empty marker after each handicap's last item. loadRecords reports a bet result
 * according to the response code. Each request passes through RxSchedulers.applySchedulers and is
 * registered with addSubscription.
 */
package com.bradevex.mooken.ui.guess.presenter;

import android.support.v4.util.ArrayMap;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.rx.ResponseSubscriber;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.GuessDetailData;
import com.bradevex.mooken.network.response.entities.GuessEmptyData;
import com.bradevex.mooken.network.response.entities.GuessHandicap;
import com.bradevex.mooken.network.response.entities.GuessInItemList;
import com.bradevex.mooken.network.response.entities.GuessRecords;
import com.bradevex.mooken.ui.guess.contract.BetDetailContract;
import com.bradevex.mooken.utils.CustomToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BetDetailPresenter extends BetDetailContract.Presenter {

    /**
     * Injected by BetDetailPresenter_Factory; it is the only data source in this class.
     */
    private final MookenApi api;

    @Inject
    public BetDetailPresenter(MookenApi api) {
        this.api = api;
    }

    @Override
    public void loadDetail(ArrayMap<String, String> params) {

        addSubscription(
                api.listCompetitions(params)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribeWith(new ResponseObserver<ResponseData<GuessDetailData>>(getContext()) {
                            @Override
                            public void onSuccess(ResponseData<GuessDetailData> data) {
                                GuessDetailData guessDetailData = data.data;
                                // A missing body shows the error state, while a body with no
                                // records shows the empty state, so the two cases stay distinct on
                                // screen.
                                if (guessDetailData == null) {
                                    getView().showError();
                                    return;
                                }
                                List<GuessRecords> records = guessDetailData.records;
                                if (records == null || records.isEmpty()) {
                                    getView().showEmpty();
                                } else {
                                    // The list holds only top-level entries; handicaps and items
                                    // reach the adapter as sub items, not as separate list
                                    // elements.
                                    List<MultiItemEntity> mList = new ArrayList<>();
                                    for (GuessRecords re : records) {
                                        List<GuessHandicap> handicapList = re.handicapList;
                                        // A record without handicaps is added as a leaf with no
                                        // children.
                                        if (handicapList == null || handicapList.isEmpty()) {
                                            mList.add(re);
                                        } else {
                                            for (GuessHandicap ha : handicapList) {
                                                List<GuessInItemList> guessInItemLists = ha.itemList;
                                                // A handicap without items stays a leaf child of its record.
                                                if (guessInItemLists != null && !guessInItemLists.isEmpty()) {
                                                    int size = guessInItemLists.size();
                                                    for (int i = 0; i < size; i++) {
                                                        GuessInItemList it = guessInItemLists.get(i);
                                                        // The back references let an item row reach its
                                                        // handicap and competition record without walking up
                                                        // the tree.
                                                        it.handicap = ha;
                                                        it.guessRecord = re;
                                                        // Only the last item gets the marker: for a handicap
                                                        // with 3 items, index 2 receives one GuessEmptyData
                                                        // child, so each expanded handicap block ends with
                                                        // one extra row.
                                                        if (i == size - 1) {
                                                            it.addSubItem(new GuessEmptyData());
                                                        }
                                                    }
                                                    ha.setSubItems(guessInItemLists);
                                                }
                                            }
                                            // Trace: a record with H1 holding items i1 and i2, and
                                            // H2 holding none, becomes mList [record], with record
                                            // children [H1, H2], H1 children [i1, i2] and i2 child
                                            // [marker]; H2 stays a leaf.
                                            re.setSubItems(handicapList);
                                            mList.add(re);
                                        }
                                    }
                                    // The raw detail goes along with the tree so the view can read
                                    // fields outside the records.
                                    getView().showDetail(guessDetailData,mList);
                                }
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                // super runs the base observer's handling of the code and message
                                // first; the view then switches to its error state.
                                super.onFailure(code, msg);
                                getView().showError();
                            }
                        }));
    }
    @Override
    public void loadHandicapDetail(ArrayMap<String, String> params) {

        // Only the request differs from loadDetail; a change to the tree building in one copy must
        // be repeated in the other, or the two screens will get different shapes.
        addSubscription(
                api.listHotCompetitions(params)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribeWith(new ResponseObserver<ResponseData<GuessDetailData>>(getContext()) {
                            @Override
                            public void onSuccess(ResponseData<GuessDetailData> data) {
                                GuessDetailData guessDetailData = data.data;
                                if (guessDetailData == null) {
                                    getView().showError();
                                    return;
                                }
                                List<GuessRecords> records = guessDetailData.records;
                                if (records == null || records.isEmpty()) {
                                    getView().showEmpty();
                                } else {
                                    List<MultiItemEntity> mList = new ArrayList<>();
                                    for (GuessRecords re : records) {
                                        List<GuessHandicap> handicapList = re.handicapList;
                                        if (handicapList == null || handicapList.isEmpty()) {
                                            mList.add(re);
                                        } else {
                                            for (GuessHandicap ha : handicapList) {
                                                List<GuessInItemList> guessInItemLists = ha.itemList;
                                                // A handicap without items stays a leaf child of its record.
                                                if (guessInItemLists != null && !guessInItemLists.isEmpty()) {
                                                    int size = guessInItemLists.size();
                                                    for (int i = 0; i < size; i++) {
                                                        GuessInItemList it = guessInItemLists.get(i);
                                                        it.handicap = ha;
                                                        it.guessRecord = re;
                                                        if (i == size - 1) {
                                                            it.addSubItem(new GuessEmptyData());
                                                        }
                                                    }
                                                    ha.setSubItems(guessInItemLists);
                                                }
                                            }
                                            re.setSubItems(handicapList);
                                            mList.add(re);
                                        }
                                    }
                                    getView().showDetail(guessDetailData,mList);
                                }
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                super.onFailure(code, msg);
                                getView().showError();
                            }
                        }));
    }

    @Override
    public void loadRecords(ArrayMap<String, String> params) {
        addSubscription(
                api.takeInGuessRecords(params)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribeWith(new ResponseSubscriber<ResponseData<GuessRecords>>(getView()) {
                            @Override
                            public void onSuccess(ResponseData<GuessRecords> data) {
                                // The server message is shown before the branch, so the user sees
                                // it for both outcomes.
                                CustomToastUtils.showToast(getContext(), data.msg);
                                // Code 0 means success; any other code still arrives here and goes
                                // to showRecordsFailed with whatever record came back.
                                if (data.code == 0) {
                                    getView().showRecords(data.data);
                                } else {
                                    getView().showRecordsFailed(data.data);
                                }
                            }
                        }));
    }
}
