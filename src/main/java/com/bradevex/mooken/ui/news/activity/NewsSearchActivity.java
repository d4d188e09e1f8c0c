/*
 * Search screen with a grid of keywords under a search box. Pressing the keyboard's search action
 * saves the text and opens NewsSearchResultsListActivity with it. initData installs an empty
 * adapter and asks the presenter for data. showHotSearchHistory marks the returned hot words as
 * type 2, caches them in hotSearchList, and builds the grid through buildSearchItems.
 * buildSearchItems puts stored history, then hot words, each under a full-width header, and
 * installs a GridLayoutManager whose span sizes are computed from that same list. After each
 * search, refreshSearchKeyWords rebuilds the grid from the saved history and the cached hot words.
 */
package com.bradevex.mooken.ui.news.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bradevex.mooken.R;
import com.bradevex.mooken.base.IViewActivity;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.GuessRecords;
import com.bradevex.mooken.network.response.entities.NewsBannerListBean;
import com.bradevex.mooken.network.response.entities.NewsGameNameListBean;
import com.bradevex.mooken.network.response.entities.NormalNewsColumnBean;
import com.bradevex.mooken.network.response.entities.newsdom.EditInputSearchCallBack;
import com.bradevex.mooken.network.response.entities.newsdom.GameSelectorTipBean;
import com.bradevex.mooken.network.response.entities.newsdom.HotPlusHistorySearchItem;
import com.bradevex.mooken.network.response.entities.newsdom.MainPartitionBean;
import com.bradevex.mooken.network.response.entities.newsdom.NormalNewsListBean;
import com.bradevex.mooken.ui.news.adapter.NewsHotSearchListAdapter;
import com.bradevex.mooken.ui.news.contract.NormalNewsContract;
import com.bradevex.mooken.ui.news.presenter.NewsPresenter;
import com.bradevex.mooken.utils.AppDataUtils;
import com.bradevex.mooken.utils.StatusBarUtils;

import java.util.ArrayList;

/**
 * @Description: 新闻搜索
 */
public class NewsSearchActivity extends IViewActivity<NewsPresenter> implements EditInputSearchCallBack, NormalNewsContract.NormalNewsView {

