/*
 * Binds a sectioned league list: header rows show the section text, and content rows show the
 * league name, today's match count and an icon. setHighlight can mark one adapter position so that
 * it shows a fixed recommendation image instead of the league icon.
 */
package com.bradevex.mooken.ui.guess.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.GuessSection;
import com.bradevex.mooken.network.response.entities.LeagueList;
import com.me.multi_image_selector.ImageLoader2;

import java.util.List;

public class GuessListAdapter extends BaseSectionQuickAdapter {
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindContent(baseViewHolder, (GuessSection) o);
    }

    @Override
    protected void convertHead(BaseViewHolder baseViewHolder, SectionEntity sectionEntity) {
        bindHeader(baseViewHolder, (GuessSection) sectionEntity);
    }

    public GuessListAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    /**
     * Highlighting needs both a true flag and a position other than -1.
     */
    private boolean selectionActive = false;

    private int highlightPosition = -1;

    /**
     * Only stores the values; rows pick them up the next time they are bound, so the caller must
     * refresh the list to see the change.
     */
    public void setHighlight(boolean selectionActive, int highlightPosition) {
        this.selectionActive = selectionActive;
        this.highlightPosition = highlightPosition;
    }


    protected void bindHeader(BaseViewHolder baseViewHolder, GuessSection guessSection) {
        baseViewHolder.setText(R.id.tv_guess_section_tag, guessSection.header);
    }

    protected void bindContent(BaseViewHolder baseViewHolder, GuessSection guessSection) {
        // Every content section must carry a LeagueList in t, or the casts fail.
        baseViewHolder.setText(R.id.tv_guess_content_game_name, ((LeagueList) guessSection.t).name)
                .setVisible(R.id.tv_guess_content_game_times, ((LeagueList) guessSection.t).todayCompetitionNum != 0)
                .setText(R.id.tv_guess_content_game_times, String.format(mContext.getString(R.string.guess_data_today), ((LeagueList) guessSection.t).todayCompetitionNum));

        // With a count of 0 the times text is also cleared, so a hidden view holds no stale count.
        if (((LeagueList) guessSection.t).todayCompetitionNum == 0){
            baseViewHolder.setText(R.id.tv_guess_content_game_name, ((LeagueList) guessSection.t).name).
                    setText(R.id.tv_guess_content_game_times, "");

        }

        ImageView ivLogo = baseViewHolder.getView(R.id.img_guess_content);
        // The comparison uses the adapter position, which counts header rows too, so
        // highlightPosition must be given on that same scale.
        if (selectionActive && highlightPosition != -1 && baseViewHolder.getAdapterPosition() == highlightPosition){
            ImageLoader2.with(mContext).load(Integer.valueOf(R.drawable.remensaishituijian)).placeholder(R.drawable.zhijiaoshense).fitCenter().error(R.drawable.zhijiaoshense).into(ivLogo);
        }else {
            String url = ((LeagueList) guessSection.t).iconImgUrl;
            ImageLoader2.with(mContext).load(url).placeholder(R.drawable.zhijiaoshense).fitCenter().error(R.drawable.zhijiaoshense).into(ivLogo);
        }
    }
}
