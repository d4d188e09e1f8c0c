/*
 * Displays a vertical list of ten comment rows. BaseFragment inflates the layout returned by
 * getLayoutId, the binding class fills recyclerView, and only then can initViews build the rows
 * and configure the list. Every row carries the same nickname, content, counts, level, reply text
 * and time.
 */
package com.bradevex.mooken.ui.game.fragment;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseFragment;
import com.bradevex.mooken.network.response.entities.TestGameDetailCommentInfo;
import com.bradevex.mooken.ui.game.adapter.GameCommentAdapter;
import com.bradevex.mooken.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class GameCommentFragment extends BaseFragment {


    @BindView(R.id.recy_game_detail_comment)
    RecyclerView recyclerView;

    /**
     * Takes no arguments and stores nothing in a Bundle, so every instance shows identical rows.
     */
    public static GameCommentFragment newInstance() {

        return new GameCommentFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_comment;
    }

    @Override
    protected void initViews() {
        List<TestGameDetailCommentInfo> gameCommentInfos = new ArrayList<>();
        // Each pass creates a new object, so the ten rows are separate instances with equal
        // values; the counts are kept as display strings, while level is an int.
        for (int i = 0; i < 10; i++) {
            TestGameDetailCommentInfo gameCommentInfo = new TestGameDetailCommentInfo();
            gameCommentInfo.nickname = "emoji";
            gameCommentInfo.content = "今年是偶数年，中国队必拿冠军，TI8加油，中国队加油！";
            gameCommentInfo.despise = "320";
            gameCommentInfo.support = "3320";
            gameCommentInfo.level = 33;
            gameCommentInfo.replyCount = "共227条回复>";
            gameCommentInfo.time = "39分钟前";
            gameCommentInfos.add(gameCommentInfo);
        }
        GameCommentAdapter commentAdapter = new GameCommentAdapter(R.layout.item_game_detail_comment, gameCommentInfos);
        // The 15 dp side inset is converted to pixels for the current screen density; top and
        // bottom padding stay zero.
        recyclerView.setPadding(DensityUtils.dpToPx(getActivity(), 15), 0, DensityUtils.dpToPx(getActivity(), 15), 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(commentAdapter);
    }

}
