/*
 * Describes one comment shown in a list, holding its author, text, like/dislike and reply counts,
 * nesting level and creation time as a string. The view type it reports to the multi-type adapter
 * is stored per instance, starts at 2 and can be changed with setType.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * @Describe: 评论项
 */
public class MatchCommentItem implements MultiItemEntity, Serializable {
	/**
	 * Defaults to 2 so that a comment built without setType reports view type 2. The field is
	 * package-private and has no getter, so only getItemType exposes it outside the package.
	 */
	int type = 2;
	private int id;
	private int customerId;
	private String contentText;
	private int totalLaudCount;
	private int totalScoldCount;
	private int replyCount;
	private int level;
	private String customerHeadImgUrl;
	private String customerNickname;
	private String createTime;

	/**
	 * Changes the value returned by getItemType for this one instance only. It should be set
	 * before the adapter lays out the row.
	 */
	public void setType(int type) {
		this.type = type;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}

	public int getCustomerId() {
		return customerId;
	}

	public void setContentText(String contentText) {
		this.contentText = contentText;
	}

	public String getContentText() {
		return contentText;
	}

	public void setTotalLaudCount(int totalLaudCount) {
		this.totalLaudCount = totalLaudCount;
	}

	public int getTotalLaudCount() {
		return totalLaudCount;
	}

	public void setTotalScoldCount(int totalScoldCount) {
		this.totalScoldCount = totalScoldCount;
	}

	public int getTotalScoldCount() {
		return totalScoldCount;
	}

	public void setReplyCount(int replyCount) {
		this.replyCount = replyCount;
	}

	public int getReplyCount() {
		return replyCount;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getLevel() {
		return level;
	}

	public void setCustomerHeadImgUrl(String customerHeadImgUrl) {
		this.customerHeadImgUrl = customerHeadImgUrl;
	}

	public String getCustomerHeadImgUrl() {
		return customerHeadImgUrl;
	}

	public void setCustomerNickname(String customerNickname) {
		this.customerNickname = customerNickname;
	}

	public String getCustomerNickname() {
		return customerNickname;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	/**
	 * The time is kept as the raw string and is never parsed, so its format is whatever the sender
	 * supplied.
	 */
	public String getCreateTime() {
		return createTime;
	}

	/**
	 * Returns the per-instance type field rather than a constant, which lets different comment
	 * rows use different layouts.
	 */
	@Override
	public int getItemType() {
		return type;
	}
}
