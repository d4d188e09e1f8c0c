/*
 * Package-private contract that maps one list of game selector tip beans to another list.
 */
package com.bradevex.mooken.ui.news.adapter;

import com.bradevex.mooken.network.response.entities.newsdom.GameSelectorTipBean;

import java.util.ArrayList;

interface GameSelectorTipFilter {
	ArrayList<GameSelectorTipBean> filterTips(ArrayList<GameSelectorTipBean> data);
}
