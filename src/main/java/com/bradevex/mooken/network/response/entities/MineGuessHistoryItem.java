/*
 * Carries the data of one guess entry (players, odds, amounts, status and times) as private fields
 * with getters and setters, and exposes it to a multi-type list adapter through MultiItemEntity.
 * getItemType always returns 2, the same value MineGuessHistoryV2Item returns, so an adapter that
 * picks layouts by item type handles both classes with one layout. Serializable lets instances be
 * written with Java serialization, and every field here is a primitive or a String, which keeps
 * that working.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class MineGuessHistoryItem implements MultiItemEntity, Serializable{

    /**
     * A field that is never set keeps its Java default: 0 for the int and long fields, 0.0 for the
     * odds and null for the strings. The getters return these unchanged, so a caller that displays
     * a String field must allow for null.
     */
    private int castDebris;
    private int customerGameGuessId;
    private String gameGuessId;
    private String gameTournamentId;
    private int guessCategory;
    private String guessIntro;
    private String guessSide;
    private int guessSideId;
    /**
     * The start time stays a String with no parsing here, so any formatting or comparison of times
     * is left to the caller.
     */
    private String guessStartTime;
    private int guessStatus;
    private int guessType;
    private String guessTitle;
    private int leftCastDebris;
    /**
     * The odds are doubles, so a value such as 1.85 may not be stored exactly in binary, and code
     * that shows odds needs its own rounding.
     */
    private double leftOdds;
    private String leftPlayerImage;
    private String leftPlayerName;
    private String littleIcon;
    /**
     * This field is declared long, so getRightCastDebris and setRightCastDebris take and return
     * long, not int like the left-side pair.
     */
    private long rightCastDebris;
    private double rightOdds;
    private String rightPlayerImage;
    private String rightPlayerName;
    private String videoLiveUrl;
    /**
     * Kept as a String even though the cast amounts are numeric, so any arithmetic on it needs an
     * explicit parse first.
     */
    private String winDebris;

    public double getLeftOdds() {
        return leftOdds;
    }

    public void setLeftOdds(double leftOdds) {
        this.leftOdds = leftOdds;
    }

    public String getGameTournamentId() {
        return gameTournamentId;
    }

    public void setGameTournamentId(String gameTournamentId) {
        this.gameTournamentId = gameTournamentId;
    }

    public String getGuessTitle() {
        return guessTitle;
    }

    public void setGuessTitle(String guessTitle) {
        this.guessTitle = guessTitle;
    }

    public int getGuessSideId() {
        return guessSideId;
    }

    public void setGuessSideId(int guessSideId) {
        this.guessSideId = guessSideId;
    }

    public String getLittleIcon() {
        return littleIcon;
    }

    public void setLittleIcon(String littleIcon) {
        this.littleIcon = littleIcon;
    }

    public double getRightOdds() {
        return rightOdds;
    }

    public void setRightOdds(double rightOdds) {
        this.rightOdds = rightOdds;
    }

    public String getVideoLiveUrl() {
        return videoLiveUrl;
    }

    public void setVideoLiveUrl(String videoLiveUrl) {
        this.videoLiveUrl = videoLiveUrl;
    }

    public int getGuessCategory() {
        return guessCategory;
    }

    public void setGuessCategory(int guessCategory) {
        this.guessCategory = guessCategory;
    }


    public void setRightPlayerName(String rightPlayerName) {
        this.rightPlayerName = rightPlayerName;
    }

    public String getRightPlayerName() {
        return rightPlayerName;
    }

    public void setWinDebris(String winDebris) {
        this.winDebris = winDebris;
    }

    public String getWinDebris() {
        return winDebris;
    }

    public void setGuessStartTime(String guessStartTime) {
        this.guessStartTime = guessStartTime;
    }

    public String getGuessStartTime() {
        return guessStartTime;
    }

    public void setRightCastDebris(long rightCastDebris) {
        this.rightCastDebris = rightCastDebris;
    }

    public long getRightCastDebris() {
        return rightCastDebris;
    }

    public void setGuessSide(String guessSide) {
        this.guessSide = guessSide;
    }

    public String getGuessSide() {
        return guessSide;
    }

    public void setCastDebris(int castDebris) {
        this.castDebris = castDebris;
    }

    public int getCastDebris() {
        return castDebris;
    }

    public void setRightPlayerImage(String rightPlayerImage) {
        this.rightPlayerImage = rightPlayerImage;
    }

    public String getRightPlayerImage() {
        return rightPlayerImage;
    }

    public void setLeftCastDebris(int leftCastDebris) {
        this.leftCastDebris = leftCastDebris;
    }

    public int getLeftCastDebris() {
        return leftCastDebris;
    }

    public void setGuessStatus(int guessStatus) {
        this.guessStatus = guessStatus;
    }

    public int getGuessStatus() {
        return guessStatus;
    }

    public void setLeftPlayerName(String leftPlayerName) {
        this.leftPlayerName = leftPlayerName;
    }

    public String getLeftPlayerName() {
        return leftPlayerName;
    }

    public void setGameGuessId(String gameGuessId) {
        this.gameGuessId = gameGuessId;
    }

    public String getGameGuessId() {
        return gameGuessId;
    }

    public void setGuessIntro(String guessIntro) {
        this.guessIntro = guessIntro;
    }

    public String getGuessIntro() {
        return guessIntro;
    }

    public void setLeftPlayerImage(String leftPlayerImage) {
        this.leftPlayerImage = leftPlayerImage;
    }

    public String getLeftPlayerImage() {
        return leftPlayerImage;
    }

    public void setCustomerGameGuessId(int customerGameGuessId) {
        this.customerGameGuessId = customerGameGuessId;
    }

    public int getCustomerGameGuessId() {
        return customerGameGuessId;
    }



    public int getGuessType() {
        return guessType;
    }

    public void setGuessType(int guessType) {
        this.guessType = guessType;
    }

    /**
     * The returned constant is not tied to any field. Changing it moves every instance to a
     * different view type, and the value must match a type the adapter has a layout registered
     * for.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
