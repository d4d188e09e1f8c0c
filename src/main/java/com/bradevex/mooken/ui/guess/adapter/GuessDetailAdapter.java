/*
 * Binds a two-level expandable list of guess data: a level-1 row per match (GuessRecords), level-2
 * rows per option (GuessInItemList) and tag rows per handicap (GuessHandicap). The constructor
 * maps each view-type code to a layout. convert casts each item and bindItem picks the branch from
 * the holder's view type. Tapping a level-1 row toggles its children through the base adapter's
 * collapse/expandAll. The odds button on level-2 rows is registered as a child click, so the
 * host's child-click listener decides what a tap does. Three rounded backgrounds are built on the
 * first bind and shared by every row.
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
import com.bradevex.mooken.utils.CustomToastUtils;
import com.bradevex.mooken.utils.DateUtils;
import com.bradevex.mooken.utils.DensityUtils;
import com.bradevex.mooken.utils.NumberFormatUtils;
import com.bradevex.mooken.utils.ShapeUtils;
import com.me.multi_image_selector.ImageLoader2;

import java.util.HashSet;

import net.wujingchao.android.view.SimpleTagImageView;

/**
 * Items must be MultiItemEntity objects whose type is one of the four codes below; level-1 items
 * must be GuessRecords, level-2 items GuessInItemList and tag items GuessHandicap, or the casts in
 * bindItem fail.
 */
public class GuessDetailAdapter extends BaseMultiItemQuickAdapter {
    /**
     * View-type codes, each bound to a layout in the constructor. TYPE_EMPTY has no case in
     * bindItem, so its layout is shown exactly as inflated.
     */
    public static final int TYPE_LEVEL_1 = 0;
    public static final int TYPE_LEVEL_2 = 1;
    public static final int TYPE_TAG = 2;
    public static final int TYPE_EMPTY = 3;

    /**
     * Built lazily in bindItem and reused by every row's status view, so a recycled view gets the
     * same instance rather than a new drawable per bind.
     */
    private GradientDrawable orangeDrawable;
    private GradientDrawable grayDrawable;
    private GradientDrawable disabledDrawable;

    /**
     * Filled by the scroll listener with the position just after the last fully visible row.
     */
    private HashSet renderedPositions = new HashSet();

    /**
     * Cleared after the first registerScrollListener call so the scroll listener is attached at
     * most once.
     */
    private boolean needsScrollListener = true;

    public GuessDetailAdapter() {
        // Starts with no data; rows arrive later through the base adapter's data methods.
        super(null);
        addItemType(TYPE_LEVEL_1, R.layout.item_guess_detail_content_level_1);
        addItemType(TYPE_LEVEL_2, R.layout.item_guess_detail_content_level_2);
        addItemType(TYPE_TAG, R.layout.item_guess_detail_content_tag);
        addItemType(TYPE_EMPTY, R.layout.item_guess_detail_empty_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (MultiItemEntity) item);
    }

