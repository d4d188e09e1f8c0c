/*
 * Describes one live stream entry for a match list: platform, stream address, game, group, host,
 * audience count, cover picture, title and status, each a plain field with a getter and setter and
 * no checks. Its view type is not part of that data but a separate type field that the caller sets
 * with setType before the item reaches a multi-type adapter.
 */
package com.bradevex.mooken.network.response.entities.matchdom;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class MatchLiveItemBean implements MultiItemEntity,Serializable{

    /**
     * id : 23
     * platForm : buka
     * gameId : 9
     * topSign : true
     * groupId : 82537629
     * onlinePeopleCount : 102
     * liverId : 6
     * livePic : 153779385842jsS6yfQO.jpg
     * liveTitle : a
     * status : 0
     */

    private long id;
    private String platForm;
    private String liveUrl;
    private int gameId;
    /**
     * Held as a String, so a flag such as the sample's true arrives as text and has to be compared
     * as text rather than tested as a boolean.
     */
    private String topSign;
    /**
     * Kept as a String although the sample value is all digits, so it passes through as text with
     * no numeric parsing.
     */
    private String groupId;
    private String liverName;
    /**
     * A long rather than an int, so audience counts above 2147483647 still fit.
     */
    private long onlinePeopleCount;
    private String liverId;
    private String livePic;
    private String liveTitle;
    private int status;
    /**
     * Package-private with no initializer, so it is 0 until setType is called; getItemType returns
     * it unchanged.
     */
    int type;

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setPlatForm(String platForm) {
        this.platForm = platForm;
    }

    public String getPlatForm() {
        return platForm;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setTopSign(String topSign) {
        this.topSign = topSign;
    }

    public String getTopSign() {
        return topSign;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setLiverName(String liverName) {
        this.liverName = liverName;
    }

    public String getLiverName() {
        return liverName;
    }

    public void setOnlinePeopleCount(long onlinePeopleCount) {
        this.onlinePeopleCount = onlinePeopleCount;
    }

    public long getOnlinePeopleCount() {
        return onlinePeopleCount;
    }

    public void setLiverId(String liverId) {
        this.liverId = liverId;
    }

    public String getLiverId() {
        return liverId;
    }

    public void setLivePic(String livePic) {
        this.livePic = livePic;
    }

    public String getLivePic() {
        return livePic;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
