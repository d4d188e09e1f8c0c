/*
 * Looks up a drawable resource id for a game code and an icon type. Types 0, 1 and 2 each select a
 * switch over the same four codes: "lol", "dota", "csgo" and "wzry". Any other type or code leaves
 * the result at -1.
 */
package com.bradevex.mooken.utils;

import com.bradevex.mooken.R;

public class GameIconUtils {
    /**
     * Callers must check for -1 before using the result as a resource id. A null gameCode throws
     * NullPointerException once a type of 0, 1 or 2 reaches the String switch.
     */
    public static int getGameIconResId(String gameCode, int type) {

        int iconResource = -1;
        if (type == 0) {
            switch (gameCode) {
                case "lol":
                    iconResource = toResId(R.drawable.loljingcai);
                    break;
                case "dota":
                    iconResource = toResId(R.drawable.jingcai);
                    break;
                case "csgo":
                    iconResource = toResId(R.drawable.csjingcai);
                    break;
                case "wzry":
                    iconResource = toResId(R.drawable.wangzhejingcai);
                    break;
                default:
                    break;
            }
        } else if (type == 1) {
            switch (gameCode) {
                case "lol":
                    iconResource = toResId(R.drawable.lolzhibo);
                    break;
                case "dota":
                    iconResource = toResId(R.drawable.zhibo);
                    break;
                case "csgo":
                    iconResource = toResId(R.drawable.cszhibo);
                    break;
                case "wzry":
                    iconResource = toResId(R.drawable.wangzhezhibo);
                    break;
                default:
                    break;
            }
        } else if (type == 2) {
            switch (gameCode) {
                case "lol":
                    iconResource = toResId(R.drawable.lolzhandui);
                    break;
                case "dota":
                    iconResource = toResId(R.drawable.zhandui);
                    break;
                case "csgo":
                    iconResource = toResId(R.drawable.cszhandui);
                    break;
                case "wzry":
                    iconResource = toResId(R.drawable.wangzhezhandui);
                    break;
                default:
                    break;
            }
        }
        return iconResource;
    }

    /**
     * 负责把int类型的id判断为数值型ID类型。
     */
    private static int toResId(int resid) {

        return resid;
    }
}
