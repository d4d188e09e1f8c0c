/*
 * List adapter that shows each GameSelectorTipBean's name and icon with its selection checkbox
 * hidden, so its rows only display data. It keeps its own reference to the list it was built with,
 * and countSelected reads that list while filterTips compares against it.
 */
package com.bradevex.mooken.ui.news.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.newsdom.GameSelectorTipBean;
import com.bradevex.mooken.utils.AppDataUtils;
import com.me.multi_image_selector.ImageLoader2;

import java.util.ArrayList;

public class DragGameIconSelectAdapter extends BaseQuickAdapter<GameSelectorTipBean, BaseViewHolder> implements GameSelectorTipFilter {
    private ArrayList<GameSelectorTipBean> items;

    public DragGameIconSelectAdapter(int layoutResId, @Nullable ArrayList<GameSelectorTipBean> data) {
        super(layoutResId, data);
        this.items = data;
    }

    /**
     * Counts entries whose status is 1; for statuses [1, 0, 1] it returns 2.
     */
    public int countSelected(){
        int sum = 0;
        for (GameSelectorTipBean item : items) {
            if (item.getStatus()==1){
                sum++;
            }
        }
        return sum;
    }

    @Override
    protected void convert(BaseViewHolder helper, GameSelectorTipBean item) {
        helper.setText(R.id.tv_game_name, item.getName());
        ImageView iv = helper.getView(R.id.iv_game_icon);
        ImageLoader2.with(mContext).load(item.getIcon()).into(iv);
        CheckBox cb = helper.getView(R.id.cb_game_selector);
        cb.setVisibility(View.GONE);
    }

    @Override
    public ArrayList<GameSelectorTipBean> filterTips(ArrayList<GameSelectorTipBean> dataSource) {
        // Compares the two lists by their JSON form: if they differ, the adapter's list is
        // returned, and if they match, the caller's list comes back.
        return !AppDataUtils.toJson(dataSource).equals(AppDataUtils.toJson(items))?items:dataSource;
    }
}
