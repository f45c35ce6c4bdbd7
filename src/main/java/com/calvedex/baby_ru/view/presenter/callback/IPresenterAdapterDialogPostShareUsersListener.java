/*
 * A single callback that asks the listener to update what it shows.
 */
package com.calvedex.baby_ru.view.presenter.callback;

public interface IPresenterAdapterDialogPostShareUsersListener {
    void onUpdate();
}
