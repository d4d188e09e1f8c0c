/*
 * Guess game record with title, times, status, winning player id and a playerList of
 * GuessPlayerInfo, all public fields.
 */
package com.bradevex.mooken.network.response.entities;

import java.util.List;

public class GuessGame {
    public String createTime;
    public int id;
    public String intro; //内容
    public String subTitle; //标题
    public String startTime; //开据时间
    public String stopTime; //封盘时间
    public String title; // 竞猜游戏

    public String remark;
    public int seq;
    /**
     * An int, so an unset winner reads 0.
     */
    public int winPlayerId;
    public int status;
    public String updateTime;
    public List<GuessPlayerInfo> playerList; //竞猜选手头像信息

}
