/*
 * Presenter for the news screens. Each load method builds one MookenApi request, applies
 * RxSchedulers.applySchedulers, subscribes a ResponseSubscriber bound to the view and registers it
 * with addSubscription. The result is then routed to one view callback. Several methods take a
 * load-mode string, where "refresh" replaces what the view shows and any other value appends. Some
 * responses are reshaped first: game names are wrapped in a list bean, and banners are converted
 * item by item in a map step. requestNormalNews alone returns its Flowable unsubscribed, and the
 * injected api service is the only state.
 */
package com.bradevex.mooken.ui.news.presenter;

import io.reactivex.functions.Function;
import io.reactivex.Flowable;

import com.bradevex.mooken.rx.ResponseSubscriber;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.GuessRecords;
import com.bradevex.mooken.network.response.entities.MetaBannerItemBean;
import com.bradevex.mooken.network.response.entities.NewsBannerItem;
import com.bradevex.mooken.network.response.entities.NewsBannerListBean;
import com.bradevex.mooken.network.response.entities.NewsGameNameItemBean;
import com.bradevex.mooken.network.response.entities.NewsGameNameListBean;
import com.bradevex.mooken.network.response.entities.NormalNewsColumnBean;
import com.bradevex.mooken.network.response.entities.newsdom.GameSelectorTipBean;
import com.bradevex.mooken.network.response.entities.newsdom.HotPlusHistorySearchItem;
import com.bradevex.mooken.network.response.entities.newsdom.MainPartitionBean;
import com.bradevex.mooken.network.response.entities.newsdom.NormalNewsListBean;
import com.bradevex.mooken.ui.news.contract.NormalNewsContract;

import java.util.ArrayList;

import javax.inject.Inject;

public class NewsPresenter extends NormalNewsContract.NormalNewsPresenter {

    /**
     * Set once by the injected constructor; every request in this class goes through it.
     */
    public final MookenApi apiService;

    @Inject
    public NewsPresenter(MookenApi apiService) {
        this.apiService = apiService;
    }


