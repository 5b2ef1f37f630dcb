/*
 * Item-type constants for adapter entities. PersonRes always returns ITEM_0.
 */
package com.ellalin.manager;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface RestMultiItemEntity extends MultiItemEntity {
    int ITEM_0=0;
    int ITEM_1=1;
    int ITEM_2=2;
    int ITEM_3=3;
}
