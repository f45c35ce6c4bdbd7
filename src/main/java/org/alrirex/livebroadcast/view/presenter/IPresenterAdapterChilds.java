/*
 * For a given pregnancy index and row position, supplies a children list adapter's row count, view
 * type, image drawable value, text color and optional state text. getState needs a Context to
 * build its string.
 */
package org.alrirex.livebroadcast.view.presenter;

import android.content.Context;

public interface IPresenterAdapterChilds {

    int getItemsNum(int pregnancy);

    boolean isStateVisible(int pregnancy, int position);

    String getState(int pregnancy, int position, Context pContext);

    int getImageDrawable(int pregnancy, int position);

    int getItemViewType(int pregnancy, int position);

    int getTextColor(int pregnancy, int position);

}