    @Override
    public void loadNewsBanners() {
        // Requests the game selectors and passes the whole response to showGameSelectorTips. The
        // showError and onError overrides only delegate to the base subscriber.
        addSubscription(apiService.listGameSelectors()
                .compose(RxSchedulers.<ResponseData<ArrayList<GameSelectorTipBean>>>applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<ArrayList<GameSelectorTipBean>>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<ArrayList<GameSelectorTipBean>> needReplacedData) {
                        getView().showGameSelectorTips(needReplacedData);
                    }

                    @Override
                    public void showError(int code, String msg) {
                        super.showError(code, msg);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                })
        );
    }

    @Override
    public void loadGameNames() {
        addSubscription(
                apiService.listPartitionLabels()
                        .compose(RxSchedulers.<ResponseData<ArrayList<NewsGameNameItemBean>>>applySchedulers())
                        .subscribeWith(
                                new ResponseSubscriber<ResponseData<ArrayList<NewsGameNameItemBean>>>(getView()) {
                                    @Override
                                    public void onSuccess(ResponseData<ArrayList<NewsGameNameItemBean>> needReplacedData) {
                                        // A null data list shows nothing. Otherwise the list is
                                        // wrapped in a NewsGameNameListBean, and only data is set,
                                        // so code and msg on the new response keep their defaults.
                                        if (needReplacedData.data != null) {
                                            ResponseData<NewsGameNameListBean> responseData = new ResponseData<>();
                                            NewsGameNameListBean namesList = new NewsGameNameListBean();
                                            namesList.setRecords(needReplacedData.data);
                                            responseData.data = namesList;
                                            getView().showGameNames(responseData);
                                        }
                                    }
                                }
                        )
        );
    }

    @Override
    public void loadNormalNews(int position, String mode, int current, int pageSize, int category_id, String param, int fromFiled) {
        Flowable<ResponseData<NormalNewsListBean>> observable;
        // A category_id of -1 selects listNewInfo, and any other id selects listNewsByColumn with
        // mode. Example: category_id -1 and fromFiled -1 request listNewInfo(position, 0, current,
        // pageSize), while fromFiled 3 is passed through as 3.
        if (category_id == -1) {
            if (fromFiled != -1) {
                observable = apiService.listNewInfo(position, fromFiled, current, pageSize);
            } else {
                observable = apiService.listNewInfo(position, 0, current, pageSize);
            }
        } else {
            observable = apiService.listNewsByColumn(position, mode, current, pageSize, category_id);
        }

        addSubscription(observable
                        .compose(RxSchedulers.<ResponseData<NormalNewsListBean>>applySchedulers())
                        .subscribeWith(new ResponseSubscriber<ResponseData<NormalNewsListBean>>(getView()) {
                                               @Override
                                               public void onSuccess(ResponseData<NormalNewsListBean> needReplacedData) {
                                                   // Written as "refresh".equals(param), so a null
                                                   // param appends instead of throwing.
                                                   if ("refresh".equals(param)) {
                                                       getView().showNormalNews(needReplacedData);
                                                   } else {
                                                       getView().appendNormalNews(needReplacedData);
                                                   }
                                               }
                                           }
                        )
        );
    }


    @Override
    public void loadNormalNewsColumns(int position, int current, int pageSize, int type, String tag, String loadMode) {

    }

    @Override
    public void loadMoreNormalNews(String type, String subType, int current, int pageSize, String loadMode) {
        // subType is passed before type in this call; the load mode is checked the same
        // null-tolerant way below.
        addSubscription(apiService.searchNews(subType, type, current, pageSize)
                .compose(RxSchedulers.<ResponseData<NormalNewsListBean>>applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<NormalNewsListBean>>(getView()) {
                                       @Override
                                       public void onSuccess(ResponseData<NormalNewsListBean> needReplacedData) {
                                           if ("refresh".equals(loadMode)) {
                                               getView().showNormalNews(needReplacedData);
                                           } else {
                                               getView().appendNormalNews(needReplacedData);
                                           }
                                       }
                                   }
                        )
        );
    }

    @Override
    public void refreshNormalNews() {
        // Fetches the partitions and hands the whole response to showMainPartitions; errors go to
        // the base subscriber.
        addSubscription(apiService.listPartitions()
                .compose(RxSchedulers.<ResponseData<ArrayList<MainPartitionBean>>>applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<ArrayList<MainPartitionBean>>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<ArrayList<MainPartitionBean>> needReplacedData) {
                        getView().showMainPartitions(needReplacedData);
                    }

                    @Override
                    public void showError(int code, String msg) {
                        super.showError(code, msg);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                })
        );
    }

    @Override
    public void loadGameSelectorTips(int position, int current, int pageSize, String loadMore) {
        // Pages the special columns by position, current and pageSize.
        addSubscription(apiService.listSpecialColumns(position, current, pageSize)
                        .compose(RxSchedulers.<ResponseData<NormalNewsColumnBean>>applySchedulers())
                        .subscribeWith(new ResponseSubscriber<ResponseData<NormalNewsColumnBean>>(getView()) {
                               @Override
                               public void onSuccess(ResponseData<NormalNewsColumnBean> needReplacedData) {
                                   // equals is called on loadMore itself, so it must be non-null.
                                   // "refresh" replaces the columns and any other value appends.
                                   if (loadMore.equals("refresh")) {
                                       getView().showNewsColumns(needReplacedData);
                                   } else {
                                       getView().appendNewsColumns(needReplacedData);
                                   }
                               }

                               @Override
                               public void showError(int code, String msg) {
                                   super.showError(code, msg);
                               }

                               @Override
                               public void onError(Throwable t) {
                                   super.onError(t);
                               }
                           }
                        )
        );
    }

    @Override
    public Flowable<ResponseData<NormalNewsListBean>> requestNormalNews(String type, String subType, int current, int pageSize) {
        // Returns the Flowable without schedulers and without addSubscription, so the caller picks
        // the threads, subscribes and owns the subscription.
        return apiService.listNewsByIndexes(type, subType, current, pageSize);
    }

    @Override
    public void loadMainPartitions(int position) {
        // Fetches the latest competitions for position and shows them through showGuessRecords.
        addSubscription(apiService.listLatestCompetitions(position)
                .compose(RxSchedulers.<ResponseData<ArrayList<GuessRecords>>>applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<ArrayList<GuessRecords>>>(getView()) {
                               @Override
                               public void onSuccess(ResponseData<ArrayList<GuessRecords>> t) {
                                   getView().showGuessRecords(t);
                               }

                               @Override
                               public void showError(int code, String msg) {
                                   // Both error paths skip the base handling and call
                                   // showGuessRecords with null, so the view must treat null as a
                                   // failed load.
                                   ResponseData<ArrayList<GuessRecords>> data = null;
                                   getView().showGuessRecords(data);
                               }

                               @Override
                               public void onError(Throwable t) {
                                   ResponseData<ArrayList<GuessRecords>> data = null;
                                   getView().showGuessRecords(data);
                               }

                           }
                        )
        );
    }


    @Override
    public void loadGuessRecords() {

        // Fetches the search keywords and passes them to showHotSearchHistory; errors go to the
        // base subscriber.
        addSubscription(apiService.listSearchKeywords()
                        .compose(RxSchedulers.<ResponseData<ArrayList<HotPlusHistorySearchItem>>>applySchedulers())
                        .subscribeWith(new ResponseSubscriber<ResponseData<ArrayList<HotPlusHistorySearchItem>>>(getView()) {
                               @Override
                               public void onSuccess(ResponseData<ArrayList<HotPlusHistorySearchItem>> needReplacedData) {
                                   getView().showHotSearchHistory(needReplacedData);
                               }

                               @Override
                               public void showError(int code, String msg) {
                                   super.showError(code, msg);

                               }

                               @Override
                               public void onError(Throwable t) {
                                   super.onError(t);
                               }
                           }
                        ));
    }

    @Override
    public void loadHotSearchHistory(int position, int current, int pageSize) {
        // Fetches banners with a first argument of 1 and the given position, and converts them
        // before they reach the view.
        addSubscription(apiService.getBanners(1, position)
                .map(new Function<ResponseData<ArrayList<MetaBannerItemBean>>, ResponseData<NewsBannerListBean>>() {// 中转 Bean
                    @Override
                    public ResponseData<NewsBannerListBean> apply(ResponseData<ArrayList<MetaBannerItemBean>> item) throws Exception {


                        ResponseData<NewsBannerListBean> responseData = new ResponseData();
                        responseData.data = new NewsBannerListBean();
                        ArrayList<NewsBannerItem> newsItemList = new ArrayList<>();
                        // item.data must be non-null. An exception thrown inside apply ends the
                        // stream through onError instead of onSuccess.
                        for (MetaBannerItemBean metaBannerItem : item.data) {
                            NewsBannerItem newsItem = new NewsBannerItem();
                            newsItem.setId(metaBannerItem.getId());
                            newsItem.setTitle(metaBannerItem.getTitle());
                            newsItem.setSubTitle(metaBannerItem.getSubTitle());
                            newsItem.setContent(metaBannerItem.getContent());
                            newsItem.setAuthorId(metaBannerItem.getAuthorId());

                            newsItem.setBannerUrl(metaBannerItem.getBannerUrl());
                            newsItem.setBannerModel(metaBannerItem.getBannerModel());
                            newsItem.setBannerSeq(metaBannerItem.getBannerSeq());

                            newsItem.setGameId(metaBannerItem.getGameId());
                            newsItem.setJumpActive(metaBannerItem.getJumpActive());
                            newsItem.setJumpUrl(metaBannerItem.getJumpUrl());

                            newsItem.setJumpId(metaBannerItem.getJumpId());
                            newsItem.setStatus(metaBannerItem.getStatus());
                            newsItem.setGroupId(metaBannerItem.getGroupId());
                            newsItem.setBannerModel(metaBannerItem.getBannerModel());

                            newsItem.setCreateTime(metaBannerItem.getCreateTime());
                            newsItem.setUpdateTime(metaBannerItem.getUpdateTime());
                            newsItem.setStaticUrl(metaBannerItem.getStaticUrl());

                            newsItemList.add(newsItem);
                        }
                        responseData.data.setRecords(newsItemList);

                        // The response header fields are carried over, so the subscriber sees the
                        // server's code, msg and status for the converted data.
                        responseData.code = item.code;
                        responseData.msg = item.msg;
                        responseData.status = item.status;
                        responseData.respTime = item.respTime;

                        return responseData;
                    }
                })
                .compose(RxSchedulers.<ResponseData<NewsBannerListBean>>applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<NewsBannerListBean>>(getView()) {
                               @Override
                               public void onSuccess(ResponseData<NewsBannerListBean> needReplacedData) {
                                   // Receives the converted NewsBannerListBean, not the raw banner
                                   // list.
                                   getView().showNewsBanners(needReplacedData);
                               }


                               @Override
                               public void showError(int code, String msg) {
                                   super.showError(code, msg);
                               }

                               @Override
                               public void onError(Throwable t) {
                                   super.onError(t);
                               }
                           }
                        ));
    }

}
