/*
 * Binds guess-detail rows into five layouts: two-team and multi-team match headers, option rows
 * with vote share and odds, handicap tag rows, and empty spacers. Clicking a header collapses its
 * children if expanded, or expands all of them and scrolls the header to the top. Option and tag
 * rows change text, colors and enabled state by the handicap status code (0 open, 2 closed, 3
 * settling, 4 settled, 5 void, as the inline comments label them). Three rounded backgrounds are
 * built on the first bind and reused by every later bind. A private scroll helper, guarded by a
 * one-shot flag, records row positions in a set.
 */
package com.bradevex.mooken.ui.guess.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.GuessHandicap;
import com.bradevex.mooken.network.response.entities.GuessInItemList;
import com.bradevex.mooken.network.response.entities.GuessRecords;
import com.bradevex.mooken.network.response.entities.PlayerList;
import com.bradevex.mooken.utils.ShapeUtils;
import com.bradevex.mooken.utils.CustomToastUtils;
import com.bradevex.mooken.utils.DateUtils;
import com.bradevex.mooken.utils.DensityUtils;
import com.bradevex.mooken.utils.NumberFormatUtils;
import com.me.multi_image_selector.ImageLoader2;

import java.util.HashSet;
import java.util.List;

import net.wujingchao.android.view.SimpleTagImageView;

/**
 * 竞猜明细
 */
public class GuessDetailMixSimpleMultiAdapter extends BaseMultiItemQuickAdapter {
    /**
     * View-type keys: the constructor maps each to a layout, and every item's getItemType must
     * return one of these values for its row to inflate.
     */
    public static final int TYPE_CONTENT_LEVEL_1 = 0;//标题
    public static final int TYPE_CONTENT_LEVEL_2 = 1;//内容
    public static final int TYPE_CONTENT_TAG = 2;//标签
    public static final int TYPE_EMPTY = 3;//空白
    public static final int TYPE_MULTI_LEVEL_1 = 4;//多队

    public GuessDetailMixSimpleMultiAdapter() {
        // Passes null as the initial list, so the adapter is built without data.
        super(null);
        addItemType(TYPE_CONTENT_LEVEL_1, R.layout.item_guess_detail_content_level_1);
        addItemType(TYPE_CONTENT_LEVEL_2, R.layout.item_guess_detail_content_level_2);
        addItemType(TYPE_CONTENT_TAG, R.layout.item_guess_detail_content_tag);
        addItemType(TYPE_EMPTY, R.layout.item_guess_detail_empty_layout);
        addItemType(TYPE_MULTI_LEVEL_1, R.layout.item_guess_detail_muti_level_1);
    }


    /**
     * Raw set of Integer positions filled only by the scroll listener; each stored value is one
     * past the index of the last fully visible row.
     */
    private HashSet shownPositions = new HashSet();

    /**
     * Built lazily in bindEntity, because mContext is needed for the dp-to-pixel conversion.
     */
    private GradientDrawable grayBgDrawable;
    private GradientDrawable orangeBgDrawable;
    private GradientDrawable disabledBgDrawable;

    /**
     * Every item is cast to MultiItemEntity, so an item of any other type throws
     * ClassCastException here.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindEntity(helper, (MultiItemEntity) item);
    }

    /**
     * Starts true and is cleared after the first registration in addScrollListener, so the
     * listener is added at most once.
     */
    private boolean scrollListenerPending = true;

