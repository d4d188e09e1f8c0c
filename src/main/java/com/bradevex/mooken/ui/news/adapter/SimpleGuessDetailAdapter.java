/*
 * Binds guess records into a multi-type RecyclerView list. Both view types bind the same way: each
 * row shows two team slots, a status badge, the start date and time, a styled participation count
 * and a corner tag. Tapping a row builds a LeagueList from the record and opens
 * GuessDetailActivity. The badge backgrounds are built once, on the first bind, and the same
 * drawable instances are reused for every row. An optional scroll listener records positions past
 * the last fully visible row into a set.
 */
package com.bradevex.mooken.ui.news.adapter;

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
import com.bradevex.mooken.network.response.entities.GuessRecords;
import com.bradevex.mooken.network.response.entities.LeagueList;
import com.bradevex.mooken.network.response.entities.PlayerList;
import com.bradevex.mooken.ui.guess.activity.GuessDetailActivity;
import com.bradevex.mooken.utils.ShapeUtils;
import com.bradevex.mooken.utils.DateUtils;
import com.bradevex.mooken.utils.DensityUtils;
import com.bradevex.mooken.utils.NumberFormatUtils;
import com.me.multi_image_selector.ImageLoader2;

import java.util.HashSet;

import net.wujingchao.android.view.SimpleTagImageView;

/**
 * Entities must report TYPE_SIMPLE_CONTENT or TYPE_F1_CONTENT as their item type so that the base
 * adapter picks a registered layout.
 */
