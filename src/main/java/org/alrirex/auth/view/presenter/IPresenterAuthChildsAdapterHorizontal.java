/*
 * Presenter contract behind a list adapter. It answers isMale, title, subtitle (which needs a
 * Context) and photo by item index, receives item clicks and reports through a listener.
 */
package org.alrirex.auth.view.presenter;

import android.content.Context;

import org.alrirex.auth.view.presenter.callback.IPresenterAdapterAuthChildsListener;

public interface IPresenterAuthChildsAdapterHorizontal {

    void setListener(IPresenterAdapterAuthChildsListener listener);
    boolean isMale(int item);
    int getItemsNum();
    String getItemTitle(int item);
    String getItemSubtitle(Context context, int item);
    String getPhoto(int item);
    void onClickItem(int item);
}
