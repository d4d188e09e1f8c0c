/*
 * Wraps a list of menu items as a single adapter row with view type 2. It is not serializable.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class MatchMenuListBean implements MultiItemEntity {

	@Override
	public int getItemType() {
		return 2;
	}

	/**
	 * Starts as an empty list, so it is non-null unless it is reassigned.
	 */
	public ArrayList< MatchMenuItem > list = new ArrayList< MatchMenuItem >();
}
