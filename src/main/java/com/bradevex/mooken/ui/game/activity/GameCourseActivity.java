/*
 * Shows a list screen whose RecyclerView sits inside a SmartRefreshLayout and gets its items from
 * CoursePresenter through the CourseContract.View callbacks. afterInit calls autoRefresh, which
 * fires the onRefresh listener set up in initData, so the first load takes the same path as a
 * pull-to-refresh. Both pull-to-refresh and load-more call loadCourse. The isRefresh field records
 * which one started the request, so showList and showEmpty can close the matching indicator.
 * Tapping an item opens GameDetailActivity, and start() is the entry point other screens use to
 * open this one with an int id.
 */
package com.bradevex.mooken.ui.game.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.IViewActivity;
import com.bradevex.mooken.ui.game.adapter.GameCourseAdapter;
import com.bradevex.mooken.ui.game.contract.CourseContract;
import com.bradevex.mooken.ui.game.presenter.CoursePresenter;
import com.bradevex.mooken.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class GameCourseActivity extends IViewActivity<CoursePresenter>
        implements BaseQuickAdapter.OnItemClickListener, CourseContract.View {

    @BindView(R.id.refresh_game_detail)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recy_game_detail)
    RecyclerView recyclerView;

    private GameCourseAdapter adapter;
    /**
     * Set true by onLoadMore and false by onRefresh, then read in showList and showEmpty to choose
     * between finishLoadMore and finishRefresh, so it must be written before loadCourse is called.
     */
    private boolean isRefresh;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_course;
    }

    @Override
    protected void initData() {
        toolbar.setNavigationIcon(R.drawable.baisefanhui);
        adapter = new GameCourseAdapter();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                getPresenter().loadCourse();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                getPresenter().loadCourse();
            }
        });
        if (getIntent().getIntExtra("extra_data",0) != 0) {

        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setStatusBar(this, toolbar);
    }

    @Override
    protected void afterInit() {
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initInjection() {
        buildComponent().inject(this);
    }

    @Override
    public void showList(List<MultiItemEntity> data) {
        // finishRefresh() after onRefresh, finishLoadMore() after onLoadMore.
        if (!isRefresh) refreshLayout.finishRefresh();else refreshLayout.finishLoadMore();
        // setNewData replaces the whole list, so a load-more result is not appended to the items
        // already shown.
        adapter.setNewData(data);
    }

    @Override
    public void showEmpty(String item) {
        if (!isRefresh) refreshLayout.finishRefresh();else refreshLayout.finishLoadMore();
        adapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked position is not used, and the detail screen is opened with no extras.
        startActivity(new Intent(this, GameDetailActivity.class));
    }

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, GameCourseActivity.class);
        intent.putExtra("extra_data", id);
        context.startActivity(intent);
    }
}
