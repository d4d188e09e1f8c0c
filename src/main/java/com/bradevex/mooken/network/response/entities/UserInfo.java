/*
 * Holds a user's account, profile, counters and progress values as a Serializable bean of private
 * fields with getter and setter pairs. Nothing is computed inside: each setter stores its argument
 * unchanged and each getter returns it. Related values, such as level, experience and the
 * level-range fields, are therefore only as consistent as the code that fills them. The class is
 * Serializable and no field is transient, so serializing an instance writes every field, passWord
 * and phoneNum included.
 */
package com.bradevex.mooken.network.response.entities;

import java.io.Serializable;

public class UserInfo implements Serializable {

    /**
     * Numeric ids and counters default to 0 when never set, so a 0 cannot be told apart from an
     * unset value.
     */
    private int id;
    private String phoneNum;
    /**
     * Stored and returned as given; nothing here hashes, trims or checks it.
     */
    private String passWord;
    private String nickName;
    /**
     * freeCount, dailyInviteCount and inviteCardCount are ints with no lower bound, so a negative
     * value is stored as given.
     */
    private int freeCount;
    private String gender;
    private String imageUrl;
    private String realName;
    private String mail;
    /**
     * type and status are plain ints with no set of allowed values here, so any int is accepted.
     */
    private int type;
    private String inviteCode;
    /**
     * cid, deviceId and newDeviceId are separate text fields; setting one never changes another.
     */
    private String cid;
    private int dailyInviteCount;
    /**
     * birthday, createTime and updateTime are unparsed strings whose format depends on the filler.
     */
    private String birthday;
    private int level;
    private int experienceValue;
    /**
     * magicBlockValue is the only double, while balances such as debrisValue and activeValue are
     * ints, so mixing them in arithmetic promotes the result to double.
     */
    private double magicBlockValue;
    private int debrisValue;
    private int activeValue;
    private int inviteCardCount;
    private String rank;
    private String remark;
    private int status;
    private String deviceId;
    private String newDeviceId;
    private String tokenVer;
    private String createTime;
    private String updateTime;

    /**
     * Nothing derives leftLevel, rightLevel, neededExperience or leftExperienceValue from level or
     * experienceValue. After a level change these four must be set as well, or they keep stale
     * values.
     */
    private int leftLevel;
    private int rightLevel;
    private int neededExperience;
    private int leftExperienceValue;


    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Object setters accept null and store it; the matching getter then returns null, which
     * callers must handle before using the text.
     */
    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setFreeCount(int freeCount) {
        this.freeCount = freeCount;
    }

    public int getFreeCount() {
        return freeCount;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGender() {
        return gender;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRealName() {
        return realName;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getMail() {
        return mail;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCid() {
        return cid;
    }

    public void setDailyInviteCount(int dailyInviteCount) {
        this.dailyInviteCount = dailyInviteCount;
    }

    public int getDailyInviteCount() {
        return dailyInviteCount;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    /**
     * No check ties experienceValue to level; for example, setting it to 500 leaves level
     * unchanged.
     */
    public void setExperienceValue(int experienceValue) {
        this.experienceValue = experienceValue;
    }

    public int getExperienceValue() {
        return experienceValue;
    }

    public void setMagicBlockValue(double magicBlockValue) {
        this.magicBlockValue = magicBlockValue;
    }

    public double getMagicBlockValue() {
        return magicBlockValue;
    }

    public void setDebrisValue(int debrisValue) {
        this.debrisValue = debrisValue;
    }

    public int getDebrisValue() {
        return debrisValue;
    }

    public void setActiveValue(int activeValue) {
        this.activeValue = activeValue;
    }

    public int getActiveValue() {
        return activeValue;
    }

    public void setInviteCardCount(int inviteCardCount) {
        this.inviteCardCount = inviteCardCount;
    }

    public int getInviteCardCount() {
        return inviteCardCount;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getRank() {
        return rank;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setNewDeviceId(String newDeviceId) {
        this.newDeviceId = newDeviceId;
    }

    public String getNewDeviceId() {
        return newDeviceId;
    }

    public void setTokenVer(String tokenVer) {
        this.tokenVer = tokenVer;
    }

    public String getTokenVer() {
        return tokenVer;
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

    public void setLeftLevel(int leftLevel) {
        this.leftLevel = leftLevel;
    }

    public int getLeftLevel() {
        return leftLevel;
    }

    public void setRightLevel(int rightLevel) {
        this.rightLevel = rightLevel;
    }

    public int getRightLevel() {
        return rightLevel;
    }

    public void setNeededExperience(int neededExperience) {
        this.neededExperience = neededExperience;
    }

    public int getNeededExperience() {
        return neededExperience;
    }

    public void setLeftExperienceValue(int leftExperienceValue) {
        this.leftExperienceValue = leftExperienceValue;
    }

    public int getLeftExperienceValue() {
        return leftExperienceValue;
    }


}
