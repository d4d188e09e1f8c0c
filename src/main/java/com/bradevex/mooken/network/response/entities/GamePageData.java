/*
 * Holds one page of GameInfo rows and an isOver flag as received.
 */
package com.bradevex.mooken.network.response.entities;

import java.util.ArrayList;

public class GamePageData {
    public boolean  isOver;
    public ArrayList<GameInfo> dataList;
}
