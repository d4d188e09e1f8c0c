/*
 * Shows the guess home screen: a rotating banner, a sectioned list of leagues and a floating bar
 * that names the section at the top of the list. A pull-to-refresh asks the presenter for banners
 * and for a switch. showSwitch stores the switch and only then requests the sections, and
 * showSections may put a fixed entry in front of the server data. The same sections list feeds the
 * adapter, the floating bar text and the restore in onReVisible. Tapping a league opens its detail
 * screen, tapping the fixed entry opens the league list, and banner taps open a web page and
 * report a view.
 */
package com.bradevex.mooken.ui.guess.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bradevex.mooken.R;
import com.bradevex.mooken.base.MvpFragment;
import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.network.response.GlideImageLoader;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.GuessBannerData;
import com.bradevex.mooken.network.response.entities.GuessSection;
import com.bradevex.mooken.network.response.entities.LeagueList;
import com.bradevex.mooken.network.response.entities.ShareEntity;
import com.bradevex.mooken.ui.guess.contract.BannerContract;
import com.bradevex.mooken.ui.guess.presenter.GuessBannerPresenter;
import com.bradevex.mooken.ui.guess.activity.GuessDetailActivity;
import com.bradevex.mooken.ui.guess.activity.LeagueCompetiitonActivity;
import com.bradevex.mooken.ui.guess.adapter.GuessListAdapter;
import com.bradevex.mooken.ui.web.WebViewX5Activity;
import com.bradevex.mooken.utils.agentwebx5.CommonActivity;
import com.bradevex.mooken.utils.ClickUtils;
import com.bradevex.mooken.widget.CycleBanner;
import com.bradevex.mooken.widget.ScaleTranslatePageTransformer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.listener.OnBannerListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class GuessFragment extends MvpFragment<GuessBannerPresenter> implements BannerContract.View {

    @BindView(R.id.recy_guess)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_guess)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_index)
    LinearLayout vFlow;
    @BindView(R.id.tv_index)
    TextView tvFlowIndex;
    @BindView(R.id.banner_huyu)
    CycleBanner banner;

    private LinearLayoutManager layoutManager;
    private GuessListAdapter adapter;
    /**
     * Last list handed to the adapter, including the optional fixed entries; it stays null until
     * showSections runs.
     */
    private List<GuessSection> sections;
    /**
     * Set by showSwitch before the sections are requested, so showSections knows whether to add
     * the fixed entries.
     */
    private boolean showHeader = false;

    @Override
    protected void initInjection() {
        buildComponent().injectGuessFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guess;
    }

    @Override
    protected void initViews() {
        // The adapter starts with no data and uses the content and head layouts for the two kinds
        // of GuessSection.
        adapter = new GuessListAdapter(R.layout.item_guess_section_content, R.layout.item_guess_section_head, null);
        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        adapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(adapter);

        //条目点击事件
        adapter.setOnItemClickListener((adapter, view, i) -> {

            // Fast repeated taps are ignored and header rows do nothing. The fixed entry from
            // showSections is recognised by its name, not its position.
            if (!ClickUtils.isFastClick()) {

                final GuessSection section = (GuessSection) adapter.getItem(i);
                if (section != null) {
                    if (!section.isHeader) {
                        LeagueList leagueList = section.t;
                        if (leagueList.name.equals("热门赛事推荐")) {
                            LeagueCompetiitonActivity.start(getActivity());
                        } else {
                            GuessDetailActivity.start(getActivity(), section.t);
                        }
                    }
                }
            }

        });

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getPresenter().loadBanners();
                getPresenter().loadSwitch();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });

        // Load-more is turned off; all sections arrive in one request.
        mRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * Shows the floating bar, attaches the scroll listener that keeps it in step, and sets its
     * text to the first section's header.
     */
    private void showFlowIndex(boolean showFlowIndex) {
        if (showFlowIndex) {
            vFlow.setVisibility(View.VISIBLE);
            mRecyclerView.addOnScrollListener(new FlowIndexScrollListener());

            if (sections.size() > 0) {
                tvFlowIndex.setText(sections.get(0).header);
                vFlow.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initData() {
        // Banners load here as well; sections arrive only through the refresh started in
        // onFirstVisible.
        getPresenter().loadBanners();
    }

    @Override
    public void showBanners(List<GuessBannerData> banners) {
        if (banners.size() > 0) {//加载成功后再开启
            initBanner(banners);
        }
    }

    /**
     * Collects the image urls in the same order as banners, so a clicked position indexes the same
     * item in banners inside the click listener.
     */
    private void initBanner(final List<GuessBannerData> banners) {
        List<String> bannerImgUrls = new ArrayList<>();
        for (GuessBannerData data : banners) {
            bannerImgUrls.add(data.getBannerUrl());
        }

        //设置图片集合
        banner.setImages(bannerImgUrls);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());

        //设置自动轮播
        banner.setAutoPlay(true);
        banner.setPageTransformer(true, new ScaleTranslatePageTransformer(getActivity(), 320f, 160f, 150f, 21f, 10f));

        //设置轮播时间
        banner.setDelayTime(7000);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // On every click, in either branch, the banner id is also reported to the
                // view-count request, and a success is logged.
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.id = String.valueOf(banners.get(position).getId());

                // Banners with jumpActive open their jump url in CommonActivity, with an empty url
                // when none is given. Other banners open the match page from staticUrl, and the
                // share entity carries jumpId as its id.
                if (banners.get(position).getJumpActive()) {
                    //跳转到webview
                    shareEntity.url = banners.get(position).getJumpUrl() == null ? "" : banners.get(position).getJumpUrl();

                    shareEntity.shouldShare = false;
                    shareEntity.shareTitle = "";
                    shareEntity.shareDesc = "";
                    shareEntity.shareThumb = String.valueOf(R.mipmap.ic_launcher);
                    Intent intent = new Intent(getActivity(), CommonActivity.class).putExtra("type_key", 5);
                    intent.putExtra("ad_h5_url", shareEntity.url);
                    startActivity(intent);
                } else {
                    //跳转到对应的比赛
                    shareEntity.id = String.valueOf(banners.get(position).getJumpId());
                    shareEntity.url = banners.get(position).getStaticUrl();//详情页地址,要传入赛事详情的URL
                    shareEntity.title = banners.get(position).getTitle();
                    shareEntity.shareTitle = "";
                    shareEntity.shareDesc = "";
                    shareEntity.shareThumb = String.valueOf(R.mipmap.ic_launcher);
                    WebViewX5Activity.startMatchBanner(getActivity(), shareEntity);
                    shareEntity.shouldShare = true;
                }

                //Banner 访问
                getPresenter().api.addBannerViewCount(banners.get(position).getId()).compose(RxSchedulers.applySchedulers()).subscribeWith(new ResponseObserver<ResponseData<String>>(getActivity()) {
                    @Override
                    public void onSuccess(ResponseData<String> stringResponseData) {
                        Log.d("GuessFragment", "Banner访问成功--GuessFragment,id为：" + banners.get(position).getId());
                    }
                });

            }
        });
        // Starts from the first image before autoplay begins with the seven-second delay set
        // above.
        banner.setCurrentItem(0);
        //开始轮播
        banner.start();
    }

    @Override
    public void showSections(List<GuessSection> data) {
        // The refresh finishes as soon as the sections arrive; the banner request is not awaited.
        mRefreshLayout.finishRefresh();

        // When the switch is on, a head row and a synthetic league entry go in front of the server
        // data. The entry's icon is a drawable resource id stored as a string, and setHighlight
        // receives its index, 1.
        GuessSection nearbyHeadTitle = new GuessSection(true, "近期赛事");
        LeagueList leagueList = new LeagueList();
        leagueList.name = "热门赛事推荐";
        leagueList.iconImgUrl = String.valueOf(R.drawable.remensaishituijian);
        GuessSection nearbyContentTitle = new GuessSection(false, "近期赛事", leagueList);
        List<GuessSection> sections = new ArrayList<>();
        if (showHeader) {//根据返回的Switch来决定
            sections.add(nearbyHeadTitle);
            sections.add(nearbyContentTitle);

            adapter.setHighlight(showHeader, sections.size() - 1);
        }

        sections.addAll(data);
        adapter.setNewData(sections);
        // The field is replaced by the new list each time, so the scroll listener and onReVisible
        // read the current rows.
        this.sections = sections;
        showFlowIndex(true);
    }

    @Override
    public void showError() {
        // Finishes the refresh and uses the empty layout for the failure case, not a separate
        // error layout.
        mRefreshLayout.finishRefresh();
        adapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void showSwitch(Boolean show) {
        // The switch result gates the section request, so the fixed entries are decided before
        // showSections runs.
        showHeader = show;
        getPresenter().loadSections(1);//此处请求竞猜列表
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // autoRefresh runs onRefresh, which starts both the banner and the switch requests.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void onReVisible() {
        super.onReVisible();
        // Puts the last built sections back into the adapter when the fragment becomes visible
        // again, without a new request.
        if (adapter.getData() != null && sections != null) {
            adapter.setNewData(sections);
        }
    }

    @Override
    public Object deepCopy(Object obj) {
        ByteArrayOutputStream bos;
        ObjectOutputStream oos;
        ByteArrayInputStream bis;
        ObjectInputStream ois;
        Object object = null;
        try {
            bos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(bos);
            oos.writeObject(obj);

            bis = new ByteArrayInputStream(bos.toByteArray());
            ois = new ObjectInputStream(bis);
            object = ois.readObject();
        } catch (Exception e) {
            throw new IllegalStateException("deepCopy failed", e);
        }
        return object;
    }


    /**
     * Keeps the floating bar in step with scrolling: it hides the bar at the very top, pushes it
     * up as the next header reaches it, and updates its text when the first visible row changes.
     */
    private class FlowIndexScrollListener extends RecyclerView.OnScrollListener {
        private int headerHeight;
        private int lastPosition = -1;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // headerHeight is read only on scroll state changes, so it stays 0 until the first
            // one.
            headerHeight = vFlow.getMeasuredHeight();
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            if (recyclerView.canScrollVertically(-1)) {//上滑top=0隐藏
                vFlow.setVisibility(View.VISIBLE);
            } else {
                vFlow.setVisibility(View.GONE);
            }

            // When the row after the first visible one is a header whose top is within the bar's
            // height, the bar moves up by the overlap; otherwise it stays at 0. For example, with
            // a 40px bar and the header top at 25, the bar sits at -15.
            View firstItemOfSecondScreen = layoutManager.findViewByPosition(firstVisiblePosition + 1);
            if (firstItemOfSecondScreen != null) {// 当第二屏第一个view是header时，把悬浮栏推走
                if (firstItemOfSecondScreen.getTop() <= headerHeight && isHeaderAt(firstVisiblePosition + 1)) {
                    vFlow.setY(firstItemOfSecondScreen.getTop() - headerHeight);
                } else {
                    vFlow.setY(0);
                }
            }

            // The text changes only when the first visible position changes: a header row shows
            // its header, and a content row shows its headerName. Positions index sections
            // directly because the adapter holds that same list.
            if (lastPosition != firstVisiblePosition) {
                lastPosition = firstVisiblePosition;
                if (sections.size() > 0) {
                    if (isHeaderAt(lastPosition)) {
                        tvFlowIndex.setText(sections.get(lastPosition).header);
                    } else {
                        tvFlowIndex.setText(sections.get(lastPosition).headerName);
                    }
                }
            }

        }

        /**
         * Casts the adapter item at position, which holds because the adapter is only given
         * GuessSection lists.
         */
        private boolean isHeaderAt(int position) {
            return ((GuessSection) adapter.getItem(position)).isHeader;
        }
    }

}
