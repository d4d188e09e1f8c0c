// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), written from the app's calls.
package com.chad.library.adapter.base.entity;

import java.util.List;

/** A row that can show its sub-items below it (BaseQuickAdapter.expandAll / collapse). */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