public class SimpleGuessDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public SimpleGuessDetailAdapter() {
        // Starts with no data list; rows are supplied later through the base adapter's data
        // methods.
        super(null);
        // Both layouts must contain every view id that bindGuessRecord looks up, because both
        // types are bound by the same method.
        addItemType(TYPE_SIMPLE_CONTENT, R.layout.item_guess_detail_simple_content_level_1);
        addItemType(TYPE_F1_CONTENT, R.layout.item_guess_detail_f1_content_level_1);
    }
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Binding is delegated to a protected method so that subclasses can override it.
        bindEntity(helper, item);
    }
    protected void bindEntity(BaseViewHolder holder, MultiItemEntity entity) {
        // All five backgrounds are created together, so checking one of them tells whether the set
        // exists. mContext comes from the base adapter and is used here rather than in the
        // constructor.
        if (defaultOrangeBackground == null) {
            defaultOrangeBackground = ShapeUtils.createGradientDrawable(
                    Color.parseColor("#FD7E4C"),
                    DensityUtils.dp2px(mContext, 90.0F)
            );
            finishedBackground = ShapeUtils.createGradientDrawable(
                    Color.parseColor("#CCCCCC"),
                    DensityUtils.dp2px(mContext, 90.0F)
            );
            inactiveBackground = ShapeUtils.createGradientDrawable(
                    Color.parseColor("#CCCCCC"),
                    DensityUtils.dp2px(mContext, 90.0F)
            );
            ongoingBackground = ShapeUtils.createGradientDrawable(
                    Color.parseColor("#FD7E4C"),
                    DensityUtils.dp2px(mContext, 90.0F)
            );
            notStartedBackground = ShapeUtils.createGradientDrawable(
                    Color.parseColor("#FFFFFF"),
                    DensityUtils.dp2px(mContext, 90.0F)
            );
        }
        // An unregistered view type falls through to default and binds nothing.
        switch (holder.getItemViewType()) {
            case TYPE_SIMPLE_CONTENT:
                // The cast requires every entity of this type to be a GuessRecords, or it throws
                // ClassCastException.
                GuessRecords guessRecords = (GuessRecords) entity;
                // The listener is replaced on every bind and captures this row's record, so a
                // recycled view opens the record it currently shows. Only five fields are copied
                // into the LeagueList.
                holder.itemView.setOnClickListener(v -> {
                    LeagueList leagueList = new LeagueList();
                    leagueList.id = guessRecords.leagueId;
                    leagueList.patternType = guessRecords.patternType;
                    leagueList.name = guessRecords.name;
                    leagueList.normalImgUrl = guessRecords.topHeaderImgUrl;
                    leagueList.ruleUrl = guessRecords.ruleUrl;
                    GuessDetailActivity.start(mContext, leagueList);
                });
                bindGuessRecord(holder, guessRecords);
                break;
            case TYPE_F1_CONTENT:
                // Same handling as the simple type; the two layouts differ but the data and click
                // behaviour do not.
                GuessRecords guessRecordsF1 = (GuessRecords) entity;
                holder.itemView.setOnClickListener(v -> {
                    LeagueList leagueList = new LeagueList();
                    leagueList.id = guessRecordsF1.leagueId;
                    leagueList.patternType = guessRecordsF1.patternType;
                    leagueList.name = guessRecordsF1.name;
                    leagueList.normalImgUrl = guessRecordsF1.topHeaderImgUrl;
                    leagueList.ruleUrl = guessRecordsF1.ruleUrl;
                    GuessDetailActivity.start(mContext, leagueList);
                });
                bindGuessRecord(holder, guessRecordsF1);
                break;
            default:
                break;
        }
    }
    private void attachScrollListener() {
        // The flag makes repeated calls register at most one listener. getRecyclerView() requires
        // the adapter to be attached to a RecyclerView.
        if(needsScrollListener) {
            getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView,
                                                 int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx,
                                       int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // The cast requires the RecyclerView to use a LinearLayoutManager, or a
                    // subclass of it.
                    LinearLayoutManager linearManager = (LinearLayoutManager) getRecyclerView()
                            .getLayoutManager();
                    // 最后一个完全可见item位置
                    int last = linearManager
                            .findLastCompletelyVisibleItemPosition();
                    // For example, with 10 items and last = 9, 10 <= 10 holds and position 10 is
                    // recorded. When no row is fully visible, last is -1 and the check still
                    // passes.
                    if (last + 1 <= recyclerView.getAdapter().getItemCount()) {
                        View view = getViewByPosition(recyclerView, last,
                                R.id.rl_recharge_item);
                        if (view != null) {
                            // Forces the rl_recharge_item view of the last fully visible row to
                            // measure and lay out again.
                            view.requestLayout();
                        }
                        // A set, so scrolling past the same position many times stores it once.
                        requestedPositions.add(last+1);
                    }
                }
            });
            // Cleared only inside the guarded block, after the listener has been added.
            needsScrollListener = false;
        }
    }
    private void bindGuessRecord(BaseViewHolder holder, GuessRecords guessRecords) {
        // With fewer than two players the team views are cleared. Only the first two entries
        // are ever shown.
        if(guessRecords.playerList!=null&&guessRecords.playerList.size()>=2) {
            PlayerList p1 = guessRecords.playerList.get(0);
            PlayerList p2 = guessRecords.playerList.get(1);

            ImageView imgGuessDetailTeam1 = holder.getView(R.id.img_guess_detail_team_1);
            ImageView imgGuessDetailTeam2 = holder.getView(R.id.img_guess_detail_team_2);
            // The same drawable serves as placeholder and error image, so a slot looks the same
            // while loading and after a failed load.
            ImageLoader2.with(mContext)
                    .load(p1.imgUrl)
                    .placeholder(R.drawable.zhijiaoqianse)
                    .centerCrop()
                    .error(R.drawable.zhijiaoqianse)
                    .into(imgGuessDetailTeam1);

            ImageLoader2.with(mContext)
                    .load(p2.imgUrl)
                    .placeholder(R.drawable.zhijiaoqianse)
                    .centerCrop()
                    .error(R.drawable.zhijiaoqianse)
                    .into(imgGuessDetailTeam2);

            holder.setText(R.id.tv_guess_detail_team_1, p1.name)
                    .setText(R.id.tv_guess_detail_team_2, p2.name)
                    .setText(R.id.tv_guess_detail_team_score_1, p1.score)
                    .setText(R.id.tv_guess_detail_team_score_2, p2.score);
            // Both win badges are set in every branch, so a recycled row never keeps the previous
            // record's badge. For example, with p1.id = 5, p2.id = 8 and winPlayerId = 8, only
            // win_2 shows. A winPlayerId of 0, or one matching neither player, hides both.
            if(guessRecords.winPlayerId==0){
                holder.setVisible(R.id.img_guess_detail_win_1,false)
                      .setVisible(R.id.img_guess_detail_win_2,false);
            }else if(guessRecords.winPlayerId==p1.id){
                holder.setVisible(R.id.img_guess_detail_win_1,true)
                      .setVisible(R.id.img_guess_detail_win_2,false);
            }else if(guessRecords.winPlayerId==p2.id){
                holder.setVisible(R.id.img_guess_detail_win_1,false)
                      .setVisible(R.id.img_guess_detail_win_2,true);
            }else{
                holder.setVisible(R.id.img_guess_detail_win_1,false)
                      .setVisible(R.id.img_guess_detail_win_2,false);
            }
        }else{
            // Loaded through the loader, so a logo still loading for the row's previous record
            // is cancelled instead of landing later.
            ImageLoader2.with(mContext).load(R.drawable.zhijiaoqianse).centerCrop().into((ImageView) holder.getView(R.id.img_guess_detail_team_1));
            ImageLoader2.with(mContext).load(R.drawable.zhijiaoqianse).centerCrop().into((ImageView) holder.getView(R.id.img_guess_detail_team_2));
            holder.setText(R.id.tv_guess_detail_team_1, " - - ")
                    .setText(R.id.tv_guess_detail_team_2, " - - ")
                    .setText(R.id.tv_guess_detail_team_score_1, "-")
                    .setText(R.id.tv_guess_detail_team_score_2, "-")
                    .setVisible(R.id.img_guess_detail_win_1,false)
                    .setVisible(R.id.img_guess_detail_win_2,false);
        }
        // Defaults apply to any status other than 0, 1 or 2: an empty label, color 0 (fully
        // transparent) and a null background, which clears the badge.
        String guessRecordStatusLabel = "";
        GradientDrawable targetBackground = null;
        int targetColor = 0;
        switch (guessRecords.status) {
            case 0:
                guessRecordStatusLabel = "未开始";
                targetColor = mContext.getResources().getColor(R.color.color_green_CB2);
                // This is a shared drawable instance, so a change to its state shows on every
                // badge that uses it.
                targetBackground = notStartedBackground;
                break;
            case 1:
                guessRecordStatusLabel = "比赛中";
                targetColor = mContext.getResources().getColor(R.color.colorWhite);
                targetBackground = ongoingBackground;
                break;
            case 2:
                guessRecordStatusLabel = "已结束";
                targetColor = mContext.getResources().getColor(R.color.colorWhite);
                targetBackground = finishedBackground;
                break;
            default:
                break;
        }
        // The start time is formatted once and then split, and it is shown as the date, two
        // spaces, then the time.
        String timeString = DateUtils.formatDateTime(guessRecords.startTime);
        String apperanceTime = DateUtils.getTimePart(timeString);
        String apperanceDate = DateUtils.getDatePart(timeString);
        String totalCastValueNumberLabel = NumberFormatUtils.formatGrouped(guessRecords.totalCastValue);
        // The span math below assumes the formatted number sits just before the last two
        // characters of the label. For example, a 20-character label with a 6-character number
        // styles indices 12 to 17. A label shorter than the number plus 2 gives a negative start
        // and makes setSpan throw.
        int numberCharCount = totalCastValueNumberLabel.length();
        String totalCastValueLabel = String.format(mContext.getString(R.string.guess_take_in_count),guessRecords.totalTakeInNum, totalCastValueNumberLabel);
        SpannableString highlightedString = new SpannableString(totalCastValueLabel);
        // The true flag makes 16 a dp size, scaled for screen density.
        AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(16, true);
        ForegroundColorSpan theneColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorTheme));
        // Both spans cover the same range. Exclusive bounds mean that text inserted at either edge
        // does not inherit the styling.
        highlightedString.setSpan(textSizeSpan, highlightedString.length() - numberCharCount -2, highlightedString.length()-2, Spannable .SPAN_EXCLUSIVE_EXCLUSIVE);
        highlightedString.setSpan(theneColorSpan, highlightedString.length() - numberCharCount -2, highlightedString.length()-2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.tv_guess_detail_team_title, guessRecords.name)
                .setText(R.id.tv_guess_detail_team_status, guessRecordStatusLabel)
                .setText(R.id.tv_guess_detail_team_time, apperanceDate + "  " + apperanceTime)
                .setTextColor(R.id.tv_guess_detail_team_status, targetColor)
                .setText(R.id.tv_guess_detail_team_count, highlightedString);
        TextView tvGuessRecordStatus = holder.getView(R.id.tv_guess_detail_team_status);
        // A null targetBackground, from an unknown status, removes the badge background.
        tvGuessRecordStatus.setBackground(targetBackground);
        SimpleTagImageView tagImageView = holder.getView(R.id.sim_guess_detail_tag);
        // This initial value is always overwritten by the switch, which has a default branch.
        String tag="可预测";
        // Guess statuses 0 and 1 look the same, 2 has its own label, and any other value falls to
        // default, all with the dark tag color.
        switch (guessRecords.guessStatus) {
            case 0:
                tag="可预测";
                tagImageView.setTagBackgroundColor(mContext.getResources().getColor(R.color.colorTheme));
                break;
            case 1:
                tag="可预测";
                tagImageView.setTagBackgroundColor(mContext.getResources().getColor(R.color.colorTheme));
                break;
            case 2:
                tag="已截止";
                tagImageView.setTagBackgroundColor(mContext.getResources().getColor(R.color.color_dark_CC));
                break;
            default:
                tag="已结束";
                tagImageView.setTagBackgroundColor(mContext.getResources().getColor(R.color.color_dark_CC));
                break;
        }
        tagImageView.setTagText(tag);
    }
    /**
     * Binds the same title, time, count and tag as bindGuessRecord but leaves the team slots
     * alone. It builds a new badge drawable on every call, and its color mapping differs: status 0
     * gives orange with white text, and 1 gives grey with dark text.
     */
    private void bindGuessRecordFallback(BaseViewHolder holder, GuessRecords guessRecords) {
        String guessRecordStatusLabel = "";
        GradientDrawable targetBackground = null;
        int targetColor = 0;
        switch (guessRecords.status) {
            case 0:
                guessRecordStatusLabel = "未开始";
                targetColor = mContext.getResources().getColor(R.color.colorWhite);
                targetBackground = ShapeUtils.createGradientDrawable(
                        Color.parseColor("#FD7E4C"),
                        DensityUtils.dp2px(mContext, 90.0F)
                );
                break;
            case 1:
                guessRecordStatusLabel = "比赛中";
                targetColor = mContext.getResources().getColor(R.color.color_text_333);
                targetBackground = ShapeUtils.createGradientDrawable(
                        Color.parseColor("#CCCCCC"),
                        DensityUtils.dp2px(mContext, 90.0F)
                );
                break;
            case 2:
                guessRecordStatusLabel = "已结束";
                targetColor = mContext.getResources().getColor(R.color.colorWhite);
                targetBackground = ShapeUtils.createGradientDrawable(
                        Color.parseColor("#CCCCCC"),
                        DensityUtils.dp2px(mContext, 90.0F)
                );
                break;
            default:
                break;
        }

        String timeString = DateUtils.formatDateTime(guessRecords.startTime);
        String apperanceTime = DateUtils.getTimePart(timeString);
        String apperanceDate = DateUtils.getDatePart(timeString);
        String totalCastValueNumberLabel = NumberFormatUtils.formatGrouped(guessRecords.totalCastValue);
        int numberCharCount = totalCastValueNumberLabel.length();
        String totalCastValueLabel = String.format(mContext.getString(R.string.guess_take_in_count),guessRecords.totalTakeInNum, totalCastValueNumberLabel);
        SpannableString highlightedString = new SpannableString(totalCastValueLabel);
        AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(16, true);
        ForegroundColorSpan theneColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorTheme));
        // The same assumption holds here as in bindGuessRecord: the number must end two characters
        // before the end of the label.
        highlightedString.setSpan(textSizeSpan, highlightedString.length() - numberCharCount -2, highlightedString.length()-2, Spannable .SPAN_EXCLUSIVE_EXCLUSIVE);
        highlightedString.setSpan(theneColorSpan, highlightedString.length() - numberCharCount -2, highlightedString.length()-2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.tv_guess_detail_team_title, guessRecords.name)
                .setText(R.id.tv_guess_detail_team_status, guessRecordStatusLabel)
                .setText(R.id.tv_guess_detail_team_time, apperanceDate + "  " + apperanceTime)
                .setTextColor(R.id.tv_guess_detail_team_status, targetColor)
                .setText(R.id.tv_guess_detail_team_count, highlightedString);
        TextView tvGuessRecordStatus = holder.getView(R.id.tv_guess_detail_team_status);
        tvGuessRecordStatus.setBackground(targetBackground);
        SimpleTagImageView tagImageView = holder.getView(R.id.sim_guess_detail_tag);
        String tag="可预测";
        switch (guessRecords.guessStatus) {
            case 0:
                tag="可预测";
                tagImageView.setTagBackgroundColor(mContext.getResources().getColor(R.color.colorTheme));
                break;
            case 1:
                tag="可预测";
                tagImageView.setTagBackgroundColor(mContext.getResources().getColor(R.color.colorTheme));
                break;
            case 2:
                tag="已截止";
                tagImageView.setTagBackgroundColor(mContext.getResources().getColor(R.color.color_dark_CC));
                break;
            default:
                tag="已结束";
                tagImageView.setTagBackgroundColor(mContext.getResources().getColor(R.color.color_dark_CC));
                break;
        }
        tagImageView.setTagText(tag);
    }
    /**
     * These five are created together on the first bind and then shared by all rows.
     */
    private GradientDrawable defaultOrangeBackground;
    private GradientDrawable finishedBackground;
    private GradientDrawable inactiveBackground;
    private GradientDrawable ongoingBackground;
    private GradientDrawable notStartedBackground;
    /**
     * Raw set of Integer positions, filled by the scroll listener in attachScrollListener.
     */
    private HashSet requestedPositions = new HashSet();
    /**
     * Starts true and is cleared once the single scroll listener has been registered.
     */
    private boolean needsScrollListener = true;
    /**
     * These values are registered with addItemType in the constructor and switched on in
     * bindEntity.
     */
    public static final int TYPE_SIMPLE_CONTENT = 0;
    public static final int TYPE_F1_CONTENT = 1;
}