    protected void bindItem(BaseViewHolder holder, MultiItemEntity item) {
        // Created here instead of in the constructor because dp conversion needs mContext;
        // checking only orangeDrawable works because all three are always assigned together.
        if (orangeDrawable == null) {
            orangeDrawable = ShapeUtils.createGradientDrawable(Color.parseColor("#FD7E4C"), DensityUtils.dpToPx(mContext, 90.0F));
            grayDrawable = ShapeUtils.createGradientDrawable(Color.parseColor("#CCCCCC"), DensityUtils.dpToPx(mContext, 90.0F));
            disabledDrawable = ShapeUtils.createGradientDrawable(Color.parseColor("#CCCCCC"), DensityUtils.dpToPx(mContext, 90.0F));
        }
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_1:
                GuessRecords records = (GuessRecords) item;
                // The position is read at tap time, not captured at bind, because expanding or
                // collapsing earlier rows shifts positions after this row was bound.
                holder.itemView.setOnClickListener(v -> {
                    int itemPosition = holder.getAdapterPosition();
                    GuessRecords data = (GuessRecords) getItem(itemPosition);
                    // getItem gives null when the position is out of range, for example while the
                    // row is being removed.
                    if (data != null) {
                        if (data.isExpanded()) {
                            collapse(itemPosition, true, true);
                        } else {
                            // Expands this row's children, then scrolls so the tapped row sits at
                            // the top (offset 0).
                            expandAll(itemPosition, true, true);
                            getRecyclerView().smoothScrollToPosition(itemPosition);
                            ((LinearLayoutManager) getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(itemPosition, 0);
                        }
                    }
                });
                bindGuessRecords(holder, records);
                break;
            case TYPE_LEVEL_2:
                GuessInItemList itemList = (GuessInItemList) item;
                // a zero share still shows a small part of the bar
                int progress = (int) (itemList.proportion * 100);
                // Registers the odds button for the base adapter's child-click callback; no
                // handler is set here.
                holder.setText(R.id.tv_guess_detail_percent, progress + "%  " + itemList.name)
                        .addOnClickListener(R.id.tv_guess_detail_odds)
                        .setProgress(R.id.bar_guess_detail, progress == 0 ? 3 : progress);
                GuessHandicap guessHandicap = itemList.handicap;
                if (guessHandicap != null) {
                    // The win marker shows only when winItemId is non-zero and equals this
                    // option's id.
                    if (guessHandicap.winItemId == 0)
                        holder.setVisible(R.id.img_guess_detail_win, false);
                    else if (guessHandicap.winItemId == itemList.id)
                        holder.setVisible(R.id.img_guess_detail_win, true);
                    else holder.setVisible(R.id.img_guess_detail_win, false);
                    TextView tvOdds = (TextView) holder.getView(R.id.tv_guess_detail_odds);
                    // Each case sets both the odds button and the reward text because recycled
                    // holders keep the previous row's state; a status with no case (such as 1)
                    // leaves both views as last bound.
                    switch (guessHandicap.status) {
                        case 0:
                            tvOdds.setEnabled(true);
                            tvOdds.setText("赔率" + itemList.odds);
                            // A color state list and a selector, so text and background follow the
                            // button's enabled and pressed states.
                            tvOdds.setTextColor(mContext.getResources().getColorStateList(R.color.color_guess_in_text));
                            tvOdds.setBackground(mContext.getResources().getDrawable(R.drawable.selector_guess_take_in_bg));
                            tvOdds.setVisibility(View.VISIBLE);
                            holder.setVisible(R.id.tv_guess_detail_reword, false);
                            break;
                        case 2:
                            tvOdds.setEnabled(false);
                            tvOdds.setText("赔率" + itemList.odds);
                            tvOdds.setTextColor(mContext.getResources().getColor(R.color.color_text_333));
                            tvOdds.setBackground(disabledDrawable);
                            tvOdds.setVisibility(View.VISIBLE);
                            holder.setVisible(R.id.tv_guess_detail_reword, false);
                            break;
                        case 3:
                            tvOdds.setEnabled(false);
                            tvOdds.setText("正在结算");
                            tvOdds.setTextColor(mContext.getResources().getColor(R.color.color_text_333));
                            tvOdds.setBackground(null);
                            tvOdds.setVisibility(View.VISIBLE);
                            holder.setVisible(R.id.tv_guess_detail_reword, false);
                            break;
                        case 4:
                            // The reward shows only on the winning option; the odds button becomes
                            // INVISIBLE, keeping its space so the row layout does not shift.
                            holder.setVisible(R.id.tv_guess_detail_reword, guessHandicap.winItemId == itemList.id)
                                    .setText(R.id.tv_guess_detail_reword, String.format(mContext.getString(R.string.guess_detail_reword), NumberFormatUtils.formatGrouped(guessHandicap.winAwardValue)));
                            tvOdds.setVisibility(View.INVISIBLE);
                            break;
                        case 5:
                            tvOdds.setVisibility(View.INVISIBLE);
                            holder.setVisible(R.id.tv_guess_detail_reword, false);
                            break;
                    }
                }
                break;
            case TYPE_TAG:
                GuessHandicap handicap = (GuessHandicap) item;
                if (handicap != null) {
                    // Stays empty for any status code without a case, such as 1.
                    String status = "";
                    switch (handicap.status) {
                        case 0:
                            // For open handicaps the label is the formatted stopTime followed by
                            // the deadline word.
                            status = DateUtils.formatDeadline(handicap.stopTime) + " 截止";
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
                    holder.setText(R.id.tv_guess_detail_title, handicap.title)
                            .setText(R.id.tv_guess_detail_status, status);
                    // Rebound on every bind so the lambda holds this row's handicap. A long press
                    // shows a message only for status 3 (a fixed text) or 5 (the server's
                    // publishMsg). It returns false, so the long click is not consumed.
                    holder.getView(R.id.tv_guess_detail_status).setOnLongClickListener(v -> {
                        if (handicap.status == 3)
                            CustomToastUtils.showToast(mContext, "比赛结束1-2小时完成");
                        else if (handicap.status == 5) {
                            CustomToastUtils.showToast(mContext, handicap.publishMsg);
                        }

                        return false;
                    });

                }
                break;
        }
    }

    /**
     * Each scroll finds the last fully visible row, asks its rl_recharge_item view to lay out
     * again, and records the next position. For example, with 10 items and row 9 fully visible, 9
     * + 1 <= 10 passes and 10 is recorded.
     */
    private void registerScrollListener() {
        if (needsScrollListener) {
            getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }


                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int lastPosition = ((LinearLayoutManager) getRecyclerView().getLayoutManager()).findLastCompletelyVisibleItemPosition();
                    if (lastPosition + 1 <= recyclerView.getAdapter().getItemCount()) {
                        View view = getViewByPosition(recyclerView, lastPosition, R.id.rl_recharge_item);
                        if (view != null) {
                            view.requestLayout();
                        }
                        renderedPositions.add(lastPosition + 1);
                    }
                }
            });

            needsScrollListener = false;
        }

    }


    /**
     * Fills the match header. With fewer than two players, both sides get the placeholder image,
     * dashes and hidden win markers. Otherwise only the first two entries are used, as the left
     * and right team.
     */
    private void bindGuessRecords(BaseViewHolder holder, GuessRecords records) {
        if (records.playerList == null || records.playerList.size() < 2) {
            ImageView ivLeftTeamIcon = (ImageView) holder.getView(R.id.img_guess_detail_team_1);
            ImageView ivRightTeamIcon = (ImageView) holder.getView(R.id.img_guess_detail_team_2);
            ImageLoader2.with(mContext).load(R.drawable.zhijiaoqianse).centerCrop().into(ivLeftTeamIcon);
            ImageLoader2.with(mContext).load(R.drawable.zhijiaoqianse).centerCrop().into(ivRightTeamIcon);

            holder.setText(R.id.tv_guess_detail_team_1, " - - ")
                    .setText(R.id.tv_guess_detail_team_2, " - - ")
                    .setText(R.id.tv_guess_detail_team_score_1, "-")
                    .setText(R.id.tv_guess_detail_team_score_2, "-")
                    .setVisible(R.id.img_guess_detail_win_1, false)
                    .setVisible(R.id.img_guess_detail_win_2, false);
        } else {
            PlayerList leftTeam = records.playerList.get(0);
            PlayerList rightTeam = records.playerList.get(1);
            ImageView ivLeftTeamIcon = (ImageView) holder.getView(R.id.img_guess_detail_team_1);
            ImageView ivRightTeamIcon = (ImageView) holder.getView(R.id.img_guess_detail_team_2);

            ImageLoader2.with(mContext).load(leftTeam.imgUrl).placeholder(R.drawable.zhijiaoqianse).centerCrop().error(R.drawable.zhijiaoqianse).into(ivLeftTeamIcon);
            ImageLoader2.with(mContext).load(rightTeam.imgUrl).placeholder(R.drawable.zhijiaoqianse).centerCrop().error(R.drawable.zhijiaoqianse).into(ivRightTeamIcon);


            holder.setText(R.id.tv_guess_detail_team_1, leftTeam.name)
                    .setText(R.id.tv_guess_detail_team_2, rightTeam.name)
                    .setText(R.id.tv_guess_detail_team_score_1, leftTeam.score)
                    .setText(R.id.tv_guess_detail_team_score_2, rightTeam.score);

            // Zero means no winner yet. If winPlayerId matches neither team, both markers are
            // hidden too.
            if (records.winPlayerId == 0) {
                holder.setVisible(R.id.img_guess_detail_win_1, false)
                        .setVisible(R.id.img_guess_detail_win_2, false);
            } else if (records.winPlayerId == leftTeam.id) {
                holder.setVisible(R.id.img_guess_detail_win_1, true)
                        .setVisible(R.id.img_guess_detail_win_2, false);
            } else if (records.winPlayerId == rightTeam.id) {
                holder.setVisible(R.id.img_guess_detail_win_1, false)
                        .setVisible(R.id.img_guess_detail_win_2, true);
            } else {
                holder.setVisible(R.id.img_guess_detail_win_1, false)
                        .setVisible(R.id.img_guess_detail_win_2, false);
            }
        }


        // For a records.status other than 0–2 these defaults apply: empty text, color 0 (fully
        // transparent ARGB) and no background.
        String status = "";
        GradientDrawable statusBg = null;
        int statusTextColor = 0;

        switch (records.status) {
            case 0:
                status = "未开始";
                statusTextColor = mContext.getResources().getColor(R.color.colorWhite);
                statusBg = orangeDrawable;
                break;
            case 1:
                status = "已开始";
                statusTextColor = mContext.getResources().getColor(R.color.color_text_333);
                statusBg = grayDrawable;
                break;
            case 2:
                status = "已结束";
                statusTextColor = mContext.getResources().getColor(R.color.colorWhite);
                statusBg = grayDrawable;
                break;
        }
        // startTime is formatted once, and that string is then passed to formatTime and
        // formatDate; the label shows the formatDate part first, then two spaces and the
        // formatTime part.
        String time = DateUtils.formatDateTime(records.startTime);
        String date = DateUtils.formatTime(time);
        String date1 = DateUtils.formatDate(time);
        // The grouped total's length marks where it sits in the formatted sentence, so it can be
        // styled.
        String allCount = NumberFormatUtils.formatGrouped(records.totalCastValue);
        int lengthCount = allCount.length();
        SpannableString ss = new SpannableString(String.format(mContext.getString(R.string.guess_take_in_count), records.totalTakeInNum, allCount));
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(16, true);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorTheme));
        // The span covers the lengthCount characters just before the last two characters, so the
        // format string must end with the total followed by exactly two characters. Example: a
        // total of "1,234" (length 5) in a 20-character string gives the span [13, 18). Size 16 is
        // in dp because the second argument is true.
        ss.setSpan(sizeSpan, ss.length() - lengthCount - 2, ss.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(colorSpan, ss.length() - lengthCount - 2, ss.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.setText(R.id.tv_guess_detail_team_title, records.name)
                .setText(R.id.tv_guess_detail_team_status, status)
                .setText(R.id.tv_guess_detail_team_time, date1 + "  " + date)
                .setTextColor(R.id.tv_guess_detail_team_status, statusTextColor)
                .setText(R.id.tv_guess_detail_team_count, ss);

        ((TextView) holder.getView(R.id.tv_guess_detail_team_status)).setBackground(statusBg);

        SimpleTagImageView tagView = (SimpleTagImageView) holder.getView(R.id.sim_guess_detail_tag);
        String tagText = "";
        // guessStatus 0 and 1 share the open tag, and 2 gets the closed tag; any other value falls
        // to the default ended tag, so the tag is never left blank.
        switch (records.guessStatus) {
            case 0:
            case 1:
                tagText = "可预测";
                tagView.setTagBackgroundColor(mContext.getResources().getColor(R.color.colorTheme));
                break;
            case 2:
                tagText = "已截止";
                tagView.setTagBackgroundColor(mContext.getResources().getColor(R.color.color_dark_CC));
                break;
            default:
                tagText = "已结束";
                tagView.setTagBackgroundColor(mContext.getResources().getColor(R.color.color_dark_CC));
                break;
        }

        tagView.setTagText(tagText);
    }


}
