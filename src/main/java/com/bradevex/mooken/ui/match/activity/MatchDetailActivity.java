/*
 * Shows one match: a header with status, start time, score, team names, logos and support bars for
 * the first handicap, plus a pager with three tabs (guess, live, comment). initData injects the
 * API service, reads the match id and GameMatchBean from the intent, draws the header from that
 * bean and builds the tabs, giving each tab fragment the same id and bean. While the activity
 * lives it is registered on the default EventBus. A matching refresh string reloads the match from
 * the API and redraws only the header.
 */
package com.bradevex.mooken.ui.match.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseActivity;
import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.config.AppConstants;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.GameMatchBean;
import com.bradevex.mooken.network.response.entities.GuessGameHandicapListBean;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.ui.game.adapter.FragmentTabPagerAdapter;
import com.bradevex.mooken.ui.match.fragment.MatchCommentFragment;
import com.bradevex.mooken.ui.match.fragment.MatchGuessFragment;
import com.bradevex.mooken.ui.match.fragment.MatchLiveFragment;
import com.bradevex.mooken.utils.DateUtils;
import com.bradevex.mooken.utils.MatchStatusUtils;
import com.bradevex.mooken.utils.NumberFormatUtils;
import com.bradevex.mooken.utils.StatusBarUtils;
import com.me.multi_image_selector.ImageLoader2;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 比赛详情页
 */
public class MatchDetailActivity extends BaseActivity
{

    /**
     * Null until buildComponent().inject(this) runs in initData; onEvent uses it to reload the
     * match.
     */
    @Inject
    MookenApi apiService;

    @BindView(R.id.vp_game_detail)
    ViewPager viewPager;

    @BindView(R.id.tl_game_detail)
    SlidingTabLayout tabLayout;

    @BindView(R.id.tv_game_detail_status)
    TextView tvGameDetailStatus;

    @BindView(R.id.tv_game_detail_time)
    TextView tvGameDetailTime;

    @BindView(R.id.ll_game_detail_team_score)
    LinearLayout llGameDetailTeamScore;

    @BindView(R.id.tv_game_detail_team_score_1)
    TextView tvGameDetailTeamScore1;


    @BindView(R.id.tv_pb_left)
    TextView tv_pb_left;
    @BindView(R.id.tv_pb_right)
    TextView tv_pb_right;
    @BindView(R.id.tv_left_support)
    TextView tv_left_support;

    @BindView(R.id.tv_right_support)
    TextView tv_right_support;

    @BindView(R.id.iv_team_logo_left)
    ImageView iv_team_logo_left;

    @BindView(R.id.iv_team_logo_right)
    ImageView iv_team_logo_right;

    @BindView(R.id.tv_team_left_name)
    TextView tv_team_left_name;
    @BindView(R.id.tv_team_right_name)
    TextView tv_team_right_name;