    /**
     * Dispatches on the holder's view type and casts the entity to the class that type carries:
     * GuessRecords for headers, GuessInItemList for options, GuessHandicap for tags.
     */
    protected void bindEntity(BaseViewHolder helper, final MultiItemEntity entity) {
        // All three drawables are created together, so checking one of them is enough to know the
        // others exist.
        if (orangeBgDrawable == null) {
            orangeBgDrawable = ShapeUtils.createGradientDrawable(Color.parseColor("#FD7E4C"), DensityUtils.dpToPx(mContext, 90));
            grayBgDrawable = ShapeUtils.createGradientDrawable(Color.parseColor("#CCCCCC"), DensityUtils.dpToPx(mContext, 90));
            // Same color as the gray one but a separate instance; option rows use it as the
            // background of a closed odds button.
            disabledBgDrawable = ShapeUtils.createGradientDrawable(Color.parseColor("#CCCCCC"), DensityUtils.dpToPx(mContext, 90));
        }
        switch (helper.getItemViewType()) {
            case TYPE_CONTENT_LEVEL_1:
                GuessRecords guessRecords = (GuessRecords) entity;

                // The position is read when the click happens rather than captured at bind time,
                // because expanding and collapsing shift row positions. getItem yields null for a
                // position outside the data, so a stale click does nothing.
                helper.itemView.setOnClickListener(v -> {
                    int position = helper.getAdapterPosition();
                    GuessRecords item = (GuessRecords) getItem(position);
                    if (item != null) {
                        if (item.isExpanded()) {
                            collapse(position, true, true);
                        } else {
                            // Expands the header's children, then scrolls so the header sits at
                            // offset 0 from the top and the new children are shown below it.
                            expandAll(position, true, true);
                            getRecyclerView().smoothScrollToPosition(position);
                            ((LinearLayoutManager) (getRecyclerView().getLayoutManager()))
                                    .scrollToPositionWithOffset(position, 0);
                        }
                    }
                });
                bindRecord(helper, guessRecords);
                break;
            case TYPE_CONTENT_LEVEL_2:
                GuessInItemList guessInItemList = (GuessInItemList) entity;
                // proportion is a fraction, and the cast truncates it: 0.456 becomes 45, shown as
                // "45%".
                int progress = (int) (guessInItemList.proportion * 100);
                helper.setText(R.id.tv_guess_detail_percent, progress + "%  " + guessInItemList.name)
                        .addOnClickListener(R.id.tv_guess_detail_odds)
                        .setProgress(R.id.bar_guess_detail, progress == 0 ? 3 : progress);
                // With no handicap attached, the win marker, odds and reward views keep whatever a
                // recycled row last showed.
                GuessHandicap handicap = guessInItemList.handicap;
                if (handicap != null) {
                    // winItemId 0 means no winner yet. The marker shows only when the winner's id
                    // equals this option's id.
                    if (handicap.winItemId == 0) {
                        helper.setVisible(R.id.img_guess_detail_win, false);
                    } else if (handicap.winItemId == guessInItemList.id) {
                        helper.setVisible(R.id.img_guess_detail_win, true);
                    } else {
                        helper.setVisible(R.id.img_guess_detail_win, false);
                    }
                    TextView odds = ((TextView) helper.getView(R.id.tv_guess_detail_odds));
                    // Status codes not listed here, such as 1, leave the odds and reward views
                    // unchanged.
                    switch (handicap.status) {
                        case 0://开放投注
                            // Open: the button is enabled, and the color state list plus selector
                            // background give it press feedback. Taps reach the adapter's
                            // child-click handling through the addOnClickListener registered
                            // above.
                            odds.setEnabled(true);
                            odds.setText("赔率" + guessInItemList.odds);
                            odds.setTextColor(mContext.getResources().getColorStateList(R.color.color_guess_in_text));
                            odds.setBackground(mContext.getResources().getDrawable(R.drawable.selector_guess_take_in_bg));
                            odds.setVisibility(View.VISIBLE);

                            helper.setVisible(R.id.tv_guess_detail_reword, false);
                            break;
                        case 2://截止投注

                            // Closed: the odds stay readable, but the button is disabled and drawn
                            // on the gray background.
                            odds.setEnabled(false);
                            odds.setText("赔率" + guessInItemList.odds);
                            odds.setTextColor(mContext.getResources().getColor(R.color.color_text_333));
                            odds.setBackground(disabledBgDrawable);
                            odds.setVisibility(View.VISIBLE);

                            helper.setVisible(R.id.tv_guess_detail_reword, false);
                            break;
                        case 3://正在结算

                            // Settling: the text replaces the odds, and the null background
                            // removes any pill left from a previous bind.
                            odds.setEnabled(false);
                            odds.setText("正在结算");
                            odds.setTextColor(mContext.getResources().getColor(R.color.color_text_333));
                            odds.setBackground(null);
                            odds.setVisibility(View.VISIBLE);

                            helper.setVisible(R.id.tv_guess_detail_reword, false);
                            break;
                        case 4://结算完毕
                            // Settled: the reward line appears only on the winning option, filled
                            // with the formatted award value.
                            helper.setVisible(R.id.tv_guess_detail_reword, handicap.winItemId == guessInItemList.id)
                                    .setText(R.id.tv_guess_detail_reword, String.format(mContext.getString(R.string.guess_detail_reword), NumberFormatUtils.formatYiAmount(handicap.winAwardValue)));

                            // INVISIBLE rather than GONE keeps the button's space, so the row
                            // layout does not shift between statuses.
                            odds.setVisibility(View.INVISIBLE);
                            break;
                        case 5://流局

                            // Void: the odds are hidden, but their space is kept, as in the
                            // settled case.
                            odds.setVisibility(View.INVISIBLE);

                            helper.setVisible(R.id.tv_guess_detail_reword, false);
                            break;
                    }

                }
                break;
            case TYPE_CONTENT_TAG:
                // The null check only guards a null entity; an entity that is not a GuessHandicap
                // has already thrown at the cast.
                GuessHandicap pGuessHandicap = ((GuessHandicap) entity);
                if (pGuessHandicap != null) {
                    // Stays empty for status codes the switch does not list, such as 1.
                    String detailStatus = "";
                    switch (pGuessHandicap.status) {
                        case 0:
                            // Only the open state shows a time: the formatted stop time followed
                            // by " 截止".
                            detailStatus = DateUtils.formatDeadline(pGuessHandicap.stopTime) + " 截止";
                            break;
                        case 2:
                            detailStatus = "已截止";
                            break;
                        case 3:
                            detailStatus = "结算中";
                            break;
                        case 4:
                            detailStatus = "已结算";
                            break;
                        case 5:
                            detailStatus = "流局";
                            break;
                    }
                    helper.setText(R.id.tv_guess_detail_title, pGuessHandicap.title)
                            .setText(R.id.tv_guess_detail_status, detailStatus);
                    // The long-click listener captures this bind's handicap; rebinding the row
                    // replaces the listener. Only settling (3) and void (5) show a toast, and void
                    // shows the handicap's own publishMsg. Returning false leaves the event
                    // unconsumed.
                    helper.getView(R.id.tv_guess_detail_status).setOnLongClickListener(v -> {
                        if (pGuessHandicap.status == 3) {
                            CustomToastUtils.showToast(mContext, "比赛结束1-2小时完成");
                        } else if (pGuessHandicap.status == 5) {
                            CustomToastUtils.showToast(mContext, pGuessHandicap.publishMsg);
                        }
                        return false;
                    });
                }

                break;
            case TYPE_MULTI_LEVEL_1:
                // Behaves like a two-team header on click, but is bound without team names, logos
                // or scores.
                GuessRecords multiGuess = (GuessRecords) entity;

                helper.itemView.setOnClickListener(v -> {
                    int position = helper.getAdapterPosition();
                    GuessRecords item = (GuessRecords) getItem(position);
                    if (item != null) {
                        if (item.isExpanded()) {
                            collapse(position, true, true);
                        } else {
                            expandAll(position, true, true);
                            getRecyclerView().smoothScrollToPosition(position);
                            ((LinearLayoutManager) (getRecyclerView().getLayoutManager()))
                                    .scrollToPositionWithOffset(position, 0);
                        }
                    }
                });
                bindRecordWithInlineStyle(helper, multiGuess);
                break;
            // Spacer rows carry no data to bind.
            case TYPE_EMPTY:
                break;
            default:
                break;
        }
    }

