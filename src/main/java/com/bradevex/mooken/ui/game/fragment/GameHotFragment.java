/*
 * Shows a refreshable multi-type list of three entries, with item types 0, 1 and 1, rendered by
 * GameListAdapter. Tapping position 0, 1 or 2 opens GameCourseActivity with the matching banner
 * drawable id. It reuses the fragment_game_guess layout and listens on the default EventBus from
 * onCreate to onDestroy, auto-refreshing on "game_change_games_tips". Its refresh listener
 * finishes immediately.
 */
package com.bradevex.mooken.ui.game.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseFragment;
import com.bradevex.mooken.ui.game.activity.GameCourseActivity;
import com.bradevex.mooken.ui.game.adapter.GameListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GameHotFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recy_game)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_game)
    SmartRefreshLayout refreshLayout;

    public static GameHotFragment newInstance() {
        return new GameHotFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_guess;
    }

    @Override
    protected void initViews() {
        List<MultiItemEntity> multiItemEntities = new ArrayList<>();
        // MultiItemEntity has the single method getItemType, so a lambda returning 0 is enough to
        // give the first entry type 0.
        MultiItemEntity bannerEntity = () -> 0;
        multiItemEntities.add(bannerEntity);
        // Adds two separate type-1 entries, leaving the list as types [0, 1, 1] at positions 0 to
        // 2.
        for (int i = 0; i < 2; i++) {
            MultiItemEntity normalEntity = () -> 1;
            multiItemEntities.add(normalEntity);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        GameListAdapter gameListAdapter = new GameListAdapter(multiItemEntities);
        gameListAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(gameListAdapter);
        // The cast picks the OnRefreshListener overload; each refresh calls finishRefresh on the
        // layout and ends at once.
        refreshLayout.setOnRefreshListener((OnRefreshListener) RefreshLayout::finishRefresh);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Stays 0 for any position past 2. For example, position 1 maps to banner22 and position 2
        // to banner33.
        int resId = 0;
        switch (position) {
            case 0:
                resId = R.drawable.banner1;
                break;
            case 1:
                resId = R.drawable.banner22;
                break;
            case 2:
                resId = R.drawable.banner33;
                break;
            default:
                break;
        }
        // Runs for every position, including any that leave resId at 0.
        GameCourseActivity.start(getActivity(), resId);
    }

    // =======订阅EventBus事件监听tabs修改
    /**
     * 注册EventBus
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus requires the @Subscribe onEvent below at registration; unregistering in
        // onDestroy stops delivery once the fragment is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 订阅事件
     *
     * @param event 事件名
     */
    @Subscribe
    public void onEvent(String event) {

        // Matches only this exact string; other String events are ignored. Delivery runs on the
        // posting thread, which is GameFragment's dismiss callback.
        if (event.equals("game_change_games_tips")) {
            //收到游戏标签变更事件，重新刷新页面
            refreshLayout.autoRefresh();
            Log.d("GameHotFragment", "Get refresh gamehot event from GameFragment.");
        }
    }
}
