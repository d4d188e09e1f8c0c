/*
 * Binds a game list whose first row is a header and whose other rows are content rows. The header
 * registers a child click on its month container. Each content row shows a banner picked by its
 * position from a fixed two-image array.
 */
package com.bradevex.mooken.ui.game.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.R;

import java.util.List;

public class GameListAdapter extends BaseMultiItemQuickAdapter{

    public static final int TYPE_HEADER = 0;//头部
    public static final int TYPE_CONTENT = 1;//内容

    private int defaultSpan = 8;

    private int[] BANNER_IMAGES = {
            R.drawable.banner_22,
            R.drawable.banner_33,
    };


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertItem(helper, (MultiItemEntity) item);

    }



    public GameListAdapter(List data) {
        super(data);
        addItemType(TYPE_HEADER, R.layout.item_game_header);
        addItemType(TYPE_CONTENT, R.layout.item_game_content);
    }
    protected void convertItem(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_HEADER:
                helper.addOnClickListener(R.id.fl_game_month_container);
                break;
            case TYPE_CONTENT:
                // The header sits at position 0, so content at position 1 takes banner_22 and
                // position 2 takes banner_33; this needs at most two content rows, placed right
                // after the header.
                int imgId = BANNER_IMAGES[helper.getAdapterPosition() - 1];
                helper.setImageResource(R.id.img_game_content,imgId);
                break;
        }
    }
}
