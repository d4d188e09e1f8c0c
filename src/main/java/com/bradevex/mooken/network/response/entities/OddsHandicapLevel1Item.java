/*
 * Child row under OddsHandicapLevel0Item, holding two team names with their support ratios as
 * strings and the OddsGuessMineRecord list for that entry.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class OddsHandicapLevel1Item implements MultiItemEntity {
    public String team0Name ;
    public String team0SupportRatio ;
    public String team1Name ;
    public String team1SupportRatio ;
    /**
     * Has no initializer, so it stays null until assigned.
     */
    public ArrayList<OddsGuessMineRecord> records ;
    @Override
    public int getItemType() {
        return 0;
    }
}
