/*
 * Two overloads: refresh the search keywords as they stand, or refresh them from a supplied list.
 */
package com.bradevex.mooken.network.response.entities.newsdom;

import java.util.ArrayList;

public interface EditInputSearchCallBack {

    void refreshSearchKeyWords();

    void refreshSearchKeyWords(ArrayList<HotPlusHistorySearchItem> list);

}
