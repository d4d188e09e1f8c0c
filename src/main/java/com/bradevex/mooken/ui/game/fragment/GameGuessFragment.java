/*
 * Shows a refreshable list backed by GameGuessAdapter, which starts with null data, and opens
 * GameDetailActivity on any row tap. The fragment is registered on the default EventBus from
 * onCreate to onDestroy. When it receives the "game_change_games_tips" string that GameFragment
 * posts after its popup closes, it calls autoRefresh. The refresh listener calls finishRefresh
 * straight away, so a refresh ends without loading anything.
 */
package com.bradevex.mooken.ui.game.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseFragment;
import com.bradevex.mooken.ui.game.activity.GameDetailActivity;
import com.bradevex.mooken.ui.game.adapter.GameGuessAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GameGuessFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recy_game)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_game)
    SmartRefreshLayout refreshLayout;

    public static GameGuessFragment newInstance() {
        return new GameGuessFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_guess;
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Null data gives the adapter an empty list, so the list starts with no rows.
        GameGuessAdapter gameGuessAdapter = new GameGuessAdapter(R.layout.item_game_course_content, null);
        gameGuessAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(gameGuessAdapter);
        refreshLayout.setEnableLoadMore(false);
        // The cast selects the OnRefreshListener overload; onRefresh(layout) becomes
        // layout.finishRefresh().
        refreshLayout.setOnRefreshListener((OnRefreshListener) RefreshLayout::finishRefresh);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position and view are ignored, so every row starts the same activity with no extras.
        startActivity(new Intent(getActivity(), GameDetailActivity.class));
    }

    // =======订阅EventBus事件监听tabs修改
    /**
     * 注册EventBus
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws on register when the class has no @Subscribe method, so onEvent below
        // must stay annotated.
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

        // Every String posted on the default bus arrives here; only this exact value triggers the
        // refresh. It runs on the thread that posted, which is the popup dismiss callback in
        // GameFragment.
        if (event.equals("game_change_games_tips")) {
            //收到游戏标签变更事件，重新刷新页面
            refreshLayout.autoRefresh();
            Log.d("MatchGuessFragment", "Get refresh game guess event from GameFragment.");
        }
    }
}
