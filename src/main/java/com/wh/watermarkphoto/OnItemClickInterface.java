/*
 * Callbacks shared by both list adapters. Only onItemClick must be implemented, so a listener
 * overrides just the events it needs.
 */
package com.wh.watermarkphoto;

import android.view.View;

/**
 * 列表点击回调；未覆盖的回调什么也不做
 */
public interface OnItemClickInterface<T> {

    void onItemClick(View itemView, T t, int position);

    default void switchButtonChangeListener(View switchButton, T t, int position, boolean open) {
    }

    default void historyDeleteClick(String historyString, int position) {
    }
}
