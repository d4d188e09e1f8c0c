/*
 * Shows a paged ranking list in a pull-to-refresh RecyclerView, fetched from the injected API's
 * listTeamPlayerRanks with two integers taken from the fragment arguments. Refresh asks for page 1
 * and puts a header item of type 1 above the records, while load-more asks for the next page and
 * adds records only. Both paths mark each record as type 3, copy the server's current page and
 * total into the shared paging fields, and pass the list to the base class's resolveLoadState and
 * applyData. A UserInfo event on the default EventBus starts an automatic refresh while the views
 * are bound.
 */
package com.bradevex.mooken.ui.news.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.ChampionBrandListBean;
import com.bradevex.mooken.network.response.entities.ChampionBrandTeamORMemberItemBean;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.ui.me.fragment.AbstractListFragment;
import com.bradevex.mooken.ui.news.adapter.NewsChampionBrandAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ESChampionTeamBrandFragment extends AbstractListFragment<MultiItemEntity, NewsChampionBrandAdapter> {

    /**
     * Filled and cleared by ESChampionTeamBrandFragment_ViewBinding, so it is null once the views
     * are unbound.
     */
    @BindView(R.id.refresh_eschampionbrand_team)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recy_eschampionbrand_team)
    RecyclerView mRecyclerView;


    @Inject
    MookenApi apiService;
    /**
     * Read from the "extra_data" argument; it is passed to the adapter and sent as the first value
     * of every ranking request.
     */
    int extraData;
    /**
     * Read from the "FromFiled" argument and sent as the second value of every ranking request.
     */
    int fromFlag;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_eschampionbrand_team;
    }

    @Override
    public int getEmptyCount() {
        return R.layout.item_eschampionbrand_team;
    }

    @Override
    protected void initViews() {
        // Injection has to come first because both request methods use apiService.
        buildComponent().injectESChampionTeamBrandFragment(this);
        // getArguments() must not be null here; Bundle.getInt gives 0 when a key is absent.
        extraData = getArguments().getInt("extra_data");
        fromFlag = getArguments().getInt("FromFiled");
        // The adapter is built on the base class's dataList, so it shows the same list that the
        // base class fills.
        NewsChampionBrandAdapter newsChampionBandAdapter = new NewsChampionBrandAdapter(dataList, extraData);
        newsChampionBandAdapter.setRefreshLayout(mRefreshLayout);
        setAdapter(newsChampionBandAdapter);
        setRecyclerView(mRecyclerView);
        setRefreshLayout(mRefreshLayout);
        // The cast picks the DividerItemDecoration overload for the null argument.
        setItemDecoration((DividerItemDecoration) null);
        // The base setup runs only after the adapter, the RecyclerView and the refresh layout have
        // been handed to it.
        super.initViews();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
    }

    @Override
    protected void onReVisible() {
        super.onReVisible();
    }

    @Override
    public void onRefresh(final SmartRefreshLayout refreshLayout, NewsChampionBrandAdapter adapter) {
        currentPage = 1;
        // The page size is kept as text and parsed to 10 for each call.
        final String pageSize = "10";
        trackSubscription(
                apiService.listTeamPlayerRanks(extraData, fromFlag, currentPage, Integer.valueOf(pageSize))
                        .compose(RxSchedulers.applySchedulers())
                        .subscribeWith(new ResponseObserver<ResponseData<ChampionBrandListBean>>(getActivity()) {
                            @Override
                            public void onSuccess(ResponseData<ChampionBrandListBean> responseData) {
                                // Only the refresh success path dismisses the loading dialog.
                                dismissLoadingDialog();
                                ChampionBrandListBean team_list = responseData.data;
                                if (team_list != null) {
                                    // The server's page values replace the local ones, so after
                                    // success currentPage holds whatever the server reports rather
                                    // than the requested 1.
                                    currentPage = team_list.getCurrent();
                                    totalPage = team_list.getTotal();
                                }
                                // A null body, null records or zero records send null to
                                // resolveLoadState and applyData, so the header is added only when
                                // at least one record came back.
                                if (responseData.data != null && responseData.data.getRecords() != null && responseData.data.getRecords().size() > 0) {
                                    ArrayList<MultiItemEntity> multiItemEntityList = new ArrayList<>();
                                    // header item shown above the ranking records
                                    MultiItemEntity multiItemEntity = new MultiItemEntity() {
                                        @Override
                                        public int getItemType() {
                                            return 1;
                                        }
                                    };
                                    multiItemEntityList.add(multiItemEntity);
                                    for (ChampionBrandTeamORMemberItemBean rankListItemBean : responseData.data.getRecords()) {
                                        // With 10 records the list holds 11 items, with the type 1
                                        // header at index 0 and the records at indexes 1 to 10.
                                        rankListItemBean.setType(3);
                                        multiItemEntityList.add(rankListItemBean);
                                    }
                                    int newState = resolveLoadState(currentPage, totalPage, multiItemEntityList);
                                    applyData(newState, adapter, multiItemEntityList);
                                } else {
                                    int newState = resolveLoadState(currentPage, totalPage, null);
                                    applyData(newState, adapter, null);
                                }
                            }

                            @Override
                            public void onErrorDetail(Throwable e, int returnCode, String detailMessage) {
                                super.onErrorDetail(e, returnCode, detailMessage);
                                // A failed refresh reports -1 and true to updateEmptyState. A
                                // failed load-more below reports -1 and false.
                                updateEmptyState(-1, true, refreshLayout, adapter);
                            }
                        })
        );
    }

    @Override
    public void onLoadMore(final SmartRefreshLayout refreshLayout, NewsChampionBrandAdapter adapter) {
        // The page is advanced before the request is made. On success it is replaced by the
        // server's current page. On error it is stepped back.
        currentPage++;
        final String pageSize = "10";
        trackSubscription(
                apiService.listTeamPlayerRanks(extraData, fromFlag, currentPage, Integer.valueOf(pageSize))
                        .compose(RxSchedulers.applySchedulers())
                        .subscribeWith(new ResponseObserver<ResponseData<ChampionBrandListBean>>(getActivity()) {
                            @Override
                            public void onSuccess(ResponseData<ChampionBrandListBean> responseData) {
                                // Unlike refresh, this path neither dismisses a dialog nor adds a
                                // header, so appended pages carry records only.
                                ChampionBrandListBean team_list = responseData.data;
                                if (team_list != null) {
                                    currentPage = team_list.getCurrent();
                                    totalPage = team_list.getTotal();
                                }
                                if (responseData.data != null && responseData.data.getRecords() != null && responseData.data.getRecords().size() > 0) {
                                    ArrayList<MultiItemEntity> multiItemEntityList = new ArrayList<>();
                                    for (ChampionBrandTeamORMemberItemBean rankListItemBean : responseData.data.getRecords()) {
                                        rankListItemBean.setType(3);
                                        multiItemEntityList.add(rankListItemBean);
                                    }
                                    int newState = resolveLoadState(currentPage, totalPage, multiItemEntityList);
                                    applyData(newState, adapter, multiItemEntityList);
                                } else {
                                    int newState = resolveLoadState(currentPage, totalPage, null);
                                    applyData(newState, adapter, null);
                                }
                            }

                            @Override
                            public void onErrorDetail(Throwable e, int returnCode, String detailMessage) {
                                super.onErrorDetail(e, returnCode, detailMessage);
                                // The page advanced for this request was not loaded, so step back to it.
                                currentPage--;
                                updateEmptyState(-1, false, refreshLayout, adapter);
                            }
                        })
        );
    }




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here and unregistration in onDestroy keep events coming for the fragment's
        // whole life, including times when its views are unbound.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(UserInfo msg) {
        // The layout is null after unbind, and in that case the event is ignored.
        if (mRefreshLayout != null){
            // Starts a refresh on the layout just as a user pull would.
            mRefreshLayout.autoRefresh();
            Log.d("ESChampionBrandFragment", "Refresh Brand/Member RankList when got event from MainActivity");
        }
    }

}
