/*
 * Contract for a share dialog's app list presenter: the adapter reads the count, icon and type of
 * each position, and forwards item clicks and the "more" click to it.
 */
package com.calvedex.baby_ru.view.presenter;

import android.graphics.drawable.Drawable;

import com.calvedex.baby_ru.view.presenter.callback.IPresenterAdapterDialogPostShareAppsListener;

public interface IPresenterAdapterDialogPostShareApps {

    void setListener(IPresenterAdapterDialogPostShareAppsListener listener);

    int getItemsNum();

    Drawable getAppIcon(int position);

    boolean isTypeItem(int position);

    void onClickItem(int position);

    void onClickMore();

    int getItemType(int position);
}
