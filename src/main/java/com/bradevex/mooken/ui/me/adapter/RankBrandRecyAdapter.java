/*
 * Binds a ranking list with two row kinds: type 1 is an ordinary ranked user, and type 2 is a
 * header with the top three. The displayMode and period given to the constructor are read on every
 * bind. displayMode chooses between the level badge and the capital column. period chooses weekly,
 * monthly or total revenue. The header row ignores its own item: bindTopThree reads the first
 * element of the whole data list as a RankSubBrandExtension, clears unused slots with showTopSlot,
 * then fills each leader's slot.
 */
package com.bradevex.mooken.ui.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.RankBrandSingleItem;
import com.bradevex.mooken.network.response.entities.RankSubBrandExtension;
import com.bradevex.mooken.utils.NumberFormatUtils;
import com.bradevex.mooken.utils.RankUtils;
import com.bradevex.mooken.widget.CustomImageView;
import com.me.multi_image_selector.ImageLoader2;

import java.util.ArrayList;

/**
 * 1代表排行,2代表排行头三
 */
public class RankBrandRecyAdapter extends BaseMultiItemQuickAdapter {

    /**
     * 0 selects weekly revenue, 1 monthly and 2 total. Any other value leaves the capital and
     * profit texts empty or unchanged.
     */
    private int period;//时间类别
    /**
     * Any value other than 0 or 1 changes no visibility, so views keep whatever state they already
     * had.
     */
    private int displayMode;//显示方式,0等级 1资金
    private ArrayList<RankBrandSingleItem> brands;//品牌数据





    /**
     * Only passes the list to the superclass. No item types are registered, and period and
     * displayMode keep their default of 0.
     */
    public RankBrandRecyAdapter(ArrayList<RankBrandSingleItem> getData, String recruitType, int type) {
        super(getData);
    }

    /**
     * Parameters come in the order list, displayMode, period, which is the reverse of the field
     * order above, so callers must pass them in that order.
     */
    public RankBrandRecyAdapter(ArrayList<RankBrandSingleItem> brands, int displayMode, int period) {
        super(brands);
        this.brands = brands;
        this.period = period;
        this.displayMode = displayMode;
        // Type 1 uses the ordinary row layout and type 2 the top-three header layout.
        addItemType(1, R.layout.item_play_rank_list);
        addItemType(2, R.layout.item_rank_top);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Each item, including the header's, must be a RankBrandSingleItem for this cast to
        // succeed.
        bindRankItem(helper, (RankBrandSingleItem) item);
    }

