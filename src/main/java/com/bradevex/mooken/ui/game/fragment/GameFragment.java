/*
 * Hosts a two-page pager under a sliding tab strip, plus a dropdown game-selector popup anchored
 * to mTextGamesSelector. initViews first restores the selection saved under "user_select_game".
 * Only a non-empty saved list builds the popup and attaches the click and long-click listeners, so
 * without one popupWindow stays null and selector taps do nothing. Showing the popup turns the
 * arrow to 180 degrees. Dismissing it turns the arrow to 360 and posts "game_change_games_tips" on
 * the default EventBus, which GameGuessFragment and GameHotFragment subscribe to in order to
 * auto-refresh.
 */
package com.bradevex.mooken.ui.game.fragment;

import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseFragment;
import com.bradevex.mooken.network.response.entities.newsdom.GameSelectorTipBean;
import com.bradevex.mooken.network.response.entities.newsdom.MainPartitionBean;
import com.bradevex.mooken.ui.game.adapter.FragmentTabPagerAdapter;
import com.bradevex.mooken.ui.news.adapter.GameIconSelectAdapter;
import com.bradevex.mooken.utils.AppDataUtils;
import com.bradevex.mooken.utils.SharedPrefsUtils;
import com.bradevex.mooken.utils.StatusBarUtils;
import com.bradevex.mooken.utils.CustomToastUtils;
import com.bradevex.mooken.utils.DensityUtils;
import com.bradevex.mooken.utils.TabLayoutUtils;
import com.bradevex.mooken.widget.CustomerViewPager;
import com.bradevex.mooken.widget.OverlayPopupWindow;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GameFragment extends BaseFragment {

    /**
     * Arguments for GameNavFragment.newInstance, one per pager page, in page order.
     */
    public final static int NAV_TYPE_ONE = 1;
    public final static int NAV_TYPE_TWO = 2;

    @BindView(R.id.tv_games_column)
    TextView mTextGamesSelector;
    @BindView(R.id.ll_game_contailer)
    LinearLayout gameContainer;
    @BindView(R.id.iv_game_select_up_down)
    ImageView ivUpDown;
    @BindView(R.id.vp_game)
    CustomerViewPager viewPager;
    @BindView(R.id.tl_games_main)
    SlidingTabLayout tl_games_main;

    //自定义弹窗
    private OverlayPopupWindow popupWindow;

    //存储用户曾经选择的游戏类型标签
    ArrayList<GameSelectorTipBean> selectedGames = new ArrayList<GameSelectorTipBean>();
    //游戏的标签类型list
    ArrayList<GameSelectorTipBean> gameSelectorTips = new ArrayList<GameSelectorTipBean>();

    // 弹窗显示时的x偏移量
    private int popupXOffset;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game;
    }

    @Override
    protected void initViews() {
        // Runs first because it may create popupWindow and attach listeners to mTextGamesSelector,
        // which the binding has already filled.
        loadSelectedGames();
        StatusBarUtils.setToolbarPadding(getActivity(), gameContainer);
        // The same list supplies the pager titles and is passed to the tab strip, so both see the
        // same partitions.
        ArrayList<MainPartitionBean> mData = getDefaultPartitions();
        setupViewPager(mData, viewPager);
        bindTabLayout(mData, tl_games_main, viewPager);
    }

    @OnClick({R.id.tv_games_column})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_games_column:
                // popupWindow exists only after a non-empty saved selection was loaded; otherwise
                // this tap has no effect.
                if (popupWindow != null) {
                    if (!popupWindow.isShowing()) {
                        // Any value below 1 makes setBackgroundAlpha reset the popup before it is
                        // shown.
                        setBackgroundAlpha(0.6f);
                        // popupXOffset是动态适应屏幕的x像素偏移
                        popupWindow.showAsDropDown(mTextGamesSelector, popupXOffset, 10);
                        ivUpDown.setRotation(180);
                    } else {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                }
                break;
            default:
                break;

        }
    }

    private void bindTabLayout(ArrayList<MainPartitionBean> mData, SlidingTabLayout mTabLayout, CustomerViewPager mViewPager) {
        //绑定tablayout以及viewpager
        TabLayoutUtils.styleSlidingTabs(mTabLayout);
        // setViewPager reads its tab titles from the pager adapter, so setupViewPager must run
        // before this in initViews.
        mTabLayout.setViewPager(mViewPager);
    }

    private void setupViewPager(ArrayList<MainPartitionBean> mData, CustomerViewPager viewPager) {
        // Always two pages, whatever mData holds.
        Fragment[] fragments = new Fragment[]{
                GameNavFragment.newInstance(NAV_TYPE_ONE),
                GameNavFragment.newInstance(NAV_TYPE_TWO)
        };
        // Sized 5, but only mData.size() entries are filled. With the two default partitions,
        // titles[0] and titles[1] get names and titles[2..4] stay null. More than five partitions
        // would throw ArrayIndexOutOfBoundsException.
        String[] titles = new String[5];
        for (int i = 0; i < mData.size(); i++) {
            titles[i] = mData.get(i).getName();
        }
        viewPager.setAdapter(new FragmentTabPagerAdapter(getChildFragmentManager(), fragments, titles));
    }

    /**
     * 加载初始化的数据选择类型标记
     */
    private void loadSelectedGames() {
        // A null or empty result skips both the popup build and listener setup.
        ArrayList<GameSelectorTipBean> savedGames = (ArrayList<GameSelectorTipBean>) SharedPrefsUtils.getObject(getActivity(), "user_select_game");
        if (savedGames != null && savedGames.size() > 0) {
            //复制一份数据
            ArrayList<GameSelectorTipBean> deepCopySelectedGames = new ArrayList<>();
            // Copies element references into a new list; the GameSelectorTipBean objects
            // themselves remain shared with savedGames.
            for (GameSelectorTipBean game : savedGames) {
                deepCopySelectedGames.add(game);
            }
            //设置popupwindow
            showGameSelectorPopup(deepCopySelectedGames.size(), deepCopySelectedGames);
            // Each successful reload attaches a fresh click and long-click pair, replacing the
            // previous pair on the same view.
            initClickListeners();
        }
    }

    /**
     * 显示游戏索引弹窗菜单(通用类游戏图标) <br>
     * 弹出的时候宽度为全屏宽度 <br>
     *
     * @param size     游戏标签的个数
     * @param tipsList 每个游戏标签图标的集合
     */
    public void showGameSelectorPopup(int size, ArrayList<GameSelectorTipBean> tipsList) {
        //用于计算x偏移的宽度150dp
        int posX = DensityUtils.dpToPx(getActivity(), 150);
        //弹窗布局后的View
        LinearLayout popView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.popup_play_rank_selector, null);
        //设置popWindow的宽高
        popupWindow = new OverlayPopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 附加的内容区域,游戏图标 Tag
        gameSelectorTips = AppDataUtils.getGameTips(getActivity());

        // The adapter is fed gameSelectorTips as reloaded from AppDataUtils just above.
        GameIconSelectAdapter gameIconSelectAdapter = new GameIconSelectAdapter(R.layout.item_gametip_select, gameSelectorTips);
        // 透明背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // With a background set, outside touches and focus let the window close on an outside tap
        // or back press, which runs the dismiss listener below.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);// 设置弹出窗口可获取焦点

        // Every dismissal runs this. setBackgroundAlpha(1f) skips the reset, the arrow at 360
        // degrees looks the same as 0, and the post reaches both list fragments.
        popupWindow.setOnDismissListener(() -> {
            setBackgroundAlpha(1f);
            ivUpDown.setRotation(360);
            // With the default posting mode, subscribers run on this thread before post returns.
            EventBus.getDefault().post("game_change_games_tips");
            Log.d("GameFragment", "Post refresh event to GameHot GameGuess list page.");
        });

        // =============Begin=====获取屏幕宽度========start=========
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size1 = new Point();
        // Fills size1 with the default display's width and height in pixels.
        display.getSize(size1);
        // 获取屏幕的宽度
        int screenWidth = size1.x;

        // Centres a 150 dp wide box horizontally. If posX comes to 450 px on a 1080 px screen, the
        // offset is (1080 - 450) / 2 = 315 px. Integer division drops any half pixel.
        popupXOffset = (screenWidth - posX) / 2;
        // ==============End=====获取屏幕宽度=========end==========
        LinearLayout.LayoutParams recyclerViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //加载试图布局，滑动选择类型标签
        RelativeLayout recycleContainer = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_select_game_tips, null);
        //设置适配器，加载游戏类型的标签
        RecyclerView recyclerView = (RecyclerView) recycleContainer.findViewById(R.id.recy_game_select);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(gameIconSelectAdapter);
        //popview设置竖直方向布局，并且添加标签列表的View
        popView.setOrientation(LinearLayout.VERTICAL);
        // A new popView is inflated on every call, so it receives exactly one container.
        popView.addView(recycleContainer);
    }


    /**
     * 初始化事件监听
     */
    private void initClickListeners() {
        //添加主页面中倒三角单击提示事件，作用与点击弹出框的相同
        View.OnClickListener popupwindowClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once attached below, this listener replaces the binding's debounced
                // onViewClicked listener, so later taps come here with the same show and dismiss
                // logic but no debouncing.
                if (popupWindow != null) {
                    if (!popupWindow.isShowing()) {
                        setBackgroundAlpha(0.6f);
                        popupWindow.showAsDropDown(mTextGamesSelector, popupXOffset, 10);
                        ivUpDown.setRotation(180);
                    } else {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                }
            }
        };
        //长按重置用户选择的游戏标签
        View.OnLongClickListener gameTipsSelectedLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // 清空当前用户选择的游戏分区Tag
                SharedPrefsUtils.putObject(getActivity(), "user_select_game", new ArrayList<>());

                // 重新读取选择的分区
                selectedGames = (ArrayList<GameSelectorTipBean>) SharedPrefsUtils.getObject(getActivity(), "user_select_game");
                // Both fields are re-read from the key just emptied. loadSelectedGames then sees
                // no entries, provided the stored empty list reads back as one, and leaves the
                // existing popup and listeners as they are.
                gameSelectorTips = (ArrayList<GameSelectorTipBean>) SharedPrefsUtils.getObject(getActivity(), "user_select_game");
                CustomToastUtils.showToast(getActivity(), "重置并全选所有游戏标签");
                //重新加载标记
                loadSelectedGames();
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        };
        //设置倒三角单击事件
        mTextGamesSelector.setOnClickListener(popupwindowClickListener);
        //设置倒三角长按监听事件
        mTextGamesSelector.setOnLongClickListener(gameTipsSelectedLongClickListener);
    }

    /**
     * 给popuwindow添加蒙板
     *
     * @param bgAlpha 蒙板的透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Written as !(bgAlpha >= 1), so values below 1, and NaN, reset the popup, while 1 or
        // above does nothing. Both callers check popupWindow for null first, which this branch
        // needs. For example, 0.6f triggers reset and resetBounds, while 1f from the dismiss
        // listener is skipped.
        if (!(bgAlpha >= 1)) {
            popupWindow.reset();
            popupWindow.resetBounds();
        }
    }

    private ArrayList<MainPartitionBean> getDefaultPartitions() {
        // Exactly two partitions, whose names become the first two tab titles.
        ArrayList<MainPartitionBean> mData = new ArrayList<>();
        MainPartitionBean mainPartitionBean1 = new MainPartitionBean();
        mainPartitionBean1.setName("赛事导航");
        MainPartitionBean mainPartitionBean2 = new MainPartitionBean();
        mainPartitionBean2.setName("竞猜");
        mData.add(mainPartitionBean1);
        mData.add(mainPartitionBean2);
        return mData;
    }


}
