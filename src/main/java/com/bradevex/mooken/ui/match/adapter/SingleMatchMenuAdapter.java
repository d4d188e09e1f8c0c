/*
 * Binds each entry of the match home menu grid as a label and an icon and turns a tap into an
 * activity start chosen by the row's adapter position; each screen it opens gets matchType as the
 * "extra_data" extra. Which position leads where depends on showLiveMenu, so the entry list has to
 * be ordered to match that mapping.
 */
package com.bradevex.mooken.ui.match.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.MatchMenuItem;
import com.bradevex.mooken.ui.match.activity.GameMatchListActivity;
import com.bradevex.mooken.ui.match.activity.HotTeamActivity;
import com.bradevex.mooken.ui.match.activity.MatchLiveActivity;

import java.util.ArrayList;

public class   SingleMatchMenuAdapter extends BaseQuickAdapter {
    /**
     * When true, position 1 opens the live screen and position 2 the hot team screen; when false,
     * the hot team screen moves up to position 1.
     */
    private boolean showLiveMenu = false;
    private final int matchType;
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        convertItem(baseViewHolder,(MatchMenuItem) o);
    }

    public SingleMatchMenuAdapter(int layoutResId, @Nullable ArrayList<MatchMenuItem> data, int matchType, boolean showLive) {
        super(layoutResId, data);
        this.matchType = matchType;
        this.showLiveMenu = showLive;
    }

    protected void convertItem(BaseViewHolder helper, MatchMenuItem item) {
        helper.setText(R.id.tv_single_game_menu,item.name);

        ImageView imageView = helper.getView(R.id.iv_menu_icon);
        // imageUrl holds a drawable resource id as decimal text; Integer.valueOf throws
        // NumberFormatException for any other text.
        imageView.setBackgroundResource(Integer.valueOf(item.imageUrl));

        helper.itemView.setOnClickListener(v -> {

            // The position is read at tap time rather than bind time, so it follows later moves of
            // the row; positions past the mapped ones do nothing.
            if(helper.getAdapterPosition() == 0){
                //所有赛事
                Intent intent = new Intent(mContext, GameMatchListActivity.class);
                intent.putExtra("extra_data",matchType);
                mContext.startActivity(intent);
            }
            if(showLiveMenu){
                if(helper.getAdapterPosition() == 1){
                    //直播跳转
                    Intent intent = new Intent(mContext, MatchLiveActivity.class);
                    intent.putExtra("extra_data",matchType);
                    mContext.startActivity(intent);
                }
                if(helper.getAdapterPosition() ==2){
                    //热门赛事
                    Intent intent = new Intent(mContext, HotTeamActivity.class);
                    intent.putExtra("extra_data",matchType);
                    mContext.startActivity(intent);
                }
            }else{
                if(helper.getAdapterPosition() == 1){
                    //热门赛事
                    Intent intent = new Intent(mContext, HotTeamActivity.class);
                    intent.putExtra("extra_data",matchType);
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
