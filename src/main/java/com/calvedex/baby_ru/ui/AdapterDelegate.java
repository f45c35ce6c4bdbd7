/*
 * Contract for one row type in a RecyclerView adapter: claim matching data, create its view
 * holder, then bind it.
 */
package com.calvedex.baby_ru.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface AdapterDelegate<T> {

    boolean isForViewType(T data, int position);

    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    void onBindViewHolder(T data, int position, RecyclerView.ViewHolder holder);
}
