/*
 * Shows one paged ranking list fetched from listTeamPlayerRanks with the extra_data and FromFiled
 * arguments, ten records per request. initViews injects the api, reads the arguments and hands an
 * adapter, RecyclerView and SmartRefreshLayout to the AbstractListFragment base before running its
 * initViews. onRefresh and onLoadMore share currentPage and totalPage with the base class. A
 * refresh restarts at page 1 and puts a header entity before the records, while load-more appends
 * records only. A UserInfo event on the default EventBus starts an automatic refresh while the
 * view is bound.
 */
package com.bradevex.mooken.ui.news.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.ChampionBrandListBean;
import com.bradevex.mooken.network.response.entities.ChampionBrandTeamORMemberItemBean;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.ui.me.fragment.AbstractListFragment;
import com.bradevex.mooken.ui.news.adapter.NewsChampionBrandAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import javax.inject.Inject;

public class ESChampionMemberBrandFragment extends AbstractListFragment<MultiItemEntity,NewsChampionBrandAdapter> {
    @Inject
    MookenApi api;

    @BindView(R.id.recy_eschampionbrand_member)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_eschampionbrand_member)
    SmartRefreshLayout mRefreshLayout;

    /**
     * extra_data argument, sent as the first request parameter and also given to the adapter.
     */
    int extraData;
    /**
     * FromFiled argument, sent as the second request parameter; ESChampionBrandFragment passes 1
     * for this page.
     */
    int fromType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_eschampionbrand_member;
    }


    /**
     * Hands the base class the member item layout resource id from this override.
     */
    @Override
    public int getEmptyCount() {
        return  R.layout.item_eschampionbrand_member;
    }

    @Override
    protected void initViews() {
        // Injection comes first, because api must be set before any refresh can send a request.
        buildComponent().injectESChampionMemberBrandFragment(this);

        extraData = getArguments().getInt("extra_data");
        // Missing argument keys read as 0.
        fromType = getArguments().getInt("FromFiled");

        NewsChampionBrandAdapter adapter;

        adapter = new NewsChampionBrandAdapter(dataList,extraData);
        adapter.setRefreshLayout(mRefreshLayout);
        setAdapter(adapter);
        setRecyclerView(mRecyclerView);
        setRefreshLayout(mRefreshLayout);
        setItemDecoration(null);

        // Runs after the setters above, so the base setup has the adapter, RecyclerView and
        // refresh layout in hand.
        super.initViews();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
    }

    @Override
    public void onRefresh(SmartRefreshLayout refreshLayout, NewsChampionBrandAdapter adapter) {
        // A refresh always asks for page 1, discarding whatever page load-more had reached.
        currentPage = 1;
        trackSubscription(api.listTeamPlayerRanks(extraData, fromType, currentPage, 10)
                .compose(RxSchedulers.<ResponseData<ChampionBrandListBean>>applySchedulers())
                .subscribeWith(new ResponseObserver<ResponseData<ChampionBrandListBean>>(getActivity()) {
                    @Override
                    public void onSuccess(ResponseData<ChampionBrandListBean> championListBeanResponseData) {
                        // Only the refresh path dismisses the loading dialog.
                        dismissLoadingDialog();
                        ChampionBrandListBean listBean = championListBeanResponseData.data;

                        if (listBean != null) {
                            // The server's page numbers replace the local ones only when data is
                            // present; a null data keeps the local values.
                            currentPage = listBean.getCurrent();
                            totalPage = listBean.getTotal();
                        }

                        if(championListBeanResponseData.data!=null && championListBeanResponseData.data.getRecords()!=null && championListBeanResponseData.data.getRecords().size()>0){
                            ArrayList<MultiItemEntity> entities = new ArrayList<>();
                            // Header entity with item type 2, added once at the top of a refreshed
                            // list. Records are tagged with type 4, so the multi-type adapter can
                            // tell the header from the rows.
                            MultiItemEntity multiItemEntity = new MultiItemEntity() {
                                @Override
                                public int getItemType() {
                                    return 2;
                                }
                            };
                            entities.add(multiItemEntity);
                            for(ChampionBrandTeamORMemberItemBean item: championListBeanResponseData.data.getRecords()){ //使用Type类型进行区分
                                item.setType(4);
                                entities.add(item);
                            }
                            // Example: current 1 of total 3 with ten records gives eleven entities
                            // here, the header plus ten rows.
                            int action = resolveLoadState(currentPage, totalPage, entities);
                            applyData(action,adapter,entities);
                        }else{
                            // An empty or null page still passes through resolveLoadState and
                            // applyData, so the list state is always settled.
                            int action = resolveLoadState(currentPage, totalPage, null);
                            applyData(action,adapter,null);
                        }

                    }

                    @Override
                    public void onErrorDetail(Throwable e, int errorKind, String errorMsg) {
                        super.onErrorDetail(e, errorKind, errorMsg);

                        // A failed refresh calls updateEmptyState(-1, true, ...). A load-more failure
                        // calls updateEmptyState(-1, false, ...).
                        updateEmptyState(-1,true,refreshLayout,adapter);
                    }

                }));
    }

    @Override
    public void onLoadMore(SmartRefreshLayout refreshLayout, NewsChampionBrandAdapter adapter) {
        // Pre-increment: from page 1 this requests page 2, and currentPage already holds 2 before
        // the reply arrives.
        trackSubscription(api.listTeamPlayerRanks(extraData, fromType, ++currentPage, 10)
                .compose(RxSchedulers.<ResponseData<ChampionBrandListBean>>applySchedulers())
                .subscribeWith(new ResponseObserver<ResponseData<ChampionBrandListBean>>(getActivity()) {
                    @Override
                    public void onSuccess(ResponseData<ChampionBrandListBean> championListBeanResponseData) {

                        ChampionBrandListBean listBean = championListBeanResponseData.data;

                        if (listBean != null) {
                            // On success the server's current page replaces the pre-incremented
                            // value, so both stay in step.
                            currentPage = listBean.getCurrent();
                            totalPage = listBean.getTotal();
                        }

                        if(championListBeanResponseData.data!=null && championListBeanResponseData.data.getRecords()!=null && championListBeanResponseData.data.getRecords().size()>0){
                            // No header on load-more, so the type-2 entity appears only once, at
                            // the head of the list.
                            ArrayList<MultiItemEntity> entities = new ArrayList<>();
                            for(ChampionBrandTeamORMemberItemBean item: championListBeanResponseData.data.getRecords()){ //使用Type类型进行区分
                                item.setType(4);
                                entities.add(item);
                            }
                            int action = resolveLoadState(currentPage, totalPage, entities);
                            applyData(action,adapter,entities);
                        }else{
                            int action = resolveLoadState(currentPage, totalPage, null);
                            applyData(action,adapter,null);
                        }

                    }

                    @Override
                    public void onErrorDetail(Throwable e, int errorKind, String errorMsg) {
                        super.onErrorDetail(e, errorKind, errorMsg);
                        // The page advanced for this request was not loaded, so step back to it.
                        currentPage--;
                        updateEmptyState(-1,false,refreshLayout,adapter);
                    }

                }));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events reach this fragment for
        // its whole lifetime, including while its view is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(UserInfo user) {
        // mRefreshLayout is null before binding and after unbind, and then the event is dropped.
        if(mRefreshLayout!=null){
            // autoRefresh starts the layout's refresh as a pull-down would, which leads back into
            // a page-1 load.
            mRefreshLayout.autoRefresh();
            Log.d("ESChampionBrandFragment","Refresh Brand/Member RankList when got event from MainActivity");
        }
    }
}
