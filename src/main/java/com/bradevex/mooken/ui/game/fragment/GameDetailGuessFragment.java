/*
 * Lists ten guess rows with fixed title, participant count, deadline, team names, odds and support
 * percentages. It reuses the fragment_game_comment layout and its recy_game_detail_comment
 * RecyclerView. The fragment registers itself as the adapter's child-click listener. A tap on
 * either victory view first goes through checkGuestAndShowLogin, which asks App whether the user
 * is a guest and, if so, shows a confirm dialog whose action opens LoginActivity.
 */
package com.bradevex.mooken.ui.game.fragment;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseFragment;
import com.bradevex.mooken.network.response.entities.TestGameDetailGuessInfo2;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.ui.game.adapter.GameDetailGuessAdapter;
import com.bradevex.mooken.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class GameDetailGuessFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.recy_game_detail_comment)
    RecyclerView recyclerView;

    public static GameDetailGuessFragment newInstance() {

        return new GameDetailGuessFragment();
    }

    @Override
    protected int getLayoutId() {
        // Shares its layout with GameCommentFragment, which is why the bound id is
        // recy_game_detail_comment.
        return R.layout.fragment_game_comment;
    }

    @Override
    protected void initViews() {
        List<TestGameDetailGuessInfo2> gameGuessInfos = new ArrayList<>();
        // Every row gets the same field values; the odds and percentages are plain strings, so
        // nothing here computes them.
        for (int i = 0; i < 10; i++) {
            TestGameDetailGuessInfo2 gameGuessInfo = new TestGameDetailGuessInfo2();
            gameGuessInfo.title = "谁将赢得此系列赛的胜利？";
            gameGuessInfo.join = "当前竞猜人数:28人";
            gameGuessInfo.endTime = "08月15日 17:00 截止";
            gameGuessInfo.team1 = "FNC";
            gameGuessInfo.team2 = "LGD";
            gameGuessInfo.odds1 = "0.81";
            gameGuessInfo.odds2 = "0.98";
            gameGuessInfo.support1 = "30%竞猜";
            gameGuessInfo.support2 = "70%竞猜";
            gameGuessInfos.add(gameGuessInfo);
        }
        GameDetailGuessAdapter guessAdapter = new GameDetailGuessAdapter(R.layout.item_game_detail_guess, gameGuessInfos);
        // Child-view clicks that the adapter reports go to onItemChildClick below; whole-row
        // clicks are not listened for.
        guessAdapter.setOnItemChildClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(guessAdapter);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Dispatch uses the clicked view's id; the row position is not consulted, so both victory
        // views behave the same on every row.
        switch (view.getId()) {
            case R.id.tv_game_detail_guess_victory_1:
                if (checkGuestAndShowLogin()) {
                    return;
                }
                break;
            case R.id.tv_game_detail_guess_victory_2:
                if (checkGuestAndShowLogin()) {
                    return;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 如果是游客身份则弹出登录对话框
     * @return 是否显示了对话框
     */
    public boolean checkGuestAndShowLogin() {
        // Returns true only when isGuest reports a guest. In that case the dialog is already
        // showing and the caller returns at once; otherwise it returns false and shows nothing.
        if (App.getAppContext().isGuest(getActivity(), false)) {
            // The lambda, when DialogUtils invokes it, starts LoginActivity from the hosting
            // activity.
            DialogUtils.showConfirmDialog(getActivity(), "提示", "您当前属于未登录状态，无法查询排序", view -> {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            },"立即登录");
            return true;
        }
        return false;
    }
}
