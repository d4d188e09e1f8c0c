/*
 * Runs the news screen header: the user avatar, a drop-down popup for ordering game tags, and a
 * tabbed pager with one page per partition. initViews loads the avatar, asks the presenter for
 * game names, and restores the game list stored under "user_select_game" in shared preferences.
 * The presenter callbacks showGameNames, showGameSelectorTips and showMainPartitions write that
 * list back or rebuild the pager. Each rebuild of the popup replaces popupWindow and reattaches
 * the header listeners. A drag in the popup saves the new order at once, and dismissing the popup
 * posts "change_games_tips" on EventBus when the order differs from selectedGames.
 */
package com.bradevex.mooken.ui.news.fragment;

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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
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
import com.bradevex.mooken.utils.CustomToastUtils;
import com.bradevex.mooken.utils.DensityUtils;
import com.bradevex.mooken.utils.DialogUtils;
import com.bradevex.mooken.utils.SharedPrefsUtils;
import com.bradevex.mooken.utils.StatusBarUtils;
import com.bradevex.mooken.utils.TabLayoutUtils;
import com.bradevex.mooken.widget.CustomImageView;
import com.bradevex.mooken.widget.CustomerViewPager;
import com.bradevex.mooken.widget.NoScrollSlidingTabLayout;
import com.bradevex.mooken.widget.OverlayPopupWindow;
import com.bradevex.mooken.widget.SwipeRecyclerView;
import com.me.multi_image_selector.ImageLoader2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewsFragment extends MvpFragment<NewsPresenter> implements NormalNewsContract.NormalNewsView {

    @BindView(R.id.rl_news_header)
    RelativeLayout rl_news_header;
    @BindView(R.id.rl_right_interest)
    RelativeLayout rl_right_interest;
    @BindView(R.id.tv_games_selector)
    TextView mTextGamesSelector;
    @BindView(R.id.iv_game_select_up_down)
    ImageView ivUpDown;
    @BindView(R.id.tl_news_main)
    NoScrollSlidingTabLayout mTabLayout;
    @BindView(R.id.vp_news_main)
    CustomerViewPager mViewPager;
    @BindView(R.id.civ_user_avatar)
    CustomImageView mAvatar;

    /**
     * Stays null until showGameSelector first runs, so a tap on the header before then does
     * nothing.
     */
    OverlayPopupWindow popupWindow;

    /**
     * Holds the last stored game list; the dismiss listener compares it with the popup's current
     * order to decide whether to post an event.
     */
    ArrayList<GameSelectorTipBean> selectedGames = new ArrayList<>();
    /**
     * Is replaced by AppDataUtils.getSelectedGames each time the popup is rebuilt, and backs the
     * popup adapter.
     */
    ArrayList<GameSelectorTipBean> allGames = new ArrayList<>();
    private ArrayList<GameSelectorTipBean> pendingGames = new ArrayList<>();
    /**
     * Is computed in showGameSelector to centre a 150dp popup on screen, and is read later by the
     * header click listener.
     */
    private int popupOffsetX;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initViews() {
        // The avatar and status-bar setup come first; the listeners are attached before any popup
        // exists, and the game list is restored after the name request has gone out.
        refreshAvatar();
        showLoading();
        StatusBarUtils.addStatusBarPadding(getActivity(), rl_news_header);
        StatusBarUtils.setStatusBarStyle(getActivity());
        setupClickListeners();
        //获取热门游戏标签
        getPresenter().loadGameNames();
        //读取上次缓存
        loadSelectedGames();
    }

    /**
     * With a non-empty stored list, copies it into a fresh selectedGames and rebuilds the popup
     * and listeners; with a null or empty list, asks the presenter to refresh the normal news
     * instead.
     */
    private void loadSelectedGames() {
        //读取上次缓存
        ArrayList<GameSelectorTipBean> tips = (ArrayList<GameSelectorTipBean>) SharedPrefsUtils.getObject(getActivity(), "user_select_game");
        if (tips != null && tips.size() > 0) {
            selectedGames = new ArrayList<>();
            for (GameSelectorTipBean g : tips) {
                selectedGames.add(g);
            }
            showGameSelector(selectedGames.size(), selectedGames);
            setupClickListeners();
        } else {
            getPresenter().refreshNormalNews();
        }
    }

    /**
     * Stores the server's tips, then reads them back from storage, so selectedGames holds what
     * storage returns rather than the argument itself.
     */
    private void saveSelectedGames(ArrayList<GameSelectorTipBean> tips) {
        SharedPrefsUtils.putObject(getActivity(), "user_select_game", tips);

        ArrayList<GameSelectorTipBean> newTips = (ArrayList<GameSelectorTipBean>)
                SharedPrefsUtils.getObject(getActivity(), "user_select_game");

        selectedGames = new ArrayList<>();
        for (GameSelectorTipBean g : newTips) {
            selectedGames.add(g);
        }
        showGameSelector(selectedGames.size(), selectedGames);
        setupClickListeners();
    }

    /**
     * Maps each server item to a GameSelectorTipBean by copying icon URL, id, name, seq and
     * status, then overwrites the stored list; any order the user dragged is replaced by the
     * server order.
     */
    private void saveGameNameItems(ArrayList<NewsGameNameItemBean> newsGameNameList) {
        ArrayList<GameSelectorTipBean> gameSelectorTipBeanList = new ArrayList<GameSelectorTipBean>();

        for (NewsGameNameItemBean item : newsGameNameList) {
            GameSelectorTipBean bean = new GameSelectorTipBean();
            bean.setIcon(item.getIconUrl());
            bean.setId(item.getId());
            bean.setName(item.getName());
            bean.setSeq(item.getSeq());
            bean.setStatus(item.getStatus());
            gameSelectorTipBeanList.add(bean);
        }

        SharedPrefsUtils.putObject(getActivity(), "user_select_game", gameSelectorTipBeanList);

        ArrayList<GameSelectorTipBean> newTips = (ArrayList<GameSelectorTipBean>)
                SharedPrefsUtils.getObject(getActivity(), "user_select_game");

        selectedGames = new ArrayList<>();
        for (GameSelectorTipBean g : newTips) {
            selectedGames.add(g);
        }
        showGameSelector(selectedGames.size(), selectedGames);
        setupClickListeners();
    }

    /**
     * Must run after setupViewPager so the pager already has the new adapter when the tabs attach
     * to it.
     */
    private void bindTabLayout(ArrayList<MainPartitionBean> data, NoScrollSlidingTabLayout mTabLayout, CustomerViewPager mViewPager) {
        mTabLayout.setViewPager(mViewPager);
        TabLayoutUtils.styleSlidingTabs(mTabLayout);//自定义tab样式
    }

    /**
     * Builds one NewsMainBranchV2Fragment per partition, with the partition id under "FromFiled"
     * and its sub-partitions under "FromFiled2". Titles are collected in the same order, so for
     * three partitions, page i and tab i show the same partition.
     */
    private void setupViewPager(ArrayList<MainPartitionBean> data, CustomerViewPager mViewPager) {
        FragmentManager fragmentManager = getChildFragmentManager();
        ArrayList<Fragment> fragments = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            NewsMainBranchV2Fragment fragment = new NewsMainBranchV2Fragment();
            Bundle bundle = new Bundle();
            bundle.putInt("FromFiled",data.get(i).getId());
            bundle.putSerializable("FromFiled2", data.get(i).getSubPartitions());
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        ArrayList<String> titles = new ArrayList<>();
        for (MainPartitionBean s : data) {
            titles.add(s.getName());
        }
        // The pages of an earlier load (attached or detached) are removed for real; the pager would
        // otherwise reattach them by position instead of the new pages.
        if (mViewPager.getAdapter() instanceof TitledPagerAdapter) {
            TitledPagerAdapter old = (TitledPagerAdapter) mViewPager.getAdapter();
            FragmentTransaction removal = fragmentManager.beginTransaction();
            for (int i = 0; i < old.getCount(); i++)
                if (old.getItem(i).getFragmentManager() == fragmentManager) removal.remove(old.getItem(i));
            // Commits immediately so the old pages are gone before the new adapter is set on the
            // line below.
            removal.commitNowAllowingStateLoss();
        }
        mViewPager.setAdapter(new TitledPagerAdapter(fragmentManager, fragments, titles));
    }

    /**
     * Creates new listeners on each call, replacing the ones on rl_right_interest; they read
     * popupWindow when clicked, so they always act on the latest popup.
     */
    private void setupClickListeners() {
        View.OnClickListener onGameTagClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    if (!popupWindow.isShowing()) {
                        // Shows the popup 10px below mTextGamesSelector at popupOffsetX and flips
                        // the arrow; the dismiss listener sets the arrow back.
                        setBackgroundAlpha(0.6f);
                        // 设置弹出窗体显示的位置
                        popupWindow.showAsDropDown(mTextGamesSelector, popupOffsetX, 10);
                        // 设置向下箭头
                        ivUpDown.setRotation(180);
                    } else {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                }
            }
        };

        View.OnLongClickListener onLongClickListenerX = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Stores an empty list and reloads both fields from it, so loadSelectedGames then
                // takes its empty branch and calls refreshNormalNews without rebuilding the popup.
                SharedPrefsUtils.putObject(getActivity(), "user_select_game", new ArrayList<GameSelectorTipBean>());
                selectedGames = (ArrayList<GameSelectorTipBean>) SharedPrefsUtils.getObject(getActivity(), "user_select_game");
                allGames = (ArrayList<GameSelectorTipBean>) SharedPrefsUtils.getObject(getActivity(), "user_select_game");
                CustomToastUtils.showToast(getActivity(), "重置并全选所有游戏标签");
                loadSelectedGames();//重新加载一次
                return true;
            }
        };

        rl_right_interest.setOnClickListener(onGameTagClickListener);
        rl_right_interest.setOnLongClickListener(onLongClickListenerX);
        mAvatar.setOnClickListener(view -> {
            // A signed-in user opens the drawer of the host, which is cast to MainActivity; a
            // guest gets a confirm dialog whose button starts LoginActivity.
            if (!App.getAppContext().isGuest(getActivity(), false)) {
                ((MainActivity) getActivity()).openDrawer();
            } else {
                DialogUtils.showConfirmDialog(getActivity(), "提示",
                        "是否立即登录？", v -> {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }, "立即登录");
            }
        });
    }

    /**
     * The popup list comes from AppDataUtils.getSelectedGames, not from the parameters; the
     * dismiss check below uses the field this.selectedGames.
     */
    public void showGameSelector(int size, ArrayList<GameSelectorTipBean> selectedGames) {
        int popupWidth = DensityUtils.dp2px(getActivity(), 150);
        // 设置布局文件
        LinearLayout parent = (LinearLayout) LayoutInflater.from(
                getActivity()).inflate(R.layout.popup_play_rank_selector, null);

        popupWindow = new OverlayPopupWindow(parent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        allGames = AppDataUtils.getSelectedGames(getActivity());
        DragGameIconSelectAdapter adapter = new DragGameIconSelectAdapter(R.layout.item_gametip_select, allGames);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        // Compares the toGamesKey of the field with that of the adapter's current data. When they
        // differ, the listener posts the event and reloads the field, so a later dismiss with no
        // further drag compares equal. The stored list already holds the new order, because onMove
        // saves each step.
        popupWindow.setOnDismissListener(() -> {
            setBackgroundAlpha(1f); // 设置屏幕透明度
            ivUpDown.setRotation(360);   //设置非箭头指向上
            ArrayList<GameSelectorTipBean> adapterData = (ArrayList<GameSelectorTipBean>) adapter.getData();
            if (!AppDataUtils.toGamesKey(this.selectedGames).equals(AppDataUtils.toGamesKey(adapterData))) {
                EventBus.getDefault().post("change_games_tips");
                this.selectedGames = AppDataUtils.getSelectedGames(getActivity());
                Log.d("GameIconSelectAdapter", "EventBus post refreshListInfo--change_games_tips");
            } else Log.d("GameIconSelectAdapter", "No game tip has Changed");
        });

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size1 = new Point();
        display.getSize(size1);
        // Centres the 150dp popup horizontally; for example, a 1080px-wide screen with a 450px
        // popup gives (1080 - 450) / 2 = 315.
        popupOffsetX = (size1.x - popupWidth) / 2;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout parent2 = (RelativeLayout) LayoutInflater.from(
                getActivity()).inflate(R.layout.popupwindow_select_game_tips, null);
        SwipeRecyclerView recyGameSelect = parent2.findViewById(R.id.recy_game_select);
        recyGameSelect.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Drag support is installed on the list handed to the adapter, so the swaps in onMove
        // reorder the adapter's own data.
        enableDragSort(recyGameSelect, adapter, adapter.getData());
        recyGameSelect.setAdapter(adapter);
        parent.setOrientation(LinearLayout.VERTICAL);
        parent.addView(parent2);
    }

    private void enableDragSort(SwipeRecyclerView recyGameSelect, DragGameIconSelectAdapter adapter, List<GameSelectorTipBean> data) {
        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            //首先回调的方法 返回int表示是否监听该方向
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Grid layouts may drag in four directions and linear ones only vertically; the
                // linear manager set above applies here. With swipe flags of 0, onSwiped is never
                // called.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                } else {
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                }
            }

            //拖动选中时触发此方法
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            //移动过程中触发此方法
            //参数1：RecyclerView，参数2：拖动的ViewHolder，参数3：目标位置的ViewHolder
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // Moves the item by adjacent swaps. Going from 1 to 4 swaps (1,2), (2,3) and
                // (3,4), so the dragged item lands at 4 and items 2 to 4 shift up one place.
                if (fromPosition < toPosition) {
                    //分别把中间所有的item的位置重新交换
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(data, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(data, i, i - 1);
                    }
                }
                adapter.notifyItemMoved(fromPosition, toPosition);
                // Saves the whole order after every single step of a drag, so a dismiss in
                // mid-drag still sees the stored order.
                SharedPrefsUtils.putObject(getActivity(), "user_select_game", adapter.getData());
                return true;
            }

            //回到正常状态时触发此方法
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Clears the gray set in onSelectedChanged when the item is released.
                viewHolder.itemView.setBackgroundColor(0);
            }

            //滑动删除时触发此方法
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            //禁用长按拖拽，拖拽由长按回调手动开始
            @Override
            public boolean isLongPressDragEnabled() { //拖拽
                // Drag is started only by the long-press callback below, which also vibrates for
                // 70 ms.
                return false;
            }
        });

        recyGameSelect.addOnItemTouchListener(new RecyclerItemTouchListener(recyGameSelect) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                CustomToastUtils.showToast(getActivity(), "亲，拖拽，侬晓得伐？");
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                //长按时开始拖拽
                itemTouchHelper.startDrag(vh);
                //获取系统震动服务//震动70毫秒
                Vibrator vib = (Vibrator) getActivity().getSystemService(getActivity().VIBRATOR_SERVICE);
                vib.vibrate(70);
            }
        });

        itemTouchHelper.attachToRecyclerView(recyGameSelect);
    }

    /**
     * Does nothing for values of 1 or more; for smaller values, calls reset and resetBounds on the
     * current popup, which must not be null.
     */
    public void setBackgroundAlpha(float alpha) {
        if (!(alpha >= 1)) {
            popupWindow.reset();
            popupWindow.resetBounds();
        }
    }

    @Override
    public void showGameSelectorTips(ResponseData<ArrayList<GameSelectorTipBean>> tipsGames) {
        // A null or empty tip list is ignored, so the stored selection stays as it was.
        if (tipsGames.data != null && tipsGames.data.size() != 0) {
            saveSelectedGames(tipsGames.data);
        }
    }

    @Override
    public void showNewsBanners(ResponseData<NewsBannerListBean> data) {

    }

    @Override
    public void showGameNames(ResponseData<NewsGameNameListBean> data) {
        // Saves only when records are present, replacing the stored order with the server's.
        if (data.data != null && data.data.getRecords() != null && data.data.getRecords().size() != 0) {
            saveGameNameItems(data.data.getRecords());
        }
    }

    @Override
    public void showGuessRecords(ResponseData<ArrayList<GuessRecords>> data) {

    }

    @Override
    public void showNormalNews(ResponseData<NormalNewsListBean> data) {

    }

    @Override
    public void appendNormalNews(ResponseData<NormalNewsListBean> data) {

    }

    @Override
    public void showMainPartitions(ResponseData<ArrayList<MainPartitionBean>> data) {
        // Rebuilds the pages first, then binds the tabs; an empty or null partition list leaves
        // the current pages in place.
        if (data.data != null && data.data.size() != 0) {
            ArrayList<MainPartitionBean> data1 = data.data;
            setupViewPager(data1, mViewPager);
            bindTabLayout(data1, mTabLayout, mViewPager);
        }
    }

    @Override
    public void showHotSearchHistory(ResponseData<ArrayList<HotPlusHistorySearchItem>> data) {

    }

    @Override
    public void showNewsColumns(ResponseData<NormalNewsColumnBean> data) {

    }

    @Override
    public void appendNewsColumns(ResponseData<NormalNewsColumnBean> data) {

    }

    @Override
    protected void initInjection() {
        (buildComponent()).injectNewsFragment(this);
    }

    private void refreshAvatar() {
        // Reads the stored "user_info"; if there is none, the current image stays, and the default
        // drawable is used as placeholder and on load errors.
        UserInfo userInfo = (UserInfo) SharedPrefsUtils.getObject(getActivity(), "user_info");
        if (userInfo != null) {
            ImageLoader2.with(getActivity()).load(userInfo.getImageUrl()).placeholder(R.drawable.gerenzhongxin_touxiang).error(R.drawable.gerenzhongxin_touxiang).into(mAvatar);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister call in onDestroy, so events reach only a
        // created fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(UserInfo userInfo) {
        if (userInfo != null) {
            // The event object is only a trigger; the avatar is reloaded from the stored
            // "user_info".
            refreshAvatar();
            Log.d(NewsFragment.class.getSimpleName(), NewsFragment.class.getSimpleName() + " is refresh user avatar when get userinfo from MainActivity");
        }
    }
}
