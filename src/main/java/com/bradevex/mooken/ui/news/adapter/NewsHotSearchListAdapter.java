/*
 * Adapter for the search screen list: type 1 rows are section titles and type 2 rows are keywords.
 * A title whose text equals the history label shows a delete icon; after confirmation, it saves an
 * empty list under news_search_key_words and asks the callback to reload keywords. Tapping a
 * keyword fills the search box, opens NewsSearchResultsListActivity with that keyword, stores it
 * through AppDataUtils and refreshes through the same callback. setSearchCallBack must be called
 * before either click, and a keyword tap does nothing until setSearchEditText has supplied the
 * box.
 */
package com.bradevex.mooken.ui.news.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.newsdom.EditInputSearchCallBack;
import com.bradevex.mooken.network.response.entities.newsdom.HotPlusHistorySearchItem;
import com.bradevex.mooken.ui.news.activity.NewsSearchResultsListActivity;
import com.bradevex.mooken.utils.AppDataUtils;
import com.bradevex.mooken.utils.CustomToastUtils;
import com.bradevex.mooken.utils.DialogUtils;
import com.bradevex.mooken.utils.SharedPrefsUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsHotSearchListAdapter extends BaseMultiItemQuickAdapter<HotPlusHistorySearchItem, BaseViewHolder> {
    private View.OnClickListener clearHistoryListener;
    private EditText searchEditText;
    private EditInputSearchCallBack searchCallBack;

    public NewsHotSearchListAdapter(List<HotPlusHistorySearchItem> data) {
        super(data);
        addItemType(1, R.layout.item_hot_search_title);
        addItemType(2, R.layout.item_hot_search);
        // This listener is built once per adapter and reused by every title row's delete icon
        // through clearHistoryListener.
        View.OnClickListener positiveListener = v -> {
            SharedPrefsUtils.putObject(mContext,"news_search_key_words", new ArrayList<String>());
            CustomToastUtils.showToast(mContext,"本地搜索历史已清除");
            searchCallBack.refreshSearchKeyWords();//刷新历史搜索记录
        };
        clearHistoryListener = v -> {
            DialogUtils.showConfirmDialog(mContext,"您的历史搜索记录将被清除",positiveListener,"确认清除");
        };
    }

    public void setSearchEditText(EditText mToolbarSearchEditText) {
        this.searchEditText = mToolbarSearchEditText;
    }
    public void setSearchCallBack(EditInputSearchCallBack cb){
        this.searchCallBack=cb;
    }
    @Override
    protected void convert(BaseViewHolder helper, HotPlusHistorySearchItem item) {
        switch (helper.getItemViewType()){
            case 1:
                //热门搜索,历史搜索
                helper.setText(R.id.tv_hot_search_item,item.getKeyWord());
                ImageView iv_delete_history_keyWords = helper.getView(R.id.iv_delete);
                // Only the title whose keyword matches this literal gets the icon; every other
                // title hides it, which also clears an icon left visible on a recycled view.
                if (item.getKeyWord().equals("历史搜索")){
                    iv_delete_history_keyWords.setVisibility(View.VISIBLE);
                    iv_delete_history_keyWords.setOnClickListener(clearHistoryListener);
                }else {
                    iv_delete_history_keyWords.setVisibility(View.GONE);
                }
                break;
            case 2:
                helper.setText(R.id.tv_hot_search_item,item.getKeyWord());
                helper.itemView.setOnClickListener(v -> {
                    if (searchEditText!=null){
                        searchEditText.setText(item.keyWord);
                        // The cursor is placed after the inserted keyword, so a 5-character
                        // keyword puts it at index 5.
                        searchEditText.setSelection(item.keyWord.length());
                        //触发搜索操作
                        Intent resultsIntent = new Intent(mContext, NewsSearchResultsListActivity.class);
                        resultsIntent.putExtra("extra_data",item.getKeyWord());
                        mContext.startActivity(resultsIntent);
                        // The keyword is stored and the callback is asked to reload keywords, so
                        // the history section can include the new entry.
                        AppDataUtils.saveSearchKeyWord(item.getKeyWord());//存储搜索记录
                        searchCallBack.refreshSearchKeyWords();
                    }
                });
                break;
        }
    }
}
