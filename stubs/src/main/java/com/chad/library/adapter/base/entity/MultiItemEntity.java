// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), written from the app's calls.
package com.chad.library.adapter.base.entity;

/** A row of a multi-type adapter; its type picks the layout registered with addItemType. */
public interface MultiItemEntity {
    int getItemType();
}
