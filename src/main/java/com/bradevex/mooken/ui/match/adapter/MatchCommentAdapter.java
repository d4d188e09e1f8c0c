/*
 * Shows a match's comments. Type 1 rows are a title with no data bound, and type 2 rows show the
 * commenter's avatar, nickname, rank badge, time and text. The row kind comes from the holder's
 * view type, which the base adapter takes from each item's type. formatCommentTime picks between
 * an absolute date and a relative time.
 */
package com.bradevex.mooken.ui.match.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.MatchCommentItem;
import com.bradevex.mooken.utils.DateUtils;
import com.bradevex.mooken.utils.RankUtils;
import com.bradevex.mooken.utils.TimeUtils;
import com.me.multi_image_selector.ImageLoader2;

import java.util.List;

/**
 * Describe: 比赛评论列表
 */
public class MatchCommentAdapter extends BaseMultiItemQuickAdapter<MatchCommentItem, BaseViewHolder> {


    public MatchCommentAdapter(@Nullable List data) {
        super(data);
        addItemType(1, R.layout.item_game_detail_comment_title);
        addItemType(2, R.layout.item_game_detail_comment);
    }

    protected void convertComment(BaseViewHolder holder, MatchCommentItem item) {
        // Type 1 uses its layout as is, and nothing from the item is written.
        switch (holder.getItemViewType()) {
            case 1:
                break;
            case 2:
                ImageView img = holder.getView(R.id.img_game_detail_comment_header);
                ImageLoader2.with(mContext).load(item.getCustomerHeadImgUrl()).into(img);
                holder.setText(R.id.tv_game_detail_comment_nickname, item.getCustomerNickname());
                holder.setText(R.id.tv_game_detail_comment_time, formatCommentTime(item));
                holder.setText(R.id.tv_game_detail_comment_content, item.getContentText());
                TextView level = holder.getView(R.id.tv_game_detail_comment_level);
                // The level is passed both as a number and as its string form to build the badge.
                RankUtils.setRankBadgeFixed(mContext,level,item.getLevel(),String.valueOf(item.getLevel()));
                break;
        }

    }

    /** 超过一天显示日期，否则显示相对时间 */
    public String formatCommentTime(MatchCommentItem comment) {
        // Uses the absolute distance from now, so a time a full day in the future is treated like
        // one a day in the past. For example, 90000 seconds ago is at least 86400 and shows the
        // formatted date, while 3600 seconds ago shows formatCountdown's text. A null create time
        // gives an empty string.
        return comment.getCreateTime() != null ? Math.abs(DateUtils.secondsFromNow(comment.getCreateTime())) >= 24 * 60 * 60 ?
                DateUtils.formatDateTime(comment.getCreateTime()) : TimeUtils.formatCountdown(comment.getCreateTime()) : "";
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchCommentItem item) {
        convertComment(helper, item);
    }
}
