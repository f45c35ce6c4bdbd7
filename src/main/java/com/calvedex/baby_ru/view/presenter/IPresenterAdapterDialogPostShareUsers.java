/*
 * Contract for a presenter that feeds a selectable user list to a share dialog adapter, giving
 * avatar, name, city, online and selection state per position and handling clicks.
 */
package com.calvedex.baby_ru.view.presenter;

import com.calvedex.baby_ru.view.presenter.callback.IPresenterAdapterDialogPostShareUsersListener;

public interface IPresenterAdapterDialogPostShareUsers {

    int getItemsNum();

    void setListener(IPresenterAdapterDialogPostShareUsersListener listener);

    String getUserAvatar(int position);

    String getUsername(int position);

    String getUserCity(int position);

    void onItemClick(int position);

    boolean isUserOnline(int position);

    boolean isSelected(int position);
}
