/*
 * Contract an adapter uses to fetch photo strings, count them and report a removal tap.
 */
package org.alrirex.postcreate.view.ui.adapter.listener;

public interface AdapterPhotoListener {

    String getItem(int position);

    int getItemsNum();

    void onClickRemove(int adapterPosition);

}
