// Stand-in for MZBanner (com.zhouwei.mzbanner.holder.MZHolderCreator): only what the app calls.
package com.zhouwei.mzbanner.holder;

/** Makes a new view holder for each banner page. */
public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
