/*
 * Binds a category list of tag rows and content rows. Type 0 rows are GuessCategory objects and
 * show a name. Type 1 rows are GuessGroupList objects and show a banner image plus one line giving
 * the participant count and the prize pool, with both numbers in bold.
 */
package com.bradevex.mooken.ui.guess.adapter;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.GuessCategory;
import com.bradevex.mooken.network.response.entities.GuessGroupList;
import com.bradevex.mooken.utils.NumberFormatUtils;
import com.me.multi_image_selector.ImageLoader2;

public class GuessCategoryAdapter extends BaseMultiItemQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (MultiItemEntity) item);
    }

    public GuessCategoryAdapter() {
        // Starts with no data list; type 0 maps to the tag layout and type 1 to the content
        // layout.
        super(null);
        addItemType(0, R.layout.item_guess_category_tag);
        addItemType(1, R.layout.item_guess_category_content);
    }

    protected void bindItem(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                GuessCategory guessCategory = (GuessCategory) item;
                if (guessCategory != null) {
                    helper.setText(R.id.tv_item_guess_category_tag, guessCategory.name);
                }
                break;

            case 1:
                GuessGroupList guessGroupList = (GuessGroupList) item;
                if (guessGroupList != null) {
                    ImageView img_guess_category_banner = helper.getView(R.id.img_item_guess_category_banner);
                    ImageLoader2.with(mContext).load(guessGroupList.imgUrl)
                            .placeholder(R.drawable.zhijiaoshense).error(R.drawable.zhijiaoshense)
                            .into(img_guess_category_banner);

                    // The count is shortened and the pool is grouped. Both strings are kept so
                    // their lengths can set the bold span bounds below.
                    String formatTakeInNum = NumberFormatUtils.formatShortCountCn(guessGroupList.takeInNum);
                    String formatBonusPools = NumberFormatUtils.formatGrouped(Long.valueOf(guessGroupList.bonusPools));
                    String pool = new StringBuilder()
                            .append(formatTakeInNum)
                            .append("人正在瓜分")
                            .append(formatBonusPools)
                            .append("奖池")
                            .toString();
                    SpannableString ss = new SpannableString(pool);
                    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                    StyleSpan styleSpan1 = new StyleSpan(Typeface.BOLD);
                    // The first span covers the count from index 0. The second starts after the
                    // count plus the 5 characters of 人正在瓜分, so a 3-character count and a
                    // 5-character pool give spans 0 to 3 and 8 to 13. EXCLUSIVE_INCLUSIVE makes
                    // text inserted at a span's end take on its bold style.
                    ss.setSpan(styleSpan, 0, formatTakeInNum.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    ss.setSpan(styleSpan1, 5 + formatTakeInNum.length(), 5 + formatTakeInNum.length() + formatBonusPools.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    helper.setText(R.id.img_item_guess_category_bonus_pool, ss);
                }
                break;
        }
    }
}
