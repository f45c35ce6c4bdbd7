/*
 * Contract an adapter uses to fetch background strings by position, count them and report a tapped
 * position.
 */
package org.alrirex.postcreate.view.ui.adapter.listener;

import android.content.Context;

public interface AdapterBackgroundsProvider {

    String getItem(Context context, int position);

    int getItemsNum();

    void onClickItem(int adapterPosition);

}
