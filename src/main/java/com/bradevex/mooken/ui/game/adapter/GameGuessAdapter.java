/*
 * Binds match rows from HandicapList items. Each row shows the player names, score, status text,
 * date and both player logos, and then an inner RecyclerView lists that match's handicaps through
 * GameGuessListAdapter. It fills the same view ids as the match rows of GameCourseAdapter, but in
 * a single-type list.
 */
package com.bradevex.mooken.ui.game.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.test.HandicapList;
import com.me.multi_image_selector.ImageLoader2;

import java.util.List;

public class GameGuessAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertHandicap(helper,(HandicapList) item);

    }

    public GameGuessAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }
    protected void convertHandicap (BaseViewHolder helper, HandicapList item){
        helper
                .setText(R.id.tv_game_detail_team_1,item.getLeftPlayer().getName())
                .setText(R.id.tv_game_detail_team_2,item.getRightPlayer().getName())
                .setText(R.id.tv_game_detail_team_score_1,item.getScore())
                .setText(R.id.tv_game_detail_status,item.getStatues()==1?"比赛中，截止竞猜":"1小时")
                .setText(R.id.tv_game_detail_time,item.getDate());
        ImageView v_team_1 = helper.getView(R.id.img_game_detail_team_1);
        ImageView v_team_2 = helper.getView(R.id.img_game_detail_team_2);
        // Each logo URL is the base path, the player's image name and ".png"; the placeholder
        // shows until the image loads.
        ImageLoader2.with(mContext)
                .load("http://fdfs.image-host.example/img/20180817/" + item.getLeftPlayer().getImgurl() + ".png")/*地址*/
                .placeholder(R.drawable.zhijiaoqianse)/*占位图*/
                .into(v_team_1);/*target*/
        ImageLoader2.with(mContext)
                .load("http://fdfs.image-host.example/img/20180817/" + item.getRightPlayer().getImgurl() + ".png" )/*地址*/
                .placeholder(R.drawable.zhijiaoqianse)/*占位图*/
                .into(v_team_2);/*target*/
        // Logs the left player's logo URL at error level on every bind, using the base adapter's
        // TAG.
        Log.e(TAG, "convert: http://fdfs.image-host.example/img/20180817/" + item.getLeftPlayer().getImgurl() + ".png");
        RecyclerView recyclerView = helper.getView(R.id.recy_match_bighandicap_detail);
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The inner layout manager and adapter are rebuilt on each bind, so a recycled row lists
        // only its own match's handicaps.
        BaseQuickAdapter adapter =new GameGuessListAdapter(R.layout.item_game_detail_team_data,item.getHandicaps());
        recyclerView.setAdapter(adapter);
    }
}
