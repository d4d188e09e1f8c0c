/*
 * Persists two maps through SharedPrefsUtils: the latest update time seen for each news column,
 * and the columns a user clicked at a given update time. Each write reads the whole map back,
 * changes one entry and stores the whole map again, so the stored data is the only shared state.
 */
package com.bradevex.mooken.utils;

import com.bradevex.mooken.App;

import java.util.HashMap;

public class NewsColumnCache {

    public static void markColumnUpdated(int columnId, String time) {
        HashMap<Integer, String> updateCollection = (HashMap<Integer, String>) SharedPrefsUtils.getObject(App.getAppContext(), "news_column_update_collection");
        if (updateCollection == null) {
            updateCollection = new HashMap<>();
        }
        updateCollection.put(columnId, time);
        SharedPrefsUtils.putObject(App.getAppContext(), "news_column_update_collection", updateCollection);
    }

    public static boolean hasColumnUpdate(int columnId, String time) {
        HashMap<Integer, String> updateCollection = (HashMap<Integer, String>) SharedPrefsUtils.getObject(App.getAppContext(), "news_column_update_collection");
        String lastClickTime = updateCollection == null ? null : updateCollection.get(columnId);
        // True when nothing is stored for the column or the stored time differs: after
        // markColumnUpdated(5, "a"), hasColumnUpdate(5, "a") is false and hasColumnUpdate(5, "b")
        // is true.
        return (lastClickTime == null) || !lastClickTime.equals(time);
    }

    public static boolean isColumnClicked(int columnId, String time) {
        HashMap<String, String> clickCollection = (HashMap<String, String>) SharedPrefsUtils.getObject(App.getAppContext(), "news_column_click_collection");
        if (clickCollection == null) {
            clickCollection = new HashMap<>();
        }
        // Keys join the id and the time with '#', so column 3 clicked at time t1 is stored as
        // "3#t1", and a new time for the same column counts as not clicked.
        String lastClickTime = clickCollection.get(columnId + "#" + time);
        return lastClickTime != null;
    }

    public static void recordColumnClick(int columnId, String time) {
        HashMap<String, String> clickCollection = (HashMap<String, String>) SharedPrefsUtils.getObject(App.getAppContext(), "news_column_click_collection");
        if (clickCollection == null) {
            clickCollection = new HashMap<>();
        }
        clickCollection.put(columnId + "#" + time, String.valueOf(System.currentTimeMillis()));
        SharedPrefsUtils.putObject(App.getAppContext(), "news_column_click_collection", clickCollection);
    }
}
