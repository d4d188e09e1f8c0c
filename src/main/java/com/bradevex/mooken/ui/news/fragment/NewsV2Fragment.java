/*
 * Shows the news screen: an avatar header, a row of game tabs over a pager with one news page per
 * selected game, and a drop-down popup where the games can be reordered by dragging. The game list
 * comes first from the "user_select_game" preference and then from the presenter's loadGameNames
 * reply in showGameNames. Each source runs saveAndRefresh (store, read back, rebuild the popup,
 * rebind clicks), then setupPager, then setupTabs, in that order. Dismissing the popup runs the
 * same chain again when the summarized list differs. selectedTips, popupWindow and the pager
 * adapter are shared fields that each rebuild replaces, and user-info events arrive over EventBus
 * between onCreate and onDestroy to refresh the avatar.
 */
package com.bradevex.mooken.ui.news.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.MvpFragment;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.GuessRecords;
import com.bradevex.mooken.network.response.entities.NewsBannerListBean;
import com.bradevex.mooken.network.response.entities.NewsGameNameItemBean;
import com.bradevex.mooken.network.response.entities.NewsGameNameListBean;
import com.bradevex.mooken.network.response.entities.NormalNewsColumnBean;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.network.response.entities.newsdom.GameSelectorTipBean;
import com.bradevex.mooken.network.response.entities.newsdom.HotPlusHistorySearchItem;
import com.bradevex.mooken.network.response.entities.newsdom.MainPartitionBean;
import com.bradevex.mooken.network.response.entities.newsdom.NormalNewsListBean;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.ui.main.MainActivity;
import com.bradevex.mooken.ui.me.adapter.TitledPagerAdapter;
import com.bradevex.mooken.ui.news.adapter.DragGameIconSelectAdapter;
import com.bradevex.mooken.ui.news.contract.NormalNewsContract;
import com.bradevex.mooken.ui.news.gesture.RecyclerItemTouchListener;
import com.bradevex.mooken.ui.news.presenter.NewsPresenter;
import com.bradevex.mooken.utils.AppDataUtils;
import com.bradevex.mooken.utils.ClickUtils;
import com.bradevex.mooken.utils.CustomToastUtils;
import com.bradevex.mooken.utils.DensityUtils;
import com.bradevex.mooken.utils.DialogUtils;
import com.bradevex.mooken.utils.SharedPrefsUtils;
import com.bradevex.mooken.utils.StatusBarUtils;
import com.bradevex.mooken.utils.TabLayoutUtils;
import com.bradevex.mooken.widget.CustomImageView;
import com.bradevex.mooken.widget.CustomerViewPager;
import com.bradevex.mooken.widget.FullHeightSlidingTabLayout;
import com.bradevex.mooken.widget.OverlayPopupWindow;
import com.bradevex.mooken.widget.SwipeRecyclerView;
import com.me.multi_image_selector.ImageLoader2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Of the view-contract callbacks, only showGameSelectorTips, showGameNames and showMainPartitions
 * act; the rest have empty bodies.
 */
public class NewsV2Fragment extends MvpFragment<NewsPresenter> implements NormalNewsContract.NormalNewsView{
    @BindView(R.id.civ_user_avatar)
    CustomImageView mAvatar;
    @BindView(R.id.tl_news_main)
    FullHeightSlidingTabLayout mTabLayout;
    @BindView(R.id.vp_news_main)
    CustomerViewPager mViewPager;
    @BindView(R.id.tv_games_selector)
    TextView mTextGamesSelector;
    @BindView(R.id.rl_news_header)
    RelativeLayout rl_news_header;
    @BindView(R.id.rl_right_interest)
    RelativeLayout rl_right_interest;
    @BindView(R.id.iv_game_select_up_down)
    ImageView ivUpDown;
    @BindView(R.id.tv_change_gametips_seq)
    TextView tv_change_gametips_seq;
    /**
     * Replaced on every showGamePopup call. The header click listener reads this field when
     * clicked, so it always toggles the newest popup, and does nothing while the field is still
     * null.
     */
    OverlayPopupWindow popupWindow;
    FragmentManager fragmentManager;
    /**
     * Pager adapter from the last setupPager call, kept so the next call can remove the pages it
     * created. setupLegacyPager builds its own local adapter and leaves this field unchanged.
     */
    TitledPagerAdapter adapter;
    /**
     * Set in showGamePopup as the screen width minus 150 dp, halved; the header click passes it as
     * the popup's x offset.
     */
    private int popupOffsetX;
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Games currently shown as tabs. highlightTab gets its size from here, and the page-change
     * listener reads this field directly.
     */
    ArrayList<GameSelectorTipBean> selectedTips = new ArrayList<>();
    /**
     * List backing the popup's drag adapter; reloaded from AppDataUtils.loadGameTips each time a
     * popup is built.
     */
    ArrayList<GameSelectorTipBean> allTips = new ArrayList<>();
    private ArrayList<GameSelectorTipBean> pendingTips = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    /**
     * Listeners are bound before any popup exists; a header click in that gap is ignored because
     * the listener checks popupWindow for null.
     */
    @Override
    protected void initViews() {
        loadAvatar();
        StatusBarUtils.fitHeader(getActivity(),rl_news_header);
        StatusBarUtils.initStatusBar(getActivity());
        bindListeners();
        loadSelectedGames();
    }

