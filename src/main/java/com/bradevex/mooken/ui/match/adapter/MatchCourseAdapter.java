/*
 * Renders a match schedule from mixed entities. Tag rows carry a date from Records. Content rows
 * show a HandicapList with both players' names and icons, the score, a status text and a nested
 * list of its handicaps bound by GameGuessListAdapter. The adapter starts with no data, so items
 * are supplied after construction through the base adapter.
 */
package com.bradevex.mooken.ui.match.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.test.HandicapList;
import com.bradevex.mooken.network.response.entities.test.Records;
import com.bradevex.mooken.ui.game.adapter.GameGuessListAdapter;
import com.me.multi_image_selector.ImageLoader2;

/**
 * Each item's class must match its type: a TAG_TYPE item must be a Records and a CONTENT_TYPE item
 * a HandicapList, because binding casts according to the view type.
 */
public class MatchCourseAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TAG_TYPE = 0;
    public static final int CONTENT_TYPE = 1;
    /**
     * A player icon URL is this prefix, then the player's getImgurl value, then IMAGE_URL_SUFFIX;
     * for example, an image name "a" yields the prefix followed by "a.png".
     */
    public static final String IMAGE_URL_PREFIX = "http://fdfs.example/img/20180817/";
    public static final String IMAGE_URL_SUFFIX = ".png";

    public MatchCourseAdapter(){
        super(null);
        addItemType(TAG_TYPE,R.layout.item_game_course_tag);
        addItemType(CONTENT_TYPE,R.layout.item_game_course_content);
    }

    protected void convertEntry(BaseViewHolder holder, MultiItemEntity entity) {
        switch (holder.getItemViewType()){
            case TAG_TYPE:
                Records records = (Records) entity;
                holder.setText(R.id.tv_game_detail_tag,records.getDate());
                break;
            case CONTENT_TYPE:
                HandicapList h = (HandicapList) entity;
                // Status 1 shows the in-progress text, and every other status value shows the same
                // fixed text. The league label is the same constant for every row.
                holder.setText(R.id.tv_game_detail_team_1,h.getLeftPlayer().getName())
                        .setText(R.id.tv_game_detail_team_2,h.getRightPlayer().getName())
                        .setText(R.id.tv_game_detail_team_score_1,h.getScore())
                        .setText(R.id.tv_game_detail_status,h.getStatues() == 1 ? "比赛中，截止竞猜":"1小时")
                        .setText(R.id.tv_game_detail_time,h.getDate())
                        .setText(R.id.tv_league_name,"BO 3");
                ImageView img1 = holder.getView(R.id.img_game_detail_team_1);
                ImageView img2 = holder.getView(R.id.img_game_detail_team_2);
                // The placeholder drawable is shown in each icon view while its image loads.
                ImageLoader2.with(mContext).load(IMAGE_URL_PREFIX+h.getLeftPlayer().getImgurl() + IMAGE_URL_SUFFIX).placeholder(R.drawable.zhijiaoqianse).into(img1);
                ImageLoader2.with(mContext).load(IMAGE_URL_PREFIX+h.getRightPlayer().getImgurl() + IMAGE_URL_SUFFIX).placeholder(R.drawable.zhijiaoqianse).into(img2);
                RecyclerView rv = holder.getView(R.id.recy_match_bighandicap_detail);
                rv.setFocusable(false);
                rv.setFocusableInTouchMode(false);
                rv.setLayoutManager(new LinearLayoutManager(mContext));
                // A new layout manager and child adapter are created on every bind, so a recycled
                // row shows this entry's handicaps.
                rv.setAdapter(new GameGuessListAdapter(R.layout.item_game_detail_team_data,h.getHandicaps()));
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        convertEntry(helper,item);
    }
}
