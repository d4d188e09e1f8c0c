/*
 * Loads guessing data for the guess screens. Each public method issues one MookenApi request,
 * moves it onto the schedulers from RxSchedulers, and registers it with addSubscription. The
 * result then becomes a view call such as showItems, appendItems, showHandicapList or showError,
 * and most responses with null or empty data end in showError. The only shared state is
 * lastGroupDate, which lets consecutive pages of handicap records share date header rows.
 */
package com.bradevex.mooken.ui.guess.presenter;

import android.support.v4.util.ArrayMap;

import io.reactivex.Flowable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.rx.ResponseSubscriber;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.GuessCategory;
import com.bradevex.mooken.network.response.entities.GuessDetailTag;
import com.bradevex.mooken.network.response.entities.GuessGroupList;
import com.bradevex.mooken.network.response.entities.GuessHandicapInfo;
import com.bradevex.mooken.network.response.entities.GuessHandicapList;
import com.bradevex.mooken.network.response.entities.GuessList;
import com.bradevex.mooken.network.response.entities.H5GameInfo;
import com.bradevex.mooken.network.response.entities.ShareInfo;
import com.bradevex.mooken.ui.guess.contract.GuessGroupContract;
import com.bradevex.mooken.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GuessPresenter extends GuessGroupContract.Presenter {
    private final MookenApi api;
    /**
     * Last date header emitted by loadShareInfo. It survives across pages, so a date that
     * continues onto the next page gets no second header, and it is cleared when page 1 is
     * requested.
     */
    private String lastGroupDate = "";

    @Inject
    public GuessPresenter(MookenApi api) {
        this.api = api;
    }

    @Override
    public void loadMore() {
        // Combines the first guess partition with the H5 game list into one response
        addSubscription(Flowable.zip(api.listGuessPartitions(), api.listH5Games(), (data1, data2) -> {
                final List<MultiItemEntity> data = new ArrayList<>();
                List<GuessList> list1 = data1.data;
                ResponseData<List<MultiItemEntity>> response = new ResponseData<>();
                // Status, code, message and time come from the partitions response only, so the
                // games response's status has no effect on the result.
                response.respTime = data1.respTime;
                response.msg = data1.msg;
                response.status = data1.status;
                response.code = data1.code;
                // Its data stays null when the partitions list is null or empty, even if H5 games
                // arrived. onSuccess then shows the error state, so H5 games alone never produce items.
                if (list1 != null && !list1.isEmpty()) {
                    // Only the first partition is used. For example, partitions [A, B] and games
                    // [g1, g2] give the item list [A, g1, g2].
                    data.add(list1.get(0));

                    List<H5GameInfo> list2 = data2.data;
                    if (list2 != null && !list2.isEmpty()) {
                        data.addAll(list2);
                    }

                    response.data = data;
                }

                return response;
        }).compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<List<MultiItemEntity>>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<List<MultiItemEntity>> data) {
                        // Null data here means the partitions list was null or empty.
                        if (data == null || data.data == null) {
                            getView().showError();
                        } else {
                            ((GuessGroupContract.View) getView()).showItems(data.data);
                        }
                    }
                }));
    }

    @Override
    public void refreshGroup() {
        // Only an empty or missing game list reaches the view, as showError.
        addSubscription(api.listH5Games()
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<List<H5GameInfo>>>(getView()) {

                    @Override
                    public void onSuccess(ResponseData<List<H5GameInfo>> data) {
                        if (data.data == null || data.data.isEmpty()) {
                            getView().showError();
                        }
                    }
                }));
    }

    @Override
    public void loadGroupList(int gameId) {
        // Fetches the categories for gameId and flattens their group lists in category order.
        addSubscription(api.listPartitionCategories(gameId)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<List<GuessCategory>>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<List<GuessCategory>> data) {
                        if (data.data == null || data.data.isEmpty()) {
                            getView().showError();
                        } else {
                            List<MultiItemEntity> ggls = new ArrayList<>();
                            // Null or empty group lists are skipped. For example, categories
                            // holding [g1, g2], null and [g3] append [g1, g2, g3]; if every list
                            // is empty, an empty list is still appended.
                            for (int i = 0; i < data.data.size(); i++) {
                                List<GuessGroupList> list = data.data.get(i).groupList;
                                if (null != list && !list.isEmpty()) {
                                    ggls.addAll(list);
                                }
                            }
                            ((GuessGroupContract.View) getView()).appendItems(ggls);
                        }
                    }

                    @Override
                    public void showError(int code, String msg) {
                        // The base handling runs first, then the view switches to its error state.
                        super.showError(code, msg);
                        getView().showError();
                    }
                }));
    }

    @Override
    public void loadGroupDetail(int groupId) {
        // Fetches one group by id and passes it to showGroupList.
        addSubscription(api.loadGuessGroup(groupId)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<GuessGroupList>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<GuessGroupList> data) {
                        if (data.data == null) {
                            getView().showError();
                        } else {
                            getView().showGroupList(data.data);
                        }
                    }

                    @Override
                    public void showError(int code, String msg) {
                        super.showError(code, msg);
                        getView().showError();
                    }
                }));
    }

    @Override
    public void loadShareInfo(ArrayMap<String, String> queries) {
        // The "page" entry must be present, since equals is called on it; page "1" clears
        // lastGroupDate so the first page always begins with a date header.
        if (queries.get("page").equals("1")) {
             lastGroupDate = "";
        }
        addSubscription(api.listGuessHandicaps(queries).compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<GuessHandicapList>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<GuessHandicapList> data) {
                        GuessHandicapList guessHandicapList = data.data;
                        if (guessHandicapList == null) {
                            getView().showError();
                        } else {
                            List<GuessHandicapInfo> list = guessHandicapList.records;
                            if (null == list || list.isEmpty()) {
                                getView().showError();
                            } else {
                                // The built list mixes GuessDetailTag headers with records, and
                                // the view receives it together with the raw page object.
                                List<MultiItemEntity> list1 = new ArrayList<>();
                                for (GuessHandicapInfo ghi : list) {
                                    // Records without a guessGame are dropped entirely and take no
                                    // part in the header logic.
                                    if (ghi.guessGame != null) {
                                        String startTime = ghi.startTime;
                                        // A header tag is added whenever the formatted start date
                                        // changes. For example, records dated D, D, E give [tag D,
                                        // r1, r2, tag E, r3], and a next page that starts on E
                                        // adds no tag.
                                        if (!lastGroupDate.equals(DateUtils.formatDate(startTime))) {
                                            lastGroupDate = DateUtils.formatDate(startTime);
                                            GuessDetailTag tag = new GuessDetailTag();
                                            tag.guessTag = DateUtils.formatDate(startTime);
                                            list1.add(tag);
                                        }
                                        // Type 1 marks records with exactly two players, and type
                                        // 2 all others, including those with a null player list.
                                        if (null != ghi.guessGame &&
                                                null != ghi.guessGame.playerList &&
                                                ghi.guessGame.playerList.size() == 2) {
                                            ghi.setType(1);
                                        } else {
                                            ghi.setType(2);
                                        }

                                        list1.add(ghi);
                                    }
                                }

                                ((GuessGroupContract.View) getView()).showHandicapList(guessHandicapList, list1);
                            }
                        }
                    }
                }));
    }

    @Override
    public void loadHandicapList(int handicapId, int optionCode) {
        // Sends handicapId and optionCode to takeInGuessByField; any success, whatever its data,
        // shows the empty state.
        addSubscription(api.takeInGuessByField(handicapId, optionCode)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData>(getView()) {
                    @Override
                    public void onSuccess(ResponseData data) {
                        getView().showEmpty();
                    }

                    @Override
                    public void showError(int code, String msg) {
                        super.showError(code, msg);
                        getView().showError();
                    }
                }));
    }

    @Override
    public void loadGroupRecords(int groupId) {
        // The group id is sent as a string to loadShareInfo, and a non-null result goes to
        // showShareInfo.
        addSubscription(api.loadShareInfo(String.valueOf(groupId))
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<ShareInfo>>(getView()) {

                    @Override
                    public void onSuccess(ResponseData<ShareInfo> data) {
                        if (data.data == null) {
                            getView().showError();
                        } else {
                            getView().showShareInfo(data.data);
                        }
                    }

                    @Override
                    public void showError(int code, String msg) {
                        super.showError(code, msg);
                        getView().showError();
                    }
                }));
    }
}