    /**
     * A stored non-empty selection builds the tabs before the game names are requested. Without
     * one, the tabs wait for the server's game names.
     */
    private void loadSelectedGames(){
        ArrayList<GameSelectorTipBean> selectedBeans=(ArrayList<GameSelectorTipBean>)SharedPrefsUtils.getObject(getActivity(),"user_select_game");
        if(selectedBeans!=null&&selectedBeans.size()>0){
            selectedTips = new ArrayList<>();
            for(GameSelectorTipBean bean:selectedBeans){
                selectedTips.add(bean);
            }
            //初始化样式并设置默认下下拉标签的adapter
            showGamePopup(selectedTips.size(), selectedTips);

            //设置监听
            bindListeners();
            //设置刷新显示
            saveAndRefresh(selectedTips);
            //设置页面
            setupPager(selectedTips, mViewPager);
            //设置选择变化
            setupTabs(selectedTips, mTabLayout, mViewPager);
            // Requested after the stored tabs are built, so the server reply can still replace
            // them through showGameNames.
            getPresenter().loadGameNames();
        }else{
            getPresenter().loadGameNames();
        }
    }

    /**
     * Stores the list, reads it back and copies it into a fresh selectedTips, so the field holds
     * what the store returns, not the caller's list. It then builds a new popup and rebinds
     * clicks; the pager and tabs are left to the caller.
     */
    private void saveAndRefresh(ArrayList<GameSelectorTipBean> selectedBeans){
        SharedPrefsUtils.putObject(getActivity(),"user_select_game",selectedBeans);
        ArrayList<GameSelectorTipBean> temp = (ArrayList<GameSelectorTipBean>)SharedPrefsUtils.getObject(getActivity(),"user_select_game");
        selectedTips = new ArrayList<>();
        for(GameSelectorTipBean bean:temp){
            selectedTips.add(bean);
        }
        //初始化样式并设置默认下下拉标签的adapter
        showGamePopup(selectedTips.size(), selectedTips);
        //设置监听
        bindListeners();
    }

