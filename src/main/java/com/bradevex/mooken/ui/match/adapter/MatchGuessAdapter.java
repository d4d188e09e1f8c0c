/*
 * Builds the schedule list from GameMatchBean items of two kinds: type 1 rows show the start day
 * as a date tag, and type 2 rows show a full match card. A card shows the first two players'
 * icons, names and score, the start time, league name and status. It also holds a nested
 * BigHandicapAdapter for the match's handicaps, which receives the same match so that its rows
 * open the same detail screen. Tapping a card, or a handicap row inside it, starts
 * MatchDetailActivity with the match id under "FromFiled" and the match object under "FromFiled2".
 */
package com.bradevex.mooken.ui.match.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.GameMatchBean;
import com.bradevex.mooken.ui.match.activity.MatchDetailActivity;
import com.bradevex.mooken.utils.DateUtils;
import com.bradevex.mooken.utils.MatchStatusUtils;
import com.me.multi_image_selector.ImageLoader2;

import java.util.ArrayList;

/**
 * Describe: 赛程列表的适配器
 */
public class MatchGuessAdapter extends BaseMultiItemQuickAdapter<GameMatchBean, BaseViewHolder> {
    public static final String IMAGE_URL_PREFIX = "http://fdfs.example/img/20180817/";
    public static final String IMAGE_URL_SUFFIX = ".png";

    public MatchGuessAdapter(@Nullable ArrayList<GameMatchBean> data) {
        super(data);
        addItemType(1, R.layout.item_game_course_tag);
        addItemType(2, R.layout.item_game_course_content);
    }

    protected void convertMatch(BaseViewHolder holder, GameMatchBean h) {
        switch (holder.getItemViewType()) {
            case 1:
                DateUtils.formatDay(h.getStartTime());
                DateUtils.formatDay(h.getCreateTime());
                // The tag shows only the day part of the start time via formatDay, or "--" when
                // the start time is null.
                holder.setText(R.id.tv_game_detail_tag, h.getStartTime() == null ? "--" : DateUtils.formatDay(h.getStartTime()));
                break;
            case 2:
                ImageView img1 = holder.getView(R.id.img_game_detail_team_1);
                ImageView img2 = holder.getView(R.id.img_game_detail_team_2);
                // At least two players are needed, and only the first two are read, as left and
                // right. Otherwise names, icons and score are cleared.
                if (h.getPlayerList() != null && h.getPlayerList().size() > 1) {
                    ImageLoader2.with(mContext).load(h.getPlayerList().get(0).getPlayerIconUrl()).into(img1);
                    ImageLoader2.with(mContext).load(h.getPlayerList().get(1).getPlayerIconUrl()).into(img2);
                    holder.setText(R.id.tv_game_detail_team_1, h.getPlayerList().get(0).getPlayerName());
                    holder.setText(R.id.tv_game_detail_team_2, h.getPlayerList().get(1).getPlayerName());
                    // The score reads "left : right" from the two players' own scores; for
                    // example, 2 and 1 give "2 : 1".
                    holder.setText(R.id.tv_game_detail_team_score_1, h.getPlayerList().get(0).getScore() + " : " + h.getPlayerList().get(1).getScore());
                } else {
                    // Clearing matters because rows are recycled: without it, a card with fewer
                    // than two players would keep the icons, names and score of the match bound
                    // before it.
                    img1.setImageDrawable(null);
                    img2.setImageDrawable(null);
                    holder.setText(R.id.tv_game_detail_team_1, "");
                    holder.setText(R.id.tv_game_detail_team_2, "");
                    holder.setText(R.id.tv_game_detail_team_score_1, "");
                }
                // Time and league fall back to empty strings for null values, so text left in a
                // recycled row is always overwritten.
                holder.setText(R.id.tv_game_detail_time, h.getStartTime() == null ? "" : DateUtils.formatTime(h.getStartTime()));
                holder.setText(R.id.tv_league_name, h.getGameLeagueName() == null ? "" : h.getGameLeagueName());
                TextView status = (TextView) holder.getView(R.id.tv_game_detail_status);
                // MatchStatusUtils writes into the view directly from the numeric status, rather
                // than returning a string as it does in BigHandicapAdapter.
                MatchStatusUtils.setStatusText(mContext, status, h.getStatus());
                RecyclerView rv = holder.getView(R.id.recy_match_bighandicap_detail);
                // A new child adapter is built on every bind and is passed h, so each handicap
                // row's click carries this match rather than the handicap.
                BigHandicapAdapter handicapAdapter = new BigHandicapAdapter(R.layout.item_game_detail_team_data, h.getGuessGameHandicapList(), h);
                rv.setLayoutManager(new LinearLayoutManager(mContext));
                rv.setAdapter(handicapAdapter);
                rv.setFocusable(false);
                rv.setFocusableInTouchMode(false);
                // The listener is replaced on each bind, so it always refers to the match bound
                // last. Putting h into the intent as an extra compiles only because GameMatchBean
                // is Serializable or Parcelable.
                holder.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, MatchDetailActivity.class);
                    intent.putExtra("FromFiled", h.getId());
                    intent.putExtra("FromFiled2",h);
                    mContext.startActivity(intent);
                });
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, GameMatchBean item) {
        convertMatch(helper, item);
    }
}
