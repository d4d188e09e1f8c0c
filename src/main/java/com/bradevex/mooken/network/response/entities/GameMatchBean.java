package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One match of a league with its players and handicaps. The grouped match lists set the row
 * type: 1 marks a date header, 2 a match row.
 */
public class GameMatchBean implements MultiItemEntity, Serializable {

    private int id;
    private String gameLeagueName;
    private String startTime;
    private String createTime;
    private int status;
    private String videoLiveUrl;
    private ArrayList<PlayerListBean> playerList;
    private ArrayList<GuessGameHandicapListBean> guessGameHandicapList;
    private int type;

    public int getId() {
        return id;
    }

    public String getGameLeagueName() {
        return gameLeagueName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }

    public String getVideoLiveUrl() {
        return videoLiveUrl;
    }

    public ArrayList<PlayerListBean> getPlayerList() {
        return playerList;
    }

    public ArrayList<GuessGameHandicapListBean> getGuessGameHandicapList() {
        return guessGameHandicapList;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    /**
     * One side of the match: the first entry is shown left, the second right.
     */
    public static class PlayerListBean implements Serializable {
        private String playerName;
        private String playerIconUrl;
        private int score;

        public String getPlayerName() {
            return playerName;
        }

        public String getPlayerIconUrl() {
            return playerIconUrl;
        }

        public int getScore() {
            return score;
        }
    }
}
