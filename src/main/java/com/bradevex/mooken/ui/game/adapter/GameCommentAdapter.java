/*
 * Binds comment rows: each item is cast to TestGameDetailCommentInfo, its fields are copied into
 * the row's text views, and then a rank badge is drawn from the commenter's level.
 */
package com.bradevex.mooken.ui.game.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.TestGameDetailCommentInfo;
import com.bradevex.mooken.utils.RankUtils;

import java.util.List;

public class GameCommentAdapter extends BaseQuickAdapter{

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item in the data list must be a TestGameDetailCommentInfo, or this cast throws
        // ClassCastException.
        convertComment(helper,(TestGameDetailCommentInfo) item);
    }

    public GameCommentAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void convertComment(BaseViewHolder helper, TestGameDetailCommentInfo item){
        helper
                .setText(R.id.tv_game_detail_comment_nickname,item.nickname)
                .setText(R.id.tv_game_detail_comment_time,item.time)
                .setText(R.id.tv_game_detail_comment_despise,item.despise)
                .setText(R.id.tv_game_detail_comment_support,item.support)
                .setText(R.id.tv_game_detail_comment_content,item.content)
                .setText(R.id.tv_game_detail_comment_reply_count,item.replyCount);
        TextView badge = helper.getView(R.id.tv_game_detail_comment_level);
        // The badge gets both the numeric level and the same level as text; for example, level 3
        // is passed as 3 and "3".
        RankUtils.setRankBadgeFixed(mContext,badge,item.level,String.valueOf(item.level));
    }
}
