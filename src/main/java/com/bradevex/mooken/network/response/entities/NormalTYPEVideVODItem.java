/*
 * Subclass of NormalNewsItem that changes only the view type it reports to a multi-item adapter.
 */
package com.bradevex.mooken.network.response.entities;

public class NormalTYPEVideVODItem extends NormalNewsItem{
    @Override
    public int getItemType() {
        // The constant 6 chooses this row's layout.
        return 6;
    }
}
