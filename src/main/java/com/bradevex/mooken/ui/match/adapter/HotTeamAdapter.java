/*
 * Lists hot team districts as a flat sequence of two row kinds, chosen by each item's getItemType.
 * Type 1 is a header showing the district group name, and type 2 holds a nested three-column grid
 * of that district's teams. Headers and grids are separate items in the data list, so the order of
 * the items decides which header sits above which grid.
 */
package com.bradevex.mooken.ui.match.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.HotJoinTeamDistrict;

import java.util.ArrayList;

/**
 * Describe: 热门组队的分区
 */
public class HotTeamAdapter extends BaseMultiItemQuickAdapter<HotJoinTeamDistrict, BaseViewHolder> {

    public HotTeamAdapter(ArrayList<HotJoinTeamDistrict> data) {
        super(data);
        addItemType(1, R.layout.item_hot_district_team_title);
        addItemType(2, R.layout.item_hot_district_team_list);
    }

    protected void convertDistrict(BaseViewHolder holder, HotJoinTeamDistrict team) {
        // Switches on the item's own type rather than the holder's view type; any type other than
        // 1 or 2 binds nothing.
        switch (team.getItemType()) {
            case 1:
                holder.setText(R.id.tv_district_name, team.getTeamGroup());
                ImageView icon = holder.getView(R.id.iv_district_icon);
                break;
            case 2:
                RecyclerView recyclerView = holder.getView(R.id.recy_district_hot_team);
                // A new grid layout manager and a new child adapter are created on every bind, so
                // a recycled row always shows the district it is currently bound to.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                HotDistrictTeamAdapter districtAdapter = new HotDistrictTeamAdapter(R.layout.item_join_team, team.getGameTeamList());
                recyclerView.setAdapter(districtAdapter);
                recyclerView.clearFocus();
                break;
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, HotJoinTeamDistrict item) {
        convertDistrict(helper, item);
    }
}
