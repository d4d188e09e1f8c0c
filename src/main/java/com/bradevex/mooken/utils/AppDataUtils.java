package com.bradevex.mooken.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.bradevex.mooken.App;
import com.bradevex.mooken.network.response.entities.newsdom.GameSelectorTipBean;
import com.bradevex.mooken.network.response.entities.newsdom.HotPlusHistorySearchItem;

import java.util.ArrayList;

/**
 * App data kept in SharedPrefsUtils: the game list with its selection ("user_select_game",
 * status 1 = selected) and the search history ("news_search_key_words", newest first).
 */
public class AppDataUtils {
    private static final String GAMES_KEY = "user_select_game";
    private static final String SEARCH_KEY = "news_search_key_words";

    @SuppressWarnings("unchecked")
    public static ArrayList<GameSelectorTipBean> getSelectedGames(Context context) {
        return (ArrayList<GameSelectorTipBean>) SharedPrefsUtils.getObject(context, GAMES_KEY);
    }

    public static ArrayList<GameSelectorTipBean> getGameTips(Context context) {
        return getSelectedGames(context);
    }

    public static ArrayList<GameSelectorTipBean> loadGameTips(Context context) {
        return getSelectedGames(context);
    }

    /**
     * The selected games' ids, comma separated in list order; "" when none is stored.
     */
    public static String getSelectedGameId(Context context) {
        return toGamesKey(getSelectedGames(context));
    }

    public static String toGamesKey(ArrayList<GameSelectorTipBean> games) {
        StringBuilder key = new StringBuilder();
        for (int i = 0; games != null && i < games.size(); i++) {
            if (games.get(i).getStatus() == 1) {
                key.append(key.length() == 0 ? "" : ",").append(games.get(i).getId());
            }
        }
        return key.toString();
    }

    public static String summarize(ArrayList<GameSelectorTipBean> games) {
        return toGamesKey(games);
    }

    /**
     * The whole list, order and selection included.
     */
    public static String toJson(ArrayList<GameSelectorTipBean> games) {
        return new Gson().toJson(games);
    }

    public static String getUserToken(Context context) {
        return App.getAppContext().getToken();
    }

    /**
     * Moves the word to the front of the history.
     */
    public static void saveSearchHistory(String word) {
        ArrayList<String> words = getSearchWords();
        words.remove(word);
        words.add(0, word);
        SharedPrefsUtils.putObject(App.getAppContext(), SEARCH_KEY, words);
    }

    public static void saveSearchKeyWord(String word) {
        saveSearchHistory(word);
    }

    /**
     * The history as list rows of the given item type, newest first.
     */
    public static ArrayList<HotPlusHistorySearchItem> getSearchHistory(int type) {
        ArrayList<HotPlusHistorySearchItem> items = new ArrayList<>();
        for (String word : getSearchWords()) {
            HotPlusHistorySearchItem item = new HotPlusHistorySearchItem();
            item.setKeyWord(word);
            item.type = type;
            items.add(item);
        }
        return items;
    }

    @SuppressWarnings("unchecked")
    private static ArrayList<String> getSearchWords() {
        Object words = SharedPrefsUtils.getObject(App.getAppContext(), SEARCH_KEY);
        return words == null ? new ArrayList<>() : (ArrayList<String>) words;
    }
}