    /**
     * Fills a two-team header. Only the first two players are used; with fewer than two, or no
     * list, dashes and placeholder logos are shown instead.
     */
    private void bindRecord(BaseViewHolder helper, GuessRecords pGuessRecords) {
        List<PlayerList> pPlayerLists = pGuessRecords.playerList;
        if (pPlayerLists != null && pPlayerLists.size() >= 2) {
            PlayerList player1 = pPlayerLists.get(0);
            PlayerList player2 = pPlayerLists.get(1);
            ImageView img_guess_detail_team_1 = ((ImageView) helper.getView(R.id.img_guess_detail_team_1));
            ImageView img_guess_detail_team_2 = ((ImageView) helper.getView(R.id.img_guess_detail_team_2));

            // The placeholder shows while the logo loads and stays if the load fails.
            ImageLoader2.with(mContext).load(player1.imgUrl).placeholder(R.drawable.zhijiaoqianse).dontAnimate().error(R.drawable.zhijiaoqianse).into(img_guess_detail_team_1);
            ImageLoader2.with(mContext).load(player2.imgUrl).placeholder(R.drawable.zhijiaoqianse).dontAnimate().error(R.drawable.zhijiaoqianse).into(img_guess_detail_team_2);
            helper.setText(R.id.tv_guess_detail_team_1, player1.name)
                    .setText(R.id.tv_guess_detail_team_2, player2.name)
                    .setText(R.id.tv_guess_detail_team_score_1, player1.score)
                    .setText(R.id.tv_guess_detail_team_score_2, player2.score);

            // winPlayerId 0 hides both markers. An id that matches neither player falls through
            // every branch and leaves both markers as the recycled row had them.
            if (pGuessRecords.winPlayerId == 0) {
                helper.setVisible(R.id.img_guess_detail_win_1, false)
                        .setVisible(R.id.img_guess_detail_win_2, false);
            } else if (pGuessRecords.winPlayerId == player1.id) {
                helper.setVisible(R.id.img_guess_detail_win_1, true)
                        .setVisible(R.id.img_guess_detail_win_2, false);
            } else if (pGuessRecords.winPlayerId == player2.id) {
                helper.setVisible(R.id.img_guess_detail_win_1, false)
                        .setVisible(R.id.img_guess_detail_win_2, true);
            }

        } else {

            ImageView img_guess_detail_team_1 = ((ImageView) helper.getView(R.id.img_guess_detail_team_1));
            ImageView img_guess_detail_team_2 = ((ImageView) helper.getView(R.id.img_guess_detail_team_2));

            // Loads the placeholder resource directly, so a recycled row drops the previous team's
            // logo.
            ImageLoader2.with(mContext).load(Integer.valueOf(R.drawable.zhijiaoqianse)).dontAnimate().into(img_guess_detail_team_1);
            ImageLoader2.with(mContext).load(Integer.valueOf(R.drawable.zhijiaoqianse)).dontAnimate().into(img_guess_detail_team_2);
            helper.setText(R.id.tv_guess_detail_team_1, " - - ")
                    .setText(R.id.tv_guess_detail_team_2, " - - ")
                    .setText(R.id.tv_guess_detail_team_score_1, "-")
                    .setText(R.id.tv_guess_detail_team_score_2, "-")
                    .setVisible(R.id.img_guess_detail_win_1, false)
                    .setVisible(R.id.img_guess_detail_win_2, false);
        }

        // Status codes outside 0 to 2 leave an empty label, text color 0 and a null background.
        String status = "";
        //状态
        GradientDrawable statusBg = null;
        int statusTextColor = 0;
        switch (pGuessRecords.status) {
            case 0:
                status = "未开始";
                statusTextColor = mContext.getResources().getColor(R.color.colorWhite);
                statusBg = orangeBgDrawable;
                break;
            case 1:
                status = "已开始";
                statusTextColor = mContext.getResources().getColor(R.color.color_text_333);
                statusBg = grayBgDrawable;
                break;
            case 2:
                status = "已结束";
                statusTextColor = mContext.getResources().getColor(R.color.colorWhite);
                statusBg = grayBgDrawable;
                break;
            default:
                break;
        }
        // The start time is formatted once, then split into a day part and an hour:minute part,
        // shown as "day  hh:mm".
        String time = DateUtils.formatDateTime(pGuessRecords.startTime);
        String hourMinute = DateUtils.formatTime(time);
        String day = DateUtils.extractDay(time);

        // The formatted amount is measured so it can be highlighted inside the full sentence.
        String InAmount = NumberFormatUtils.formatYiAmount(pGuessRecords.totalCastValue);
        SpannableString takeInCountStr = new SpannableString(String.format(mContext.getString(R.string.guess_take_in_count), pGuessRecords.totalTakeInNum, InAmount));
        // Size 16 with the dip flag set, so the highlighted amount scales with screen density.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(16, true);
        int themeColor = mContext.getResources().getColor(R.color.colorTheme);
        ForegroundColorSpan textColor = new ForegroundColorSpan(themeColor);
        // The span assumes the amount sits just before the string's last two characters. For a
        // 20-character text with amount "3.5", it covers indices 15 to 17, from 20 - 3 - 2 to 20 -
        // 2.
        takeInCountStr.setSpan(span, takeInCountStr.length() - InAmount.length() - 2, takeInCountStr.length() - 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        takeInCountStr.setSpan(textColor, takeInCountStr.length() - InAmount.length() - 2, takeInCountStr.length() - 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_guess_detail_team_title, pGuessRecords.name)
                .setText(R.id.tv_guess_detail_team_status, status)
                .setText(R.id.tv_guess_detail_team_time, day + "  " + hourMinute)
                .setTextColor(R.id.tv_guess_detail_team_status, statusTextColor)
                .setText(R.id.tv_guess_detail_team_count, takeInCountStr);
        ((TextView) helper.getView(R.id.tv_guess_detail_team_status)).setBackground(statusBg);

        // guessStatus 0 and 1 both show the theme-colored "可预测" tag, 2 shows a gray "已截止" tag, and
        // any other value shows a gray "已结束" tag.
        final SimpleTagImageView tagImageView = helper.getView(R.id.sim_guess_detail_tag);
        String tagTextStr = "";
        switch (pGuessRecords.guessStatus) {
            case 0:
            case 1:
                tagTextStr = "可预测";
                tagImageView.setTagBackgroundColor(mContext.getResources().getColor(R.color.colorTheme));
                break;
            case 2:
                tagTextStr = "已截止";
                tagImageView.setTagBackgroundColor(mContext.getResources().getColor(R.color.color_dark_CC));
                break;
            default:
                tagTextStr = "已结束";
                tagImageView.setTagBackgroundColor(mContext.getResources().getColor(R.color.color_dark_CC));
                break;
        }
        tagImageView.setTagText(tagTextStr);

    }


    /**
     * Binds the multi-team header's shared fields the same way bindRecord's lower half does. It
     * differs in two ways: it builds new background drawables on every call instead of reusing the
     * cached fields, and it labels status 1 "比赛中" rather than "已开始".
     */
    private void bindRecordWithInlineStyle(BaseViewHolder helper, GuessRecords pGuessRecords) {
        String status = "";
        //状态
        GradientDrawable statusBg = null;
        int statusTextColor = 0;
        // Unlisted status codes leave an empty label, color 0 and no background, as in bindRecord.
        switch (pGuessRecords.status) {
            case 0:
                status = "未开始";
                statusTextColor = mContext.getResources().getColor(R.color.colorWhite);
                statusBg = ShapeUtils.createGradientDrawable(Color.parseColor("#FD7E4C"), DensityUtils.dpToPx(mContext, 90));
                break;
            case 1:
                status = "比赛中";
                statusTextColor = mContext.getResources().getColor(R.color.color_text_333);
                statusBg = ShapeUtils.createGradientDrawable(Color.parseColor("#CCCCCC"), DensityUtils.dpToPx(mContext, 90));
                break;
            case 2:
                status = "已结束";
                statusTextColor = mContext.getResources().getColor(R.color.colorWhite);
                statusBg = ShapeUtils.createGradientDrawable(Color.parseColor("#CCCCCC"), DensityUtils.dpToPx(mContext, 90));
                break;
            default:
                break;
        }
        // Splits the start time into day and hour:minute, like bindRecord.
        String time = DateUtils.formatDateTime(pGuessRecords.startTime);
        String hourMinute = DateUtils.formatTime(time);
        String day = DateUtils.extractDay(time);

        // Highlights the amount using the same two-characters-before-the-end assumption as
        // bindRecord.
        String InAmount = NumberFormatUtils.formatYiAmount(pGuessRecords.totalCastValue);
        SpannableString takeInCountStr = new SpannableString(String.format(mContext.getString(R.string.guess_take_in_count), pGuessRecords.totalTakeInNum, InAmount));
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(16, true);
        int themeColor = mContext.getResources().getColor(R.color.colorTheme);
        ForegroundColorSpan textColor = new ForegroundColorSpan(themeColor);
        takeInCountStr.setSpan(span, takeInCountStr.length() - InAmount.length() - 2, takeInCountStr.length() - 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        takeInCountStr.setSpan(textColor, takeInCountStr.length() - InAmount.length() - 2, takeInCountStr.length() - 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_guess_detail_team_title, pGuessRecords.name)
                .setText(R.id.tv_guess_detail_team_status, status)
                .setText(R.id.tv_guess_detail_team_time, day + "  " + hourMinute)
                .setTextColor(R.id.tv_guess_detail_team_status, statusTextColor)
                .setText(R.id.tv_guess_detail_team_count, takeInCountStr);
        ((TextView) helper.getView(R.id.tv_guess_detail_team_status)).setBackground(statusBg);

        // Tag mapping matches bindRecord: 0 or 1 open, 2 closed, and any other value ended.
        final SimpleTagImageView tagImageView = helper.getView(R.id.sim_guess_detail_tag);
        String tagTextStr = "";
        switch (pGuessRecords.guessStatus) {
            case 0:
            case 1:
                tagTextStr = "可预测";
                tagImageView.setTagBackgroundColor(mContext.getResources().getColor(R.color.colorTheme));
                break;
            case 2:
                tagTextStr = "已截止";
                tagImageView.setTagBackgroundColor(mContext.getResources().getColor(R.color.color_dark_CC));
                break;
            default:
                tagTextStr = "已结束";
                tagImageView.setTagBackgroundColor(mContext.getResources().getColor(R.color.color_dark_CC));
                break;
        }
        tagImageView.setTagText(tagTextStr);

    }

    /**
     * 只注册一次滚动监听，记录滚动中已完整显示过的位置
     */
    private void addScrollListener() {
        // Registering is skipped once the flag is cleared, so repeated calls never stack listeners
        // on the RecyclerView.
        if (scrollListenerPending) {
            getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // -1 when no row is fully visible.
                    int lastCompletelyVisibleItem = ((LinearLayoutManager) (getRecyclerView().getLayoutManager())).findLastCompletelyVisibleItemPosition();
                    // Passes whenever the index is less than the item count. With 10 rows and row
                    // 9 fully visible, 9 + 1 <= 10 holds and 10 is stored.
                    if (lastCompletelyVisibleItem + 1 <= recyclerView.getAdapter().getItemCount()) {
                        // Looks up the view with that id inside the row, which is null when the
                        // row's layout lacks it; requestLayout makes it re-measure.
                        View firstView = getViewByPosition(recyclerView, lastCompletelyVisibleItem, R.id.rl_recharge_item);
                        if (firstView != null) {
                            firstView.requestLayout();
                        }

                        // Adding to a set ignores repeats, so each position is recorded once
                        // however often it is scrolled past.
                        shownPositions.add(lastCompletelyVisibleItem + 1);
                    }
                }
            });
            // Cleared only after registration, so later calls return without adding a second
            // listener.
            scrollListenerPending = false;
        }
    }
}
