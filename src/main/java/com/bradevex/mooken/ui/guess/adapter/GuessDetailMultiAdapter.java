/*
 * Binds a detail list that mixes four row types, keyed by the numbers registered in the
 * constructor: match records (0) that expand and collapse their children, option rows (1) with
 * share bar and odds button, handicap tag rows (2) with title and status text, and an empty layout
 * (3) that bindItem leaves unbound. convert casts each item and hands it to bindItem, which
 * switches on the holder's view type and passes type 0 on to bindRecords. Handicap status values
 * 0, 2, 3, 4 and 5 drive both the option buttons and the tag text, so changes to one switch
 * usually need the other.
 */
package com.bradevex.mooken.ui.guess.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.GuessHandicap;
import com.bradevex.mooken.network.response.entities.GuessInItemList;
import com.bradevex.mooken.network.response.entities.GuessRecords;
import com.bradevex.mooken.utils.CustomToastUtils;
import com.bradevex.mooken.utils.DateUtils;
import com.bradevex.mooken.utils.DensityUtils;
import com.bradevex.mooken.utils.NumberFormatUtils;
import com.bradevex.mooken.utils.ShapeUtils;

import net.wujingchao.android.view.SimpleTagImageView;

public class GuessDetailMultiAdapter extends BaseMultiItemQuickAdapter{
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindItem(baseViewHolder,(MultiItemEntity)o);
    }

    /**
     * Starts with no data, which is set later, and maps view types 0 to 3 to their layouts; each
     * entity's item type must return one of these numbers or no layout matches.
     */
    public GuessDetailMultiAdapter() {
        super(null);
        addItemType(0,R.layout.item_guess_detail_muti_level_1);
        addItemType(1,R.layout.item_guess_detail_content_level_2);
        addItemType(2,R.layout.item_guess_detail_content_tag);
        addItemType(3,R.layout.item_guess_detail_empty_layout);
    }

    /**
     * The casts in each case depend on the view type matching the entity class: type 0 must be
     * GuessRecords, 1 GuessInItemList and 2 GuessHandicap.
     */
    protected void bindItem(BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity) {
        switch (baseViewHolder.getItemViewType()) {
            case 0:
                GuessRecords guessRecords = (GuessRecords) multiItemEntity;
                // The position is read when the click happens, not captured at bind time, because
                // expanding or collapsing shifts the positions of later rows; the null check
                // covers a position that no longer maps to an item.
                baseViewHolder.itemView.setOnClickListener(v -> {
                    int position = baseViewHolder.getAdapterPosition();
                    GuessRecords item = (GuessRecords) getItem(position);
                    if (item != null) {
                        if (item.isExpanded()) {
                            collapse(position, true, true);
                        } else {
                            // expandAll opens nested levels as well, then the list scrolls so the
                            // tapped header sits at the top with zero offset.
                            expandAll(position, true, true);
                            getRecyclerView().smoothScrollToPosition(position);
                            (((LinearLayoutManager) getRecyclerView().getLayoutManager())).scrollToPositionWithOffset(position, 0);
                        }
                    }
                });
                bindRecords(baseViewHolder, guessRecords);
                break;
            case 1:
                GuessInItemList guessInItemList = (GuessInItemList) multiItemEntity;
                // proportion is a fraction and is truncated, not rounded: 0.237 gives 23, shown as
                // "23%  " plus the option name.
                int percent = (int) (guessInItemList.proportion * 100.0);
                baseViewHolder.setText(R.id.tv_guess_detail_percent, percent + "%  " + guessInItemList.name)
                        .addOnClickListener(R.id.tv_guess_detail_odds)
                        .setProgress(R.id.bar_guess_detail, percent == 0 ? 3 : percent);
                GuessHandicap handicap = guessInItemList.handicap;
                if (handicap != null) {
                    // A winItemId of 0 hides the win marker on every option; otherwise it shows
                    // only on the option whose id equals winItemId.
                    if (handicap.winItemId == 0) {
                        baseViewHolder.setVisible(R.id.img_guess_detail_win, false);
                    } else {
                        if (handicap.winItemId == guessInItemList.id) {
                            baseViewHolder.setVisible(R.id.img_guess_detail_win, true);
                        } else {
                            baseViewHolder.setVisible(R.id.img_guess_detail_win, false);
                        }
                    }
                    //中奖赔率按钮操作
                    TextView tvOdds = (TextView) baseViewHolder.getView(R.id.tv_guess_detail_odds);
                    // Status 0 gives an enabled odds button, 2 a disabled grey one, 3 a disabled
                    // settling label with no background, 4 hides the button and may show the
                    // reward, and 5 hides both; any other value changes nothing, so the views keep
                    // whatever a recycled holder last showed.
                    switch (handicap.status) {
                        case 0:
                            //竞投中
                            tvOdds.setEnabled(true);
                            tvOdds.setText("赔率" + guessInItemList.odds);
                            // A color state list, together with the selector background, lets the
                            // text and background follow the enabled and pressed state.
                            tvOdds.setTextColor(mContext.getResources().getColorStateList(R.color.color_guess_in_text));
                            tvOdds.setBackground(mContext.getResources().getDrawable(R.drawable.selector_guess_take_in_bg));
                            tvOdds.setVisibility(View.VISIBLE);
                            baseViewHolder.setVisible(R.id.tv_guess_detail_reword, false);
                            break;
                        // Closed for betting: odds stay visible but the button is disabled and
                        // drawn on a grey rounded shape built in code.
                        case 2:
                            tvOdds.setEnabled(false);
                            tvOdds.setText("赔率" + guessInItemList.odds);
                            tvOdds.setTextColor(mContext.getResources().getColor(R.color.color_text_333));
                            tvOdds.setBackground(ShapeUtils.createGradientDrawable(Color.parseColor("#CCCCCC"), DensityUtils.dp2px(mContext, 90)));
                            tvOdds.setVisibility(View.VISIBLE);
                            baseViewHolder.setVisible(R.id.tv_guess_detail_reword, false);
                            break;
                        case 4:
                            // The reward text shows only on the winning option, with winAwardValue
                            // formatted by formatYiAmount into the guess_detail_reword string.
                            baseViewHolder.setVisible(R.id.tv_guess_detail_reword, handicap.winItemId == guessInItemList.id)
                                    .setText(R.id.tv_guess_detail_reword, String.format(mContext.getString(R.string.guess_detail_reword),
                                            NumberFormatUtils.formatYiAmount(handicap.winAwardValue)));
                            // INVISIBLE rather than GONE keeps the button's space, so the row
                            // layout does not shift.
                            tvOdds.setVisibility(View.INVISIBLE);
                            break;
                        case 3:
                            tvOdds.setEnabled(false);
                            tvOdds.setText("正在结算");
                            tvOdds.setTextColor(mContext.getResources().getColor(R.color.color_text_333));
                            tvOdds.setBackground(null);
                            tvOdds.setVisibility(View.VISIBLE);
                            baseViewHolder.setVisible(R.id.tv_guess_detail_reword, false);
                            break;
                        case 5:
                            tvOdds.setVisibility(View.INVISIBLE);
                            baseViewHolder.setVisible(R.id.tv_guess_detail_reword, false);
                            break;
                    }
                }
                break;
            case 2:
                GuessHandicap tag = (GuessHandicap) multiItemEntity;
                // Stays empty for any status not listed, for example 1, so the status view shows
                // no text.
                String status = "";
                switch (tag.status) {
                    case 0:
                        status = DateUtils.formatTime(tag.stopTime) + " 截止";
                        break;
                    case 2:
                        status = "已截止";
                        break;
                    case 3:
                        status = "结算中";
                        break;
                    case 4:
                        status = "已结算";
                        break;
                    case 5:
                        status = "流局";
                        break;
                }
                baseViewHolder.setText(R.id.tv_guess_detail_title, tag.title)
                        .setText(R.id.tv_guess_detail_status, status);
                // Long-pressing the status shows a fixed toast for status 3 and publishMsg for
                // status 5; returning false reports the long press as not consumed.
                baseViewHolder.getView(R.id.tv_guess_detail_status).setOnLongClickListener(v -> {
                    if (tag.status == 3) {
                        CustomToastUtils.showToast(mContext, "比赛结束1-2小时完成");
                    } else if (tag.status == 5) {
                        CustomToastUtils.showToast(mContext, tag.publishMsg);
                    }
                    return false;
                });
                break;
        }
    }

    /**
     * Match status 0, 1 or 2 picks the label, text color and rounded background; any other value
     * leaves an empty label, color 0 and a null background.
     */
    private void bindRecords(BaseViewHolder baseViewHolder, GuessRecords records) {
        String status = "";
        GradientDrawable backgroud = null;
        int tColor = 0;
        switch (records.status) {
            case 0:
                status = "未开始";
                tColor = mContext.getResources().getColor(R.color.colorWhite);
                backgroud = ShapeUtils.createGradientDrawable(Color.parseColor("#FD7E4C"), DensityUtils.dp2px(mContext, 90));
                break;
            case 1:
                status = "比赛中";
                tColor = mContext.getResources().getColor(R.color.color_text_333);
                backgroud = ShapeUtils.createGradientDrawable(Color.parseColor("#CCCCCC"), DensityUtils.dp2px(mContext, 90));
                break;
            case 2:
                status = "已结束";
                tColor = mContext.getResources().getColor(R.color.colorWhite);
                backgroud = ShapeUtils.createGradientDrawable(Color.parseColor("#CCCCCC"), DensityUtils.dp2px(mContext, 90));
                break;
        }
        // getWeekDay takes the output of formatDate, so the weekday must be computed before date
        // is overwritten with the display form.
        String date = DateUtils.formatDate(records.startTime);
        String weekDay = DateUtils.getWeekDay(date);
        date = DateUtils.formatDisplayDate(date);
        String amount = NumberFormatUtils.formatYiAmount(records.totalCastValue);
        int amountL = amount.length();
        // The spans assume the formatted string ends with the amount followed by exactly two
        // characters: with a 5-character amount in a 20-character text they cover indices 13 to
        // 18.
        SpannableString spannableString = new SpannableString(String.format(mContext.getString(R.string.guess_take_in_count), records.totalTakeInNum, amount));
        // The second argument makes 16 a dp size, not pixels.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(16, true);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorTheme));
        spannableString.setSpan(absoluteSizeSpan, spannableString.length() - amountL - 2, spannableString.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan, spannableString.length() - amountL - 2, spannableString.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        baseViewHolder.setText(R.id.tv_guess_detail_team_title, records.name)
                .setText(R.id.tv_guess_detail_team_status, status)
                .setText(R.id.tv_guess_detail_team_time, date + "  " + weekDay)
                .setTextColor(R.id.tv_guess_detail_team_status, tColor)
                .setText(R.id.tv_guess_detail_team_count, spannableString);
        ((TextView) baseViewHolder.getView(R.id.tv_guess_detail_team_status)).setBackground(backgroud);
        SimpleTagImageView simpleTagImageView = baseViewHolder.getView(R.id.sim_guess_detail_tag);
        String tag;
        // guessStatus 0 and 1 both mean open to predict with the theme color, 2 means closed, and
        // every other value falls to ended.
        switch (records.guessStatus) {
            case 0:
            case 1:
                tag = "可预测";
                simpleTagImageView.setTagBackgroundColor(mContext.getResources().getColor(R.color.colorTheme));
                break;
            case 2:
                tag = "已截止";
                simpleTagImageView.setTagBackgroundColor(mContext.getResources().getColor(R.color.color_dark_CC));
                break;
            default:
                tag = "已结束";
                simpleTagImageView.setTagBackgroundColor(mContext.getResources().getColor(R.color.color_dark_CC));
                break;
        }
        simpleTagImageView.setTagText(tag);
    }
}