    protected void bindRankItem(BaseViewHolder helper, RankBrandSingleItem item) {
        switch (helper.getItemViewType()) {
            case 1:
                // The shown rank is the adapter position plus 3, so the row at position 1 reads 4,
                // following the three leaders. The image rank marker is hidden and the text shown
                // on every bind so that recycled rows stay consistent.
                helper.setText(R.id.tv_play_rank_number, String.valueOf(helper.getAdapterPosition() + 3))
                        .setVisible(R.id.img_play_rank_number, false).setVisible(R.id.tv_play_rank_number, true);
                CustomImageView iv = helper.getView(R.id.iv_avatar);
                // The avatar is loaded only when a URL is present. The same drawable serves as
                // placeholder and error image.
                if (item != null) {
                    if (item.getHeadImgUrl() != null)
                        ImageLoader2.with(mContext).load(item.getHeadImgUrl()).placeholder(R.drawable.zhijiaoshense).error(R.drawable.zhijiaoshense).into(iv);
                }
                // Mode 0 shows the right-hand level badge and hides the badge under the nickname
                // and the capital block. Mode 1 does the reverse. Both badges are filled below in
                // every mode, so only their visibility differs.
                switch (displayMode) {
                    case 0:
                        helper.setVisible(R.id.tv_level_align_right, true);//等级标志
                        TextView tvLevelName = helper.getView(R.id.tv_level_under_nickname);
                        tvLevelName.setVisibility(View.GONE);
                        helper.setVisible(R.id.ll_capital_align_right, false);//资金
                        break;
                    case 1:
                        helper.setVisible(R.id.tv_level_align_right, false);
                        helper.setVisible(R.id.tv_level_under_nickname, true);
                        helper.setVisible(R.id.ll_capital_align_right, true);
                        break;
                    default:
                        break;
                }
                // Stays empty unless displayMode is 1 and period is 0, 1 or 2. For example, mode 1
                // with period 1 shows the monthly revenue passed through formatNumberUp with 0.
                String capitalValue = "";
                if (displayMode == 1) {
                    switch (period) {
                        case 0:
                            capitalValue = String.valueOf(NumberFormatUtils.formatNumberUp(item.getRevenueCapitalValueOfWeek(), 0));
                            break;
                        case 1:
                            capitalValue = String.valueOf(NumberFormatUtils.formatNumberUp(item.getRevenueCapitalValueOfMonth(), 0));
                            break;
                        case 2:
                            capitalValue = String.valueOf(NumberFormatUtils.formatNumberUp(item.getRevenueCapitalValueOfTotal(), 0));
                            break;
                        default:
                            break;
                    }
                    if (capitalValue == null) {
                        capitalValue = "null";
                    }
                }
                // A null nickname is shown as empty text.
                helper.setText(R.id.tv_rankbrand_name, item.getNickname() == null ? "" : item.getNickname());
                // Set in every mode. In mode 0 the capital block is hidden, so the empty text is
                // never seen.
                helper.setText(R.id.tv_capital_align_right, capitalValue);
                TextView textView = helper.getView(R.id.tv_level_align_right);
                // The level is passed both as a number and as its string form. The badge under the
                // nickname gets the same level below.
                RankUtils.setRankBadgeFixed(mContext, textView, item.getLevelValue(), item.getLevelValue() + "");
                TextView textView2 = helper.getView(R.id.tv_level_under_nickname);
                RankUtils.setRankBadgeFixed(mContext, textView2, item.getLevelValue(), item.getLevelValue() + "");
                break;
            case 2:
                // The header binds from the whole data list rather than from its own item. The
                // cast assumes getData() holds RankBrandSingleItem elements.
                bindTopThree(helper.itemView, (ArrayList<RankBrandSingleItem>) getData());
                break;
        }
    }