    /**
     * Each call replaces the page-change listener added by the previous call.
     * The listener reads the selectedTips field, not this parameter.
     */
    private void setupTabs(ArrayList<GameSelectorTipBean> selectedTips, FullHeightSlidingTabLayout tabLayout, CustomerViewPager viewPager) {
        // Tabs are bound to the pager first, so the tab strip has one child per page before
        // highlightTab indexes into it.
        tabLayout.setViewPager(viewPager);
        if (pageChangeListener != null) viewPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mTabLayout.setCurrentTab(i);
                // Reads the field rather than the parameter, so it uses the latest selection even
                // after later rebuilds.
                highlightTab(i, NewsV2Fragment.this.selectedTips.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Colours tab 0 as current before any page-selected event arrives.
        highlightTab(0, this.selectedTips.size());
        TabLayoutUtils.styleFullHeightTabs(tabLayout);
    }

    /**
     * Builds one page per selected game on the child fragment manager, passing the game id under
     * "extra_data". Titles are taken from the same list in the same order, so positions line up.
     * For example, tips [A id 7, B id 9] give two pages with arguments 7 and 9, titled "A" and
     * "B".
     */
    private void setupPager(ArrayList<GameSelectorTipBean> selectedTips, CustomerViewPager viewPager) {
        fragmentManager = getChildFragmentManager();
        List<GameSelectorTipBean> tempSelectGames = selectedTips;
        ArrayList<Fragment> subscriptions = new ArrayList<>();
        Bundle bundle;
        NewsMainBranchV2Fragment newsMainBranchV2Fragment;

        for (int i = 0; i < tempSelectGames.size(); i++) {
            newsMainBranchV2Fragment = new NewsMainBranchV2Fragment();
            bundle = new Bundle();
            bundle.putInt("extra_data", tempSelectGames.get(i).getId());
            newsMainBranchV2Fragment.setArguments(bundle);
            subscriptions.add(newsMainBranchV2Fragment);
        }
        ArrayList<String> titles = new ArrayList<>();
        for (GameSelectorTipBean bean : tempSelectGames) {
            titles.add(bean.getName());
        }

        // The pages of the earlier selection (attached or detached) are removed for real; the pager would
        // otherwise reattach them by position under the new titles.
        if (adapter != null) {
            FragmentTransaction removal = fragmentManager.beginTransaction();
            for (int i = 0; i < adapter.getCount(); i++)
                if (adapter.getItem(i).getFragmentManager() == fragmentManager) removal.remove(adapter.getItem(i));
            // Runs at once instead of being queued, so the removal is finished before the new
            // adapter asks for pages at the same positions.
            removal.commitNowAllowingStateLoss();
        }

        adapter = new TitledPagerAdapter(fragmentManager, subscriptions, titles);
        viewPager.setAdapter(adapter);
    }

    /**
     * Can be called repeatedly: each setOnClickListener call replaces the earlier listener on the
     * same view.
     */
    private void bindListeners() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    if (!popupWindow.isShowing()) {
                        // Any value below 1 makes setWindowAlpha reset the popup's state and
                        // bounds before it is shown.
                        setWindowAlpha(0.6f);
                        // The popup drops below the header, shifted right by popupOffsetX.
                        popupWindow.showAsDropDown(rl_news_header, popupOffsetX, 0);
                        // Flips the arrow. The dismiss listener sets it to 360, which looks the
                        // same as 0.
                        ivUpDown.setRotation(180f);
                        fadeOutTabs(mTabLayout, tv_change_gametips_seq);
                    } else if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            }
        };

        View.OnLongClickListener longListener=new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ArrayList<GameSelectorTipBean> resetTips = new ArrayList<GameSelectorTipBean>();
                SharedPrefsUtils.putObject(getActivity(),"user_select_game",resetTips);
                selectedTips=(ArrayList<GameSelectorTipBean>)SharedPrefsUtils.getObject(getActivity(),"user_select_game");
                allTips=(ArrayList<GameSelectorTipBean>)SharedPrefsUtils.getObject(getActivity(),"user_select_game");
                CustomToastUtils.showToast(getActivity(),"重置并全选所有游戏标签");
                loadSelectedGames();
                return true;
            }
        };

        rl_right_interest.setOnClickListener(listener);
        // The fast-click check filters repeated taps. A signed-in user opens the drawer, which
        // needs the host activity to be MainActivity; a guest gets a confirm dialog whose button
        // starts LoginActivity.
        mAvatar.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) {
                if (!App.getAppContext().isGuest(getActivity(), false)) {
                    ((MainActivity) getActivity()).openDrawer();
                } else {
                    DialogUtils.showConfirmDialog(getActivity(), "提示", "是否立即登录？", v2 -> {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }, "立即登录");
                }
            }
        });
    }

    /**
     * Builds a new popup each call and replaces the popupWindow field. The popup's list comes from
     * AppDataUtils.loadGameTips, and its dismiss listener decides whether the tabs must be
     * rebuilt.
     */
    public void showGamePopup(int selectedCount, ArrayList<GameSelectorTipBean> selectedTips){

        // 150 dp converted to pixels; used only to centre the offset below.
        final int POPUPWINDOW_WITH = DensityUtils.dp2px(getActivity(), 150);

        //初始化popupwindow
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.popup_play_rank_selector, null);
        popupWindow = new OverlayPopupWindow(linearLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        allTips = AppDataUtils.loadGameTips(getActivity());
        DragGameIconSelectAdapter dragGameSelectAdapter = new DragGameIconSelectAdapter(R.layout.item_gametip_select, allTips);
        //设置背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        //设置点击外部消失
        popupWindow.setOutsideTouchable(true);
        // Focusable lets the popup take the back key. With the transparent background set above,
        // an outside touch dismisses it. Either way, the dismiss listener below runs.
        popupWindow.setFocusable(true);

        // Restores the tabs and the arrow, then compares the shown selection with the popup's list
        // to decide whether to rebuild the pages.
        popupWindow.setOnDismissListener(() -> {
            fadeInTabs(mTabLayout, tv_change_gametips_seq);
            setWindowAlpha(1f);
            ivUpDown.setRotation(360f);

            //对比判断是否需要刷新adapter和时间轴
            if (!AppDataUtils.summarize(this.selectedTips).equals(AppDataUtils.summarize((ArrayList<GameSelectorTipBean>) dragGameSelectAdapter.getData()))) {
                // The new selection is reloaded through AppDataUtils.loadGameTips, not taken from
                // the adapter.
                this.selectedTips = AppDataUtils.loadGameTips(getActivity());//更新选中的tips集合
                //保存 并刷新当前页面的布局
                saveAndRefresh(this.selectedTips);
                setupPager(this.selectedTips, mViewPager);
                setupTabs(this.selectedTips, mTabLayout, mViewPager);
                Log.d("GameIconSelectAdapter","EventBus post refreshListInfo--change_games_tips");
            } else {
                Log.d("GameIconSelectAdapter","No game tip has Changed");
            }
        });
        //先算出popupwindow的位置偏移
        Display display=getActivity().getWindowManager().getDefaultDisplay();
        Point point=new Point();
        display.getSize(point);
        // Example: a 1080 px wide screen at density 3 gives 150 dp = 450 px, so the offset is
        // (1080 - 450) / 2 = 315 px.
        popupOffsetX=(point.x-POPUPWINDOW_WITH)/2;

        //包裹recycleView
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout v = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_select_game_tips, null);
        SwipeRecyclerView SwipeRecyclerView = (SwipeRecyclerView) v.findViewById(R.id.recy_game_select);

        // With a linear layout, getMovementFlags allows only up and down drags.
        SwipeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        attachDragHelper(SwipeRecyclerView, dragGameSelectAdapter, dragGameSelectAdapter.getData());
        SwipeRecyclerView.setAdapter(dragGameSelectAdapter);
        //将recycleView添加进popupwindow包裹内
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(v);


    }

    /**
     * Reorders the popup list by drag. A tap on a row, reported by RecyclerItemTouchListener,
     * starts the drag with a short vibration. onMove shifts the item in the shared list, notifies
     * the adapter and saves the new order under "user_select_game" at each step.
     */
    private void attachDragHelper(SwipeRecyclerView swipeRecyclerView, DragGameIconSelectAdapter adapter, List<GameSelectorTipBean> data) {
        /***********************拖动排序***start*****************************/
        final ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // A grid may drag in all four directions, a list only vertically. Swipe flags are
                // 0, so rows cannot be swiped away.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                } else {
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                }
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Long-press dragging is off; a drag starts only through startDrag in the touch
                // listener below.
                return false;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // Adjacent swaps move one item and keep the others in order. From 1 to 3 in
                // [A,B,C,D]: swap(1,2) gives [A,C,B,D], then swap(2,3) gives [A,C,D,B].
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(data, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(data, i, i - 1);
                    }
                }
                adapter.notifyItemMoved(fromPosition, toPosition);
                //保存排序后的集合
                SharedPrefsUtils.putObject(getActivity(),"user_select_game",adapter.getData());
                // Returning true tells the helper the move was applied, so it keeps dragging from
                // the new position.
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            //选中Item时改变Item背景
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // A dragged row turns light grey; the idle state is excluded because it carries no
                // row to colour.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                }

                super.onSelectedChanged(viewHolder, actionState);
            }

            //重置Item状态
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);

                // Clears the grey colour once the drag or animation ends.
                viewHolder.itemView.setBackgroundColor(0);
            }
        });
        /**************拖动排序**end****************/
        swipeRecyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(swipeRecyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // A plain tap starts the drag, with a 70 ms vibration as feedback.
                helper.startDrag(vh);
                ((Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(70);//设个震动提醒下
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
            }

        });
        helper.attachToRecyclerView(swipeRecyclerView);
    }

    /**
     * Only whether alpha is below 1 matters here. At 1 or above nothing happens; below it, the
     * popup's state and bounds are reset.
     */
    public void setWindowAlpha(float alpha) {
        if (alpha >= 1.0) {

        } else {
            popupWindow.reset();

            popupWindow.resetBounds();
        }
    }

    @Override
    public void showGameSelectorTips(ResponseData<ArrayList<GameSelectorTipBean>> responseData) {
        // An empty or missing reply is ignored, and the current tabs stay.
        if (responseData.data == null || responseData.data.size() == 0) {
        } else {
            // Stores and rebuilds only the popup and clicks; the pager and tabs are not rebuilt
            // here.
            saveAndRefreshLegacy(responseData.data);
        }
    }

    @Override
    public void showNewsBanners(ResponseData<NewsBannerListBean> responseData) {

    }

    @Override
    public void showGameNames(ResponseData<NewsGameNameListBean> responseData) {
        // Shows a toast for an empty reply; the tabs built from the stored list, if any, stay in
        // place.
        if (responseData.data == null || responseData.data.getRecords() == null || responseData.data.getRecords().size() == 0) {
            CustomToastUtils.showToast(getActivity(), "数据为空");
        } else {
            ArrayList<GameSelectorTipBean> oldBeans=(ArrayList<GameSelectorTipBean>)SharedPrefsUtils.getObject(getActivity(),"user_select_game");
            ArrayList<GameSelectorTipBean> newBeans=new ArrayList<>();
            // With a stored list, the server's ids, icon URLs and names are gathered into sets and
            // checked against the stored ones.
            if (oldBeans!=null&&oldBeans.size()>0){

                HashSet<Integer> selectedSets =new HashSet<>();
                HashSet<String> iconUrlSets =new HashSet<>();
                HashSet<String> nameSets =new HashSet<>();

                for (NewsGameNameItemBean nb:responseData.data.getRecords()){
                    GameSelectorTipBean newBean= new GameSelectorTipBean();
                    newBean.setIcon(nb.getIconUrl());
                    newBean.setId(nb.getId());
                    newBean.setName(nb.getName());
                    newBean.setSeq(nb.getSeq());
                    newBean.setStatus(nb.getStatus());

                    selectedSets.add(nb.getId());
                    iconUrlSets.add(nb.getIconUrl());
                    nameSets.add(nb.getName());
                }
                HashSet<Integer> oldSets=new HashSet<>();
                HashSet<String> oldIconSets=new HashSet<>();
                HashSet<String> oldNameSets=new HashSet<>();

                for (GameSelectorTipBean nb:oldBeans){
                    oldSets.add(nb.getId());
                    oldIconSets.add(nb.getIcon());
                    oldNameSets.add(nb.getName());
                }
                // The stored list is kept, with the user's order, when it already holds every
                // server id, icon and name. The check runs one way only: stored ids {1,2,3}
                // against server {1,2} are kept, game 3 included. Server ids {1,4} force a
                // rebuild.
                if (oldSets.containsAll(selectedSets) && oldIconSets.containsAll(iconUrlSets) && oldNameSets.containsAll(nameSets)){
                    //相当于不需要更新显示设置
                    newBeans=oldBeans;
                }else {
                    // The list read from the store is cleared and refilled in the server's order,
                    // so the user's drag order is lost.
                    oldBeans.clear();
                    //新增bean
                    for (NewsGameNameItemBean nb:responseData.data.getRecords()){
                        GameSelectorTipBean newBean= new GameSelectorTipBean();
                        newBean.setIcon(nb.getIconUrl());
                        newBean.setId(nb.getId());
                        newBean.setName(nb.getName());
                        newBean.setSeq(nb.getSeq());
                        newBean.setStatus(nb.getStatus());

                        oldBeans.add(newBean);
                    }
                    newBeans=oldBeans;
                }
            }else {
                // With nothing stored, the tabs follow the server records in their order.
                for (NewsGameNameItemBean nb:responseData.data.getRecords()){
                    GameSelectorTipBean newBean= new GameSelectorTipBean();
                    newBean.setIcon(nb.getIconUrl());
                    newBean.setId(nb.getId());
                    newBean.setName(nb.getName());
                    newBean.setSeq(nb.getSeq());
                    newBean.setStatus(nb.getStatus());

                    newBeans.add(newBean);
                }
            }
            // Same order as loadSelectedGames: store and rebuild the popup first, then the pages,
            // then the tabs that bind to them.
            saveAndRefresh(newBeans);
            setupPager(newBeans, mViewPager);
            setupTabs(newBeans, mTabLayout, mViewPager);
        }
    }

    @Override
    public void showGuessRecords(ResponseData<ArrayList<GuessRecords>> responseData) {

    }

    @Override
    public void showNormalNews(ResponseData<NormalNewsListBean> responseData) {

    }

    @Override
    public void appendNormalNews(ResponseData<NormalNewsListBean> responseData) {

    }

    @Override
    public void showMainPartitions(ResponseData<ArrayList<MainPartitionBean>> responseData) {
        if (responseData.data == null || responseData.data.size() == 0) {
        } else {
            // Pages are set before tabs, so the tab layout binds to a pager that already has its
            // adapter.
            setupLegacyPager(responseData.data, mViewPager);
            setupLegacyTabs(responseData.data, mTabLayout, mViewPager);
        }
    }

    @Override
    public void showHotSearchHistory(ResponseData<ArrayList<HotPlusHistorySearchItem>> responseData) {

    }

    @Override
    public void showNewsColumns(ResponseData<NormalNewsColumnBean> responseData) {

    }

    @Override
    public void appendNewsColumns(ResponseData<NormalNewsColumnBean> responseData) {

    }

    @Override
    protected void initInjection() {
        // Hands this fragment to the dependency component, which supplies the presenter returned
        // by getPresenter.
        buildComponent().injectNewsV2Fragment(this);
    }


    /**
     * Reads the user stored under "user_info"; with none stored, the avatar view is left as it is.
     * The same drawable serves as placeholder and as error image.
     */
    private void loadAvatar() {
        UserInfo userInfo = (UserInfo) SharedPrefsUtils.getObject(getActivity(), "user_info");
        if (userInfo != null) {
            ImageLoader2.with(getActivity()).load(userInfo.getImageUrl())
                    .placeholder(R.drawable.gerenzhongxin_touxiang)
                    .error(R.drawable.gerenzhongxin_touxiang).into(mAvatar);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so onEvent only runs while the
        // fragment exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(UserInfo user) {
        // The avatar is reloaded from the stored "user_info", not from the event's object.
        if (user != null) {
            //刷新本Fragment的头像
            loadAvatar();
            Log.d("NewsFragment", "NewsFragment is refresh user avatar when get userinfo from MainActivity");
        }

    }

    /**
     * Sets every title from 0 to selectedTipSize - 1 white, then sets the current tab green. Both
     * values must stay within the tab strip's child count.
     */
    private void highlightTab(int currentTab, int selectedTipSize) {
        // The tab layout's first child is the strip that holds one view per tab.
        LinearLayout tabStrip = (LinearLayout) mTabLayout.getChildAt(0);
        HashSet<Integer> sets = new HashSet<Integer>();
        for (int j = 0; j < selectedTipSize; j++) {
            sets.add(j);
        }

        //循环遍历
        for (int i : sets) {
            View tabView = tabStrip.getChildAt(i);
            TextView tabTitleView = (TextView) tabView.findViewById(R.id.tv_tab_title);
            tabTitleView.setTextColor(getResources().getColor(R.color.colorWhite));
            tabTitleView.invalidate();
        }
        // The current tab is coloured after the loop, so it ends up green whatever the loop set.
        View tabView = tabStrip.getChildAt(currentTab);
        TextView tabTitleView = (TextView) tabView.findViewById(R.id.tv_tab_title);
        //设置tab的颜色
        tabTitleView.setTextColor(getResources().getColor(R.color.color_green_CB2));
        tabTitleView.invalidate();
    }

    /**
     * Fades the tab row out over one second while the game-switch tip text fades in. At the end,
     * the tabs become invisible and the text stays visible.
     */
    private void fadeOutTabs(FullHeightSlidingTabLayout mTabLayout, TextView tv_game_switch_tips) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        // Fill-after holds the final alpha once the animation ends, instead of snapping back to
        // full opacity.
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                tv_game_switch_tips.setVisibility(View.VISIBLE);
                fadeInView(tv_game_switch_tips);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tv_game_switch_tips.setVisibility(View.VISIBLE);
                // Invisible tabs no longer take touches while the popup is open.
                mTabLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mTabLayout.startAnimation(alphaAnimation);
    }

    /**
     * Reverse of fadeOutTabs: the tabs fade back in over one second while the tip text fades out
     * and ends invisible.
     */
    private void fadeInTabs(FullHeightSlidingTabLayout mTabLayout, TextView tv_game_switch_tips) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mTabLayout.setVisibility(View.VISIBLE);
                fadeOutView(tv_game_switch_tips);

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mTabLayout.setVisibility(View.VISIBLE);
                tv_game_switch_tips.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mTabLayout.startAnimation(alphaAnimation);
    }

    /**
     * One-second fade to transparent, held after the end by fill-after.
     */
    private void fadeOutView(TextView view) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setDuration(1000);


        view.startAnimation(alphaAnimation);
    }

    /**
     * One-second fade from transparent to opaque, held after the end.
     */
    private void fadeInView(TextView view) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setDuration(1000);


        view.startAnimation(alphaAnimation);
    }

    /**
     * Same steps as saveAndRefresh: store, read back, copy into selectedTips, rebuild the popup
     * and rebind clicks.
     */
    @Deprecated
    private void saveAndRefreshLegacy(ArrayList<GameSelectorTipBean> selectedBeans){
        SharedPrefsUtils.putObject(getActivity(),"user_select_game",selectedBeans);
        ArrayList<GameSelectorTipBean> temp = (ArrayList<GameSelectorTipBean>)SharedPrefsUtils.getObject(getActivity(),"user_select_game");
        selectedTips = new ArrayList<>();
        for(GameSelectorTipBean bean:temp){
            selectedTips.add(bean);
        }
        //初始化样式并设置默认下下拉标签的adapter
        showGamePopup(selectedTips.size(), selectedTips);
        //设置监听
        bindListeners();
    }

    @Deprecated
    private void setupLegacyTabs(ArrayList<MainPartitionBean> list, FullHeightSlidingTabLayout tabLayout, CustomerViewPager viewPager) {
        // Binds the tabs to the mViewPager field, not the viewPager parameter, then applies the
        // full-height tab style.
        tabLayout.setViewPager(mViewPager);
        TabLayoutUtils.styleFullHeightTabs(tabLayout);
    }

    @Deprecated
    private void setupLegacyPager(ArrayList<MainPartitionBean> list, CustomerViewPager viewPager) {
        // Uses the activity's fragment manager rather than the child one, and keeps its adapter
        // local, so setupPager's removal step never sees these pages.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        List<MainPartitionBean> tempSelectGames = list;
        ArrayList<Fragment> subscriptions = new ArrayList<>();
        Bundle bundle;
        NewsMainBranchV2Fragment newsMainBranchV2Fragment;


        for (int i = 0; i < tempSelectGames.size(); i++) {
            newsMainBranchV2Fragment = new NewsMainBranchV2Fragment();
            bundle = new Bundle();
            //进行数据传递
            bundle.putInt("FromFiled", tempSelectGames.get(i).getId());
            bundle.putSerializable("FromFiled2", tempSelectGames.get(i).getSubPartitions());
            newsMainBranchV2Fragment.setArguments(bundle);
            subscriptions.add(newsMainBranchV2Fragment);
        }
        ArrayList<String> titles = new ArrayList<>();
        for (MainPartitionBean bean : tempSelectGames) {
            titles.add(bean.getName());
        }
        TitledPagerAdapter adapter = new TitledPagerAdapter(fragmentManager, subscriptions, titles);
        viewPager.setAdapter(adapter);
    }
}
