/*
 * TaskInfo subtype that adds no fields and only reports view type 4.
 */
package com.bradevex.mooken.network.response.entities;

public class PunchInNote extends TaskInfo {
    @Override
    public int getItemType() {
        return 4 ;
    }
}