    /**
     * data.get(0) must be a RankSubBrandExtension, or the cast throws. Its list holds the leaders
     * in rank order. Empty data leaves the view untouched. Entries past the third are ignored, and
     * with fewer than three the unused slots are cleared.
     */
    private void bindTopThree(View view, ArrayList<RankBrandSingleItem> data) {

        if (data.size() > 0) {
            RankSubBrandExtension sub = (RankSubBrandExtension) data.get(0);
            // The loop below visits every leader, but the switch fills only indices 0 to 2.
            int length = sub.list.size();
            ImageView iv1 = view.findViewById(R.id.iv_1);
            ImageView iv2 = view.findViewById(R.id.iv_2);
            ImageView iv3 = view.findViewById(R.id.iv_3);

            TextView tv_name_1 = view.findViewById(R.id.tv_name_1);
            TextView tv_name_2 = view.findViewById(R.id.tv_name_2);
            TextView tv_name_3 = view.findViewById(R.id.tv_name_3);

            TextView tv_level_1 = view.findViewById(R.id.tv_level_1);
            TextView tv_level_2 = view.findViewById(R.id.tv_level_2);
            TextView tv_level_3 = view.findViewById(R.id.tv_level_3);

            TextView tv_top_profit_1 = view.findViewById(R.id.tv_profit_1);
            TextView tv_top_profit_2 = view.findViewById(R.id.tv_profit_2);
            TextView tv_top_profit_3 = view.findViewById(R.id.tv_profit_3);

            // Slots are reset before the loop so that a shorter list clears names, avatars and
            // profits left over from an earlier bind. For example, with two leaders slot 3 is
            // blanked and its badge made invisible, while slots 1 and 2 are overwritten by the
            // loop.
            showTopSlot(length > 0, iv1, tv_name_1, tv_level_1, tv_top_profit_1);
            showTopSlot(length > 1, iv2, tv_name_2, tv_level_2, tv_top_profit_2);
            showTopSlot(length > 2, iv3, tv_name_3, tv_level_3, tv_top_profit_3);


            for (int i = 0; i < length; i++) {
                // Each leader is cast from the untyped list inside the extension.
                RankBrandSingleItem item = (RankBrandSingleItem) sub.list.get(i);
                switch (i) {
                    case 0:
                        ImageLoader2.with(mContext).load(item.getHeadImgUrl()).into(iv1);
                        tv_name_1.setText(item.getNickname());
                        RankUtils.setRankBadgeFixed(mContext, tv_level_1, item.getLevelValue(), item.getLevelValue() + "");
                        // Same period rule as ordinary rows: week, month or total revenue. Any
                        // other period leaves the profit text as it was.
                        switch (period) {
                            case 0:
                                tv_top_profit_1.setText(String.valueOf(NumberFormatUtils.formatNumberUp(item.getRevenueCapitalValueOfWeek(), 0)));
                                break;
                            case 1:
                                tv_top_profit_1.setText(String.valueOf(NumberFormatUtils.formatNumberUp(item.getRevenueCapitalValueOfMonth(), 0)));
                                break;
                            case 2:
                                tv_top_profit_1.setText(String.valueOf(NumberFormatUtils.formatNumberUp(item.getRevenueCapitalValueOfTotal(), 0)));
                                break;
                        }
                        break;
                    case 1:
                        ImageLoader2.with(mContext).load(item.getHeadImgUrl()).into(iv2);
                        tv_name_2.setText(item.getNickname());
                        RankUtils.setRankBadgeFixed(mContext, tv_level_2, item.getLevelValue(), item.getLevelValue() + "");
                        switch (period) {
                            case 0:
                                tv_top_profit_2.setText(String.valueOf(NumberFormatUtils.formatNumberUp(item.getRevenueCapitalValueOfWeek(), 0)));
                                break;
                            case 1:
                                tv_top_profit_2.setText(String.valueOf(NumberFormatUtils.formatNumberUp(item.getRevenueCapitalValueOfMonth(), 0)));
                                break;
                            case 2:
                                tv_top_profit_2.setText(String.valueOf(NumberFormatUtils.formatNumberUp(item.getRevenueCapitalValueOfTotal(), 0)));
                                break;
                        }
                        break;
                    case 2:
                        ImageLoader2.with(mContext).load(item.getHeadImgUrl()).into(iv3);
                        tv_name_3.setText(item.getNickname());
                        RankUtils.setRankBadgeFixed(mContext, tv_level_3, item.getLevelValue(), item.getLevelValue() + "");
                        switch (period) {
                            case 0:
                                tv_top_profit_3.setText(String.valueOf(NumberFormatUtils.formatNumberUp(item.getRevenueCapitalValueOfWeek(), 0)));
                                break;
                            case 1:
                                tv_top_profit_3.setText(String.valueOf(NumberFormatUtils.formatNumberUp(item.getRevenueCapitalValueOfMonth(), 0)));
                                break;
                            case 2:
                                tv_top_profit_3.setText(String.valueOf(NumberFormatUtils.formatNumberUp(item.getRevenueCapitalValueOfTotal(), 0)));
                                break;
                        }
                        break;
                }
            }
            // Profit texts are visible only in display mode 1. Other modes keep their current
            // visibility.
            switch (displayMode) {
                case 0:
                    tv_top_profit_1.setVisibility(View.GONE);
                    tv_top_profit_2.setVisibility(View.GONE);
                    tv_top_profit_3.setVisibility(View.GONE);
                    break;
                case 1:
                    tv_top_profit_1.setVisibility(View.VISIBLE);
                    tv_top_profit_2.setVisibility(View.VISIBLE);
                    tv_top_profit_3.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * An empty slot has its avatar, name and profit cleared and its level badge made INVISIBLE,
     * which keeps its space in the layout. A filled slot only gets its badge made visible; the
     * caller's loop supplies the content.
     */
    private void showTopSlot(boolean filled, ImageView iv, TextView name, TextView level, TextView profit) {
        if (!filled) {
            ImageLoader2.with(mContext).clear(iv);
            name.setText("");
            profit.setText("");
        }
        level.setVisibility(filled ? View.VISIBLE : View.INVISIBLE);
    }
}
