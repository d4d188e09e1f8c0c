/*
 * Shows the teams taking part in a match as rows with an icon and a name. Tapping a row opens that
 * team's detail page in a web view.
 */
package com.bradevex.mooken.ui.match.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.ShareEntity;
import com.bradevex.mooken.network.response.entities.matchdom.SingleTeamBean;
import com.bradevex.mooken.ui.web.WebViewX5Activity;
import com.me.multi_image_selector.ImageLoader2;

import java.util.List;

/**
 * Describe: 参赛战队列表
 */
public class JoinTeamAdapter extends BaseQuickAdapter<SingleTeamBean, BaseViewHolder> {


    public JoinTeamAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void convertTeam(BaseViewHolder holder, SingleTeamBean team) {
        ImageView img = holder.getView(R.id.iv_join_team);
        ImageLoader2.with(mContext).load(team.getIconUrl()).into(img);
        holder.setText(R.id.tv_join_team, team.getTeamName());
        // The same ShareEntity is built as in the district team list, except that the id comes
        // from getTeamId.
        holder.itemView.setOnClickListener(v -> {
            ShareEntity shareEntity = new ShareEntity();
            shareEntity.title = "战队信息";
            shareEntity.id = String.valueOf(team.getTeamId());
            shareEntity.url = team.getStaticUrl();
            WebViewX5Activity.startMatchTeamDetail(mContext, shareEntity);
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleTeamBean item) {
        convertTeam(helper, item);
    }
}
