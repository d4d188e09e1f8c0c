/*
 * Binds a mixed list of date tag rows and match rows. Each row's view type picks its layout. Tag
 * rows show a Records date. Match rows show a HandicapList's player names, score, status, date and
 * player logos, and then fill an inner RecyclerView with that match's handicaps through
 * GameGuessListAdapter. The adapter is created with no data list, so items are supplied later
 * through the base adapter.
 */
package com.bradevex.mooken.ui.game.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.test.HandicapList;
import com.bradevex.mooken.network.response.entities.test.Records;
import com.me.multi_image_selector.ImageLoader2;

public class GameCourseAdapter extends BaseMultiItemQuickAdapter{
    public static final int TYPE_TAG =0;
    public static final int TYPE_CONTENT=1;
    /**
     * A logo URL is this base, then the player's image name, then IMAGE_SUFFIX, so image name
     * "abc" ends in "abc.png".
     */
    public static final String IMAGE_BASE_URL="http://fdfs.image-host.example/img/20180817/";
    public static final String IMAGE_SUFFIX=".png";

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertItem(helper,(MultiItemEntity) item);

    }
    public GameCourseAdapter() {
        super(null);
        addItemType(TYPE_TAG, R.layout.item_game_course_tag);
        addItemType(TYPE_CONTENT, R.layout.item_game_course_content);
    }
    protected void convertItem(BaseViewHolder helper, MultiItemEntity item){
        // The view type comes from the item's type, so a TYPE_TAG item must be a Records and a
        // TYPE_CONTENT item a HandicapList, or the cast fails.
        switch (helper.getItemViewType()){
            case TYPE_TAG:
                Records tag_item= (Records) item;
                helper.setText(R.id.tv_game_detail_tag,tag_item.getDate());
                break;
            case TYPE_CONTENT:
                HandicapList content_item= (HandicapList) item;
                helper
                        .setText(R.id.tv_game_detail_team_1,content_item.getLeftPlayer().getName())
                        .setText(R.id.tv_game_detail_team_2,content_item.getRightPlayer().getName())
                        .setText(R.id.tv_game_detail_team_score_1,content_item.getScore())
                        .setText(R.id.tv_game_detail_status,content_item.getStatues()==1?"比赛中，截止竞猜":"1小时")
                        .setText(R.id.tv_game_detail_time,content_item.getDate());
                ImageView v_team_1 = helper.getView(R.id.img_game_detail_team_1);
                ImageView v_team_2 = helper.getView(R.id.img_game_detail_team_2);
                ImageLoader2.with(mContext)
                        .load(IMAGE_BASE_URL + content_item.getLeftPlayer().getImgurl() + IMAGE_SUFFIX)/*地址*/
                        .placeholder(R.drawable.zhijiaoqianse)/*占位图*/
                        .into(v_team_1);/*target*/

                ImageLoader2.with(mContext)
                        .load(IMAGE_BASE_URL + content_item.getRightPlayer().getImgurl() + IMAGE_SUFFIX)/*地址*/
                        .placeholder(R.drawable.zhijiaoqianse)/*占位图*/
                        .into(v_team_2);/*target*/
                RecyclerView recyclerView = helper.getView(R.id.recy_match_bighandicap_detail);
                // The inner list is made non-focusable so it does not take focus from the outer
                // list when a row is bound.
                recyclerView.setFocusable(false);
                recyclerView.setFocusableInTouchMode(false);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                // A new layout manager and inner adapter are set on every bind, so a recycled row
                // shows only the handicaps of the match now bound to it.
                BaseQuickAdapter adapter =new GameGuessListAdapter(R.layout.item_game_detail_team_data,content_item.getHandicaps());
                recyclerView.setAdapter(adapter);
                break;
            default:
        }
    }
}
