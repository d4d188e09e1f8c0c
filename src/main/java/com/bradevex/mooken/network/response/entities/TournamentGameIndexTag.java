/*
 * Holds one tournament entry's identifiers, label and text, timing, status, per-side counts and
 * odds, and audit times, as a mutable bean with getter and setter pairs and no logic. Nothing here
 * validates or derives values: each setter stores what it receives and each getter returns it
 * unchanged. Any consistency between related fields, such as the left and right values, is
 * therefore up to whoever fills the object.
 */
package com.bradevex.mooken.network.response.entities;

public class TournamentGameIndexTag {

    /**
     * id is text while tournamentId is an int, so the two are not interchangeable and compare
     * differently.
     */
    private String id;
    private int tournamentId;
    private String label;
    private String tournamentName;
    private String title;
    private String intro;
    private int seq;
    /**
     * Times are kept as raw strings and nothing here parses them, so their format is whatever the
     * filler supplies, and ordering by string comparison works only if that format sorts
     * lexically.
     */
    private String startTime;
    private String endTime;
    /**
     * The one floating-point field; as a double it can carry rounding error, so exact equality
     * tests on it are brittle.
     */
    private double platformIncomeRate;
    private int status;
    private String winSign;
    private String publicTime;
    /**
     * Counts, debris and odds for both sides are strings; any arithmetic on them needs parsing
     * first, and Double.parseDouble throws on null or non-numeric text.
     */
    private String leftCastNumber;
    private String rightCastNumber;
    private String leftCastDebris;
    private String rightCastDebris;
    private String leftOdds;
    private String rightOdds;
    private String platformIncomeDebris;
    private String remark;
    private String createTime;
    private String updateTime;

    /**
     * Setters for object-typed fields accept null and store it, and the matching getter then
     * returns null.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
    }

    public int getTournamentId() {
        return tournamentId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getIntro() {
        return intro;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getSeq() {
        return seq;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Stores the rate with no range check, so negative values or values above 1 pass through
     * unchanged.
     */
    public void setPlatformIncomeRate(double platformIncomeRate) {
        this.platformIncomeRate = platformIncomeRate;
    }

    public double getPlatformIncomeRate() {
        return platformIncomeRate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Any int is accepted and returned; no set of allowed status values is defined here.
     */
    public int getStatus() {
        return status;
    }

    public void setWinSign(String winSign) {
        this.winSign = winSign;
    }

    public String getWinSign() {
        return winSign;
    }

    public void setPublicTime(String publicTime) {
        this.publicTime = publicTime;
    }

    public String getPublicTime() {
        return publicTime;
    }

    public void setLeftCastNumber(String leftCastNumber) {
        this.leftCastNumber = leftCastNumber;
    }

    public String getLeftCastNumber() {
        return leftCastNumber;
    }

    public void setRightCastNumber(String rightCastNumber) {
        this.rightCastNumber = rightCastNumber;
    }

    public String getRightCastNumber() {
        return rightCastNumber;
    }

    public void setLeftCastDebris(String leftCastDebris) {
        this.leftCastDebris = leftCastDebris;
    }

    public String getLeftCastDebris() {
        return leftCastDebris;
    }

    public void setRightCastDebris(String rightCastDebris) {
        this.rightCastDebris = rightCastDebris;
    }

    public String getRightCastDebris() {
        return rightCastDebris;
    }

    public void setLeftOdds(String leftOdds) {
        this.leftOdds = leftOdds;
    }

    public String getLeftOdds() {
        return leftOdds;
    }

    public void setRightOdds(String rightOdds) {
        this.rightOdds = rightOdds;
    }

    public String getRightOdds() {
        return rightOdds;
    }

    public void setPlatformIncomeDebris(String platformIncomeDebris) {
        this.platformIncomeDebris = platformIncomeDebris;
    }

    public String getPlatformIncomeDebris() {
        return platformIncomeDebris;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

}
