/*
 * Response carrying player rows and team data, with nested adapter row types for player pairs and
 * flag titles.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.network.response.ResponseData;

import java.util.ArrayList;

public class GameTeamDataList extends ResponseData {

    public ArrayList<TeamPlayerList> playerList;
    public ArrayList<TeamDataList> teamDataList;

    /**
     * Pairs a left and a right player in one row of view type 1; isMiddle is a plain flag set by
     * the caller.
     */
    public static class TeamPlayerList implements MultiItemEntity {

        public GamePlayers playerRight;
        public GamePlayers playerLeft;
        public boolean isMiddle;

        @Override
        public int getItemType() {
            return 1;
        }
    }

    /**
     * Title row of view type 2 with an isShowMiddle flag.
     */
    public static class GameTeamFlag implements MultiItemEntity {
        public String title;
        public boolean isShowMiddle;

        @Override
        public int getItemType() {
            return 2;
        }
    }
}
