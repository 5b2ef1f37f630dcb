// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.chad.library.adapter.base.entity.MultiItemEntity):
// only what the app calls.
package com.chad.library.adapter.base.entity;

/** An item that tells its view type to a BaseMultiItemQuickAdapter. */
public interface MultiItemEntity {

    int getItemType();
}
