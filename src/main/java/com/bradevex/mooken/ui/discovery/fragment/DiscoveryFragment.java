/*
 * Shows the discovery screen: a header with the user's avatar and a single-page list of discovery
 * columns backed by DiscoveryMultiAdapter. A refresh asks the presenter for banners, and
 * onBannersLoaded refills the shared data list with type-1 copies of the results or switches to
 * the empty state. The avatar opens the main drawer for signed-in users and offers a login prompt
 * to guests. It is reloaded from cached user info at setup and on each EventBus UserInfo event;
 * registration is tied to onCreate and unregistration to onDestroy.
 */
package com.bradevex.mooken.ui.discovery.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.DiscoveryColumnListBean;
import com.bradevex.mooken.network.response.entities.NewsBannerItem;
import com.bradevex.mooken.network.response.entities.NewsBannerListBean;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.ui.discovery.contract.DiscoveryContract;
import com.bradevex.mooken.ui.discovery.presenter.DiscoveryPresenter;
import com.bradevex.mooken.ui.discovery.adapter.DiscoveryMultiAdapter;
import com.bradevex.mooken.ui.main.MainActivity;
import com.bradevex.mooken.ui.me.fragment.BaseListFragment;
import com.bradevex.mooken.utils.SharedPrefsUtils;
import com.bradevex.mooken.utils.StatusBarUtils;
import com.bradevex.mooken.utils.ClickUtils;
import com.bradevex.mooken.utils.DialogUtils;
import com.bradevex.mooken.widget.CustomImageView;
import com.me.multi_image_selector.ImageLoader2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 发现列表.
 */
public class DiscoveryFragment extends BaseListFragment<NewsBannerItem, DiscoveryMultiAdapter, DiscoveryPresenter> implements DiscoveryContract.View {


    @BindView(R.id.recy_discovery)
    RecyclerView mRecyclerview_;
    @BindView(R.id.refresh_discovery)
    SmartRefreshLayout mRefreshLayout_;

    @BindView(R.id.civ_user_avatar)
    CustomImageView mAvatar;
    @BindView(R.id.rl_discovery_header)
    RelativeLayout rl_discovery_header;


    /**
     * Never changed in this class, so every refresh requests page 1.
     */
    private int currentPage2 = 1;
    public int pageCount;
    public int pageSize2;

    @Override
    protected void initView() {
        // The presenter is injected through the fragment's component before any views are set up.
        buildComponent().injectDiscoveryFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discovery;
    }


    @Override
    protected void initViews() {
        StatusBarUtils.setToolbarPadding(getActivity(), rl_discovery_header);
        StatusBarUtils.setStatusBar(getActivity());

        // Widgets and adapter are registered with the base class before super.initViews() runs;
        // the adapter wraps the inherited data list, which onBannersLoaded refills in place.
        setRecyclerView(mRecyclerview_);
        setRefreshLayout(mRefreshLayout_);
        setAdapter(new DiscoveryMultiAdapter(data));
        super.initViews();
        setShowDivider(false);
        refreshAvatar();
        // Load-more is off because a refresh always fetches one page of 20 and onLoadMore adds
        // nothing to the base behaviour.
        mRefreshLayout_.setEnableLoadMore(false);


        mAvatar.setOnClickListener((view) -> {
            // Rapid repeated taps are dropped by the fast-click check.
            if (!ClickUtils.isFastClick()) {
                if (!App.getAppContext().isGuest(getActivity(), false)) {
                    ((MainActivity) getActivity()).openDrawer();
                } else {
                    DialogUtils.showConfirmDialog(getActivity(), "提示", "是否立即登录？", (view1) -> {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }, "立即登录");
                }
            }
        });
    }


    @Override
    public void onRefresh(SmartRefreshLayout refreshLayout, DiscoveryMultiAdapter adapter) {
        super.onRefresh(refreshLayout, adapter);
        // Always page 1 with 20 items, so records past the twentieth are never shown.
        getPresenter().loadBanners(currentPage2, 20);
    }

    @Override
    public void onLoadMore(SmartRefreshLayout refreshLayout, DiscoveryMultiAdapter adapter) {
        super.onLoadMore(refreshLayout, adapter);
    }


    @Override
    public void onColumnsLoaded(DiscoveryColumnListBean response) {

    }

    @Override
    public void onBannersLoaded(ResponseData<NewsBannerListBean> response) {
        // The list is cleared and marked as loaded before the check; a null or empty result then
        // overrides that with the empty state.
        data.clear();
        updateEmptyState(0, true, refreshLayout, adapter);
        if (response.data != null && response.data.getRecords() != null && response.data.getRecords().size() > 0) {
            ArrayList<NewsBannerItem> newsListBeanArrayList = new ArrayList<>();
            for (NewsBannerItem bannerItem : response.data.getRecords()) {
                // Each record is deep-copied and set to type 1, the only type
                // DiscoveryMultiAdapter binds, so the response objects themselves are left
                // unmodified.
                NewsBannerItem newBanner = (NewsBannerItem) deepCopy(bannerItem);
                newBanner.setItemType(1);
                newsListBeanArrayList.add(newBanner);
            }
            data.addAll(newsListBeanArrayList);
            adapter.setNewData(data);
        } else {
            updateEmptyState(0, false, refreshLayout, adapter);
        }
    }

    @Override
    public void showError(int errorCode, String msg) {
        super.showError(errorCode, msg);
        // -1 marks the error state, unlike the 0 passed after a load.
        updateEmptyState(-1, true, refreshLayout, adapter);
    }

    private void refreshAvatar() {
        // Reads the user saved under "user_info"; with none saved, the avatar keeps its current
        // image.
        UserInfo userInfo = (UserInfo) SharedPrefsUtils.getObject(getActivity(), "user_info");
        if (userInfo != null)
            ImageLoader2.with(getActivity()).load(userInfo.getImageUrl())
                    .placeholder(R.drawable.gerenzhongxin_touxiang).error(R.drawable.gerenzhongxin_touxiang)
                    .into(mAvatar);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so UserInfo events stop reaching the fragment
        // once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(UserInfo info) {
        if (info != null) {
            refreshAvatar();
            Log.d("DiscoveryFragment", "DiscoveryFragment is refresh user avatar when get userinfo from MainActivity");
        }
    }

}
