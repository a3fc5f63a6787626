package com.veldalin.quan.base.recyclerviewbase.entity;

/**
 * An item of a list with several item types.
 */
public interface MultiItemEntity {
    int getItemType();
}