    @BindView(R.id.recy_hot_history_search)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_news_search_cancel)
    TextView cancelText;
    @BindView(R.id.et_news_search)
    EditText mEditText;


    /**
     * Holds the last non-empty hot-word list received. It is null until then and is reused each
     * time a search rebuilds the grid.
     */
    ArrayList<HotPlusHistorySearchItem> hotSearchList;
    /**
     * Created once in setupRecyclerView. Later updates swap its data with setNewData instead of
     * creating a new adapter.
     */
    NewsHotSearchListAdapter searchAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_search;
    }

    @Override
    protected void initInjection() {
        buildComponent().inject(this);
    }

    @Override
    protected void initData() {
        StatusBarUtils.initStatusBar(this);
        setupRecyclerView(new ArrayList<>());
        // Cancel just closes this screen. Nothing typed is saved.
        cancelText.setOnClickListener(v -> {
            finish();
        });

        mEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is handled. Returning false for any other action
            // leaves it to the default handling, and returning true consumes the search.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The text is saved as typed, and the grid is rebuilt so the new history entry
                // shows at once. It is then passed as "extra_data", which the results screen uses
                // as both keyword and title.
                String searchStr = mEditText.getText().toString();
                AppDataUtils.saveSearchHistory(searchStr);
                refreshSearchKeyWords();
                Intent intent = new Intent(this, NewsSearchResultsListActivity.class);
                intent.putExtra("extra_data", searchStr);
                startActivity(intent);
                return true;
            }
            return false;
        });

        // showGuessRecords is empty here, so the grid is filled only when showHotSearchHistory
        // runs.
        getPresenter().loadGuessRecords();
    }

    private void setupRecyclerView(ArrayList<HotPlusHistorySearchItem> list) {
        // The adapter gets the search box and this activity as its EditInputSearchCallBack, which
        // links keyword taps back to the box and to refreshSearchKeyWords.
        searchAdapter = new NewsHotSearchListAdapter(list);
        searchAdapter.setSearchEditText(mEditText);
        searchAdapter.setSearchCallBack(this);
        mRecyclerView.setAdapter(searchAdapter);
        // The decoration is added here and nowhere else, so rebuilding the data does not stack
        // extra spacing.
        mRecyclerView.addItemDecoration(new ItemSpacingDecoration(10));
    }

    private GridLayoutManager createSpanLayoutManager(ArrayList<HotPlusHistorySearchItem> items) {
        // The grid has 8 spans per row. Type 1 headers take all 8, so each header gets a row of
        // its own. Keywords take a width based on their length: 2 to 4 characters take 2 spans, so
        // four fit per row; 5 to 11 take 3; 12 to 14 take 4; 15 or more take 5; 0 or 1 take 1. For
        // example, a 7-character word takes 3 spans.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 8);

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The lookup reads the list captured when the manager was built, so it must match
                // the adapter's data position for position, and keyWord must be non-null.
                int length = items.get(position).keyWord.length();
                if (items.get(position).type == 1) {
                    return 8;
                }
                if (1 < length && length < 5) {
                    return 2;
                } else if (4 < length && length < 12) {
                    return 3;
                } else if (11 < length && length < 15) {
                    return 4;
                } else if (14 < length) {
                    return 5;
                } else {
                    return 1;
                }
            }
        });

        return gridLayoutManager;
    }

    /**
     * Adds a fixed gap around each item. The value is used directly as a Rect offset, so it is in
     * pixels; 10 gives 10 px.
     */
    public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        private int margin;

        public ItemSpacingDecoration(int margin) {
            this.margin = margin;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = margin;
            outRect.right = margin;
            outRect.bottom = margin;
            // Top margin only for the first item
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = margin;
            } else {
                outRect.top = 0;
            }
        }
    }

    @Override
    public void showNormalNews(ResponseData<NormalNewsListBean> responseData) {

    }

    @Override
    public void appendNormalNews(ResponseData<NormalNewsListBean> responseData) {

    }

    @Override
    public void showMainPartitions(ResponseData<ArrayList<MainPartitionBean>> responseData) {

    }

    @Override
    public void showHotSearchHistory(ResponseData<ArrayList<HotPlusHistorySearchItem>> responseData) {
        // With a non-empty response, the cache becomes the response's own list. The type-2 mark is
        // therefore set on the same objects that are shown.
        if (responseData.data != null && responseData.data.size() > 0) {
            hotSearchList = new ArrayList<>();
            hotSearchList = responseData.data;
            for (HotPlusHistorySearchItem hotSearchItem : hotSearchList) {
                hotSearchItem.type = 2;
            }
            searchAdapter.setNewData(buildSearchItems(hotSearchList));
        } else {
            // For an empty or null response the grid shows history only. hotSearchList keeps any
            // earlier value for the next rebuild.
            searchAdapter.setNewData(buildSearchItems(responseData.data));
        }
    }

    @Override
    public void showNewsColumns(ResponseData<NormalNewsColumnBean> responseData) {

    }

    @Override
    public void appendNewsColumns(ResponseData<NormalNewsColumnBean> responseData) {

    }

    @Override
    public void showGameSelectorTips(ResponseData<ArrayList<GameSelectorTipBean>> responseData) {

    }

    @Override
    public void showNewsBanners(ResponseData<NewsBannerListBean> responseData) {

    }

    @Override
    public void showGameNames(ResponseData<NewsGameNameListBean> responseData) {

    }

    @Override
    public void showGuessRecords(ResponseData<ArrayList<GuessRecords>> responseData) {

    }

    /**
     * Builds the list as history header, history items, hot header, hot items. Each header appears
     * only when its section is non-empty, so two empty sources give an empty list. For example, 2
     * history items and 3 hot words give 7 entries with full-width headers at positions 0 and 3.
     * The list's span layout manager is installed on the RecyclerView before the list is returned.
     */
    private ArrayList<HotPlusHistorySearchItem> buildSearchItems(ArrayList<HotPlusHistorySearchItem> hotWordItems) {
        ArrayList<HotPlusHistorySearchItem> trimmedItems = new ArrayList<HotPlusHistorySearchItem>();
        //获取历史点击词
        ArrayList<HotPlusHistorySearchItem> recentHistoryItems = AppDataUtils.getSearchHistory(2);
        if (recentHistoryItems != null && recentHistoryItems.size() > 0) {
            HotPlusHistorySearchItem historyPlus = new HotPlusHistorySearchItem();
            // The label becomes the header text, and type 1 makes the span lookup give it all 8
            // columns.
            historyPlus.setKeyWord("历史搜索");
            historyPlus.type = 1;
            trimmedItems.add(historyPlus);
            trimmedItems.addAll(recentHistoryItems);
        }
        if (hotWordItems != null && hotWordItems.size() > 0) {
            HotPlusHistorySearchItem hotPlus = new HotPlusHistorySearchItem();
            hotPlus.setKeyWord("热门搜索");
            hotPlus.type = 1;
            trimmedItems.add(hotPlus);
            trimmedItems.addAll(hotWordItems);
        }
        GridLayoutManager gridLayoutManager = createSpanLayoutManager(trimmedItems);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        return trimmedItems;
    }

    private ArrayList<HotPlusHistorySearchItem> trimHistory(ArrayList<HotPlusHistorySearchItem> oldItems, ArrayList<HotPlusHistorySearchItem> hotSearchList, ArrayList<HotPlusHistorySearchItem> newItems) {

        ArrayList<HotPlusHistorySearchItem> trimmedItems = new ArrayList<HotPlusHistorySearchItem>();
        int hasMoreThanTen = 0;
        for (int i = 0; i < newItems.size(); i++) {
            if (newItems.get(i).getItemType() == 1) {
                hasMoreThanTen++;
            }
        }
        if (newItems.size() == 2 && hasMoreThanTen == 2) {
            newItems.clear();
        } else {
            if (oldItems != null && oldItems.size() <= 0) {
            }
            if (hotSearchList == null || hotSearchList.size() <= 0) {
                if (newItems.size() == 2 && hasMoreThanTen == 2) {
                    newItems.clear();
                } else {
                    newItems.remove(newItems.size() - 1);
                }
            }
        }
        return trimmedItems;
    }

    /**
     * This overload taking hot words is left empty. Only the no-argument form rebuilds the grid.
     */
    @Override
    public void refreshSearchKeyWords(ArrayList<HotPlusHistorySearchItem> hotWords) {

    }

    @Override
    public void refreshSearchKeyWords() {
        // Reuses the cached hot words and rereads stored history, so a search saved just before
        // shows up. The hot section is left out if no hot words were ever received.
        ArrayList<HotPlusHistorySearchItem> hotWordItems = hotSearchList;
        ArrayList<HotPlusHistorySearchItem> historyWordItems = buildSearchItems(hotWordItems);
        GridLayoutManager gridLayoutManager = createSpanLayoutManager(historyWordItems);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        searchAdapter.setNewData(historyWordItems);
    }
}