    /**
     * Match id and bean come from the intent extras "FromFiled" and "FromFiled2" and are passed on
     * to every tab; a refresh in onEvent does not replace matchBean.
     */
    private int matchId;
    private GameMatchBean matchBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_detail;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setTranslucent(this, toolbar);
    }

    @Override
    protected void initData() {
        // Injection comes first so that apiService is set. updateHeader then dereferences the bean
        // without a null check, so the intent must carry "FromFiled2", while a missing "FromFiled"
        // gives id 0.
        buildComponent().inject(this);

        matchId = getIntent().getIntExtra("FromFiled", 0);
        matchBean = (GameMatchBean) getIntent().getSerializableExtra("FromFiled2");

        updateHeader(matchBean);

        initTabs();
    }

    /**
     * Redraws the header views from the given bean; it is called once with the intent's bean and
     * again with each refreshed bean from onEvent.
     */
    private void updateHeader(GameMatchBean matchBean) {

        // 状态与盘口检查取自传入的比赛数据
        MatchStatusUtils.setStatusText(this, tvGameDetailStatus, matchBean.getStatus());

        tvGameDetailTime.setText(DateUtils.formatDateTime(matchBean.getStartTime()));

        // Score, names and logos need at least two players, and with fewer these views keep their
        // previous content. Player 0 is on the left and player 1 on the right, and the score reads
        // like "2 : 1".
        if (matchBean.getPlayerList() != null && matchBean.getPlayerList().size() > 1) {
            tvGameDetailTeamScore1.setText((matchBean.getPlayerList().get(0) == null ? "0" : matchBean.getPlayerList().get(0).getScore()) + " : " + (matchBean.getPlayerList().get(0) == null ? "0" : matchBean.getPlayerList().get(1).getScore()));
            tv_team_left_name.setText(matchBean.getPlayerList().get(0).getPlayerName());
            tv_team_right_name.setText(matchBean.getPlayerList().get(1).getPlayerName());
            ImageLoader2.with(this).load(matchBean.getPlayerList().get(0).getPlayerIconUrl()).into(iv_team_logo_left);
            ImageLoader2.with(this).load(matchBean.getPlayerList().get(1).getPlayerIconUrl()).into(iv_team_logo_right);
        }

        //设置支持率进度条
        if (matchBean.getGuessGameHandicapList() != null && matchBean.getGuessGameHandicapList().size() > 0 && matchBean.getGuessGameHandicapList().get(0) != null) {
            if (matchBean.getGuessGameHandicapList().get(0).getGuessGameItemList().size() > 1) {
                updateSupportBars(tv_left_support, tv_right_support, tv_pb_left, tv_pb_right, matchBean);
            }
        }
    }

    /**
     * Labels and bar weights come from the first handicap's first two items. Cast counts (real
     * plus virtual) are summed only to detect zero: then both labels read 0% and both weights are
     * 0.5. Otherwise each side uses the item's own proportion, multiplied by 100 and passed to
     * formatNumberDown with 2, so 0.6234 gives 62.34 before formatting.
     */
    private void updateSupportBars(TextView tv_left_support, TextView tv_right_support, TextView tv_pb_left, TextView tv_pb_right, GameMatchBean gameMatchBean) {

        //设置支持率进度条
        if (gameMatchBean.getGuessGameHandicapList() != null && gameMatchBean.getGuessGameHandicapList().size() > 0 && gameMatchBean.getGuessGameHandicapList().get(0) != null) {
            if (gameMatchBean.getGuessGameHandicapList().get(0).getGuessGameItemList().size() > 1) {

                //取第一个盘口
                GuessGameHandicapListBean guessGameHandicapListBean = gameMatchBean.getGuessGameHandicapList().get(0);

                int leftPlayerCast = guessGameHandicapListBean.getGuessGameItemList().get(0).getCastValue()
                        + guessGameHandicapListBean.getGuessGameItemList().get(0).getVirtualCastValue();

                int rightPlayerCast = guessGameHandicapListBean.getGuessGameItemList().get(1).getCastValue()
                        + guessGameHandicapListBean.getGuessGameItemList().get(1).getVirtualCastValue();


                double totalCast = leftPlayerCast + rightPlayerCast;

                int allCast = (int) totalCast;

                String supportStrLeft = "0";
                String supportStrRight = "0";

                double left;
                double right;
                if (allCast == 0) {
                    supportStrLeft = "0%";
                    supportStrRight = "0%";

                    left = 0.5; // 权重占比
                    right = 0.5;
                } else {
                    //支持率取自各选项的占比
                    left = guessGameHandicapListBean.getGuessGameItemList().get(0).getProportion();
                    right = guessGameHandicapListBean.getGuessGameItemList().get(1).getProportion();

                    supportStrLeft = NumberFormatUtils.formatNumberDown(left * 100, 2) + "%";

                    supportStrRight = NumberFormatUtils.formatNumberDown(right * 100, 2) + "%";
                }

                tv_left_support.setText("支持率: " + supportStrLeft);
                tv_right_support.setText("支持率: " + supportStrRight);


                // With both bars MATCH_PARENT wide in a horizontal LinearLayout, each first asks
                // for the full width W, and the shortfall of W is shared out by weight. Support of
                // 0.7 left and 0.3 right gives the left bar weight 0.3 and width W − 0.3W = 0.7W,
                // and the right bar 0.3W. Each bar is 10 pixels high.
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 10);
                //宽度为 MATCH_PARENT 时权重越大占比越小，因此左右权重互换
                params2.weight = (float) right;
                tv_pb_left.setLayoutParams(params2);


                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 10);
                params1.weight = (float) left;
                tv_pb_right.setLayoutParams(params1);
            }
        }
    }

    /**
     * Draws the same bars as updateSupportBars, but support is computed from the casts themselves:
     * each side's real plus virtual count over the total. For example, 30 and 10 give 0.75 and
     * 0.25, passed to formatNumberDown with 1. With no casts both labels read 50% and both weights
     * are 0.5.
     */
    private void updateSupportBarsAlt(TextView tv_left_support, TextView tv_right_support, TextView tv_pb_left, TextView tv_pb_right, GameMatchBean gameMatchBean) {

        //设置支持率进度条
        if (gameMatchBean.getGuessGameHandicapList() != null && gameMatchBean.getGuessGameHandicapList().size() > 0 && gameMatchBean.getGuessGameHandicapList().get(0) != null) {
            if (gameMatchBean.getGuessGameHandicapList().get(0).getGuessGameItemList().size() > 1) {

                //取第一个盘口
                GuessGameHandicapListBean guessGameHandicapListBean = gameMatchBean.getGuessGameHandicapList().get(0);

                int leftPlayerCastValue = guessGameHandicapListBean.getGuessGameItemList().get(0).getCastValue();
                int leftPlayerCast = leftPlayerCastValue + guessGameHandicapListBean.getGuessGameItemList().get(0).getVirtualCastValue();

                int rightPlayerCastValue = guessGameHandicapListBean.getGuessGameItemList().get(1).getCastValue();
                int rightPlayerCast = rightPlayerCastValue + guessGameHandicapListBean.getGuessGameItemList().get(1).getVirtualCastValue();


                double totalCast = leftPlayerCast + rightPlayerCast;

                int allCast = (int) totalCast;

                String supportStrLeft = "50%";
                String supportStrRight = "50%";

                double left;
                double right;
                if (allCast == 0) {
                    supportStrLeft = "50%";
                    supportStrRight = "50%";

                    left = 0.5; // 权重占比
                    right = 0.5;
                } else {
                    //支持率 = 投注数 / 总数
                    left = leftPlayerCast / totalCast;
                    right = rightPlayerCast / totalCast;

                    supportStrLeft = NumberFormatUtils.formatNumberDown(left * 100, 1) + "%";

                    supportStrRight = NumberFormatUtils.formatNumberDown(right * 100, 1) + "%";
                }

                tv_left_support.setText("支持率: " + supportStrLeft);
                tv_right_support.setText("支持率: " + supportStrRight);


                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 10);
                //宽度为 MATCH_PARENT 时权重越大占比越小，因此左右权重互换
                params2.weight = (float) right;
                tv_pb_left.setLayoutParams(params2);


                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 10);
                params1.weight = (float) left;
                tv_pb_right.setLayoutParams(params1);
            }
        }
    }

    /**
     * Builds the three tab fragments around one shared Bundle holding the match id and bean. The
     * fragment order in the array must match the title order in arrays, because the adapter
     * receives only the fragments and the tab strip gets the titles separately.
     */
    private void initTabs() {
        toolbar.setNavigationIcon(R.drawable.baisefanhui);
        MatchGuessFragment guess = MatchGuessFragment.newInstance();
        MatchLiveFragment live = MatchLiveFragment.newInstance();
        MatchCommentFragment comment = MatchCommentFragment.newInstance();

        Bundle bundle = new Bundle();
        bundle.putInt("FromFiled", matchId);
        bundle.putSerializable("FromFiled2", matchBean);

        guess.setArguments(bundle);
        live.setArguments(bundle);
        comment.setArguments(bundle);
        Fragment[] fragments = new Fragment[]{
                guess,
                live,
                comment
        };

        String[] arrays = {"竞猜", "直播", "讨论"};

        FragmentTabPagerAdapter mAdapter = new FragmentTabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(mAdapter);

        //线宽度, 单位 DP
        tabLayout.setIndicatorWidth(25);
        // Titles are passed here directly, so the strip's labels come from arrays and not from the
        // adapter.
        tabLayout.setViewPager(viewPager, arrays);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here and unregistration in onDestroy bound the period in which onEvent
        // receives posts.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新比赛详情信息 比分等、顶部显示的
     */
    @Subscribe
    public void onEvent(String event) {
        // Every String posted on the default bus arrives here. Only REFRESH_MATCH_DETAIL_EVENT
        // triggers a reload of match matchId through RxSchedulers.applySchedulers, and a non-null
        // response redraws the header while the tabs keep their original bean.
        Log.d("MatchDetailActivity", "Get refresh matchbaen event from MatchInnerBigHandicapAdapter.");
        if (event.equals(AppConstants.REFRESH_MATCH_DETAIL_EVENT)) {
            //刷新比赛info
            apiService.loadGuessGame(matchId)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribeWith(new ResponseObserver<ResponseData<GameMatchBean>>(this) {
                        @Override
                        public void onSuccess(ResponseData<GameMatchBean> gameMatchBeanResponseData) {
                            // A response with null data leaves the header unchanged.
                            if (gameMatchBeanResponseData.data != null) {
                                updateHeader(gameMatchBeanResponseData.data);
                                Log.d("MatchDetailActivity", "MatchBean has refreshed and setTopheaderInfo() has executed");
                            }
                        }
                    });
        }

    }
}
