/*
 * Adapter for news column rows: each row shows a banner, a name and an unread marker, and opens
 * NewsListActivity when tapped. Read state is kept in NewsColumnCache, keyed by column id and most
 * recent update time: binding checks whether the column was clicked at that time, and a tap
 * records the click and hides the marker. The sourceType set beforehand is passed on as an extra,
 * together with the column's id and name.
 */
package com.bradevex.mooken.ui.news.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.newsdom.NormalNewsColumnItem;
import com.bradevex.mooken.ui.news.activity.NewsListActivity;
import com.bradevex.mooken.utils.NewsColumnCache;
import com.me.multi_image_selector.ImageLoader2;

import java.util.List;

public class NormalNewsColumnListAdapter extends BaseMultiItemQuickAdapter<NormalNewsColumnItem, BaseViewHolder> {
    private int sourceType;

    public NormalNewsColumnListAdapter(List<NormalNewsColumnItem> data) {
        super(data);
        addItemType(1, R.layout.item_news_column);
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    protected void convert(BaseViewHolder helper, NormalNewsColumnItem item) {
        switch (helper.getItemViewType()){
            case 1:
                //该栏目已读时隐藏未读标记
                if (NewsColumnCache.isColumnClicked(item.getId(),item.getRecentlyUpdateTime())) {
                    helper.setVisible(R.id.tv_news_column_unread_counts, false);
                } else {
                    helper.setVisible(R.id.tv_news_column_unread_counts, true);
                }
                //栏目banner栏目头像
                ImageView iv = helper.getView(R.id.iv_game_banner);
                ImageLoader2.with(mContext).load(item.getImageUrl()).into(iv);
                //设置栏目名称
                helper.setText(R.id.tv_news_column_name, item.getName());
                //未读标记文字置空
                helper.setText(R.id.tv_news_column_unread_counts, "");
                //记录该栏目的更新时间
                NewsColumnCache.markColumnUpdated(item.getId(),item.getRecentlyUpdateTime());
                break;
        }
        // The click listener is attached outside the switch, so it applies to every view type.
        helper.itemView.setOnClickListener(v -> {
            NewsColumnCache.recordColumnClick(item.getId(),item.getRecentlyUpdateTime());
            Intent intent = new Intent(mContext, NewsListActivity.class);
            intent.putExtra("extra_data",item.getName());
            intent.putExtra("FromFiled",item.getId());
            // sourceType is 0 if setSourceType was never called.
            intent.putExtra("FromFiled2",sourceType);
            helper.setVisible(R.id.tv_news_column_unread_counts, false);//进入列表后隐藏未读标记

            mContext.startActivity(intent);
        });
    }
}
