/*
 * Shows the teams of one hot district as rows of name and icon, and opens the team's detail page
 * in a web view on tap. HotTeamAdapter creates one of these for each district list row, so its
 * data is that district's team list.
 */
package com.bradevex.mooken.ui.match.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.DistrictTeamBean;
import com.bradevex.mooken.network.response.entities.ShareEntity;
import com.bradevex.mooken.ui.web.WebViewX5Activity;
import com.me.multi_image_selector.ImageLoader2;

import java.util.ArrayList;

/**
 * Describe: 热门分区中的战队列表
 */
public class HotDistrictTeamAdapter extends BaseQuickAdapter<DistrictTeamBean, BaseViewHolder> {

    public HotDistrictTeamAdapter(int layoutResId, @Nullable ArrayList<DistrictTeamBean> data) {
        super(layoutResId, data);
    }

    protected void convertTeam(BaseViewHolder holder, DistrictTeamBean team) {
        holder.setText(R.id.tv_join_team, team.getTeamName());
        ImageView img = holder.getView(R.id.iv_join_team);
        ImageLoader2.with(mContext).load(team.getIconUrl()).into(img);
        // The click builds a ShareEntity from the team's numeric id as a string, a fixed title and
        // the team's static URL, then hands it to startMatchTeamDetail.
        holder.itemView.setOnClickListener(v -> {
            ShareEntity shareEntity = new ShareEntity();
            shareEntity.id = String.valueOf(team.getId());
            shareEntity.title = "战队信息";
            shareEntity.url = team.getStaticUrl();
            WebViewX5Activity.startMatchTeamDetail(mContext, shareEntity);
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, DistrictTeamBean item) {
        convertTeam(helper, item);
    }
}
