/*
 * Presenter for group creation: lifecycle hooks, a friend-list filter, avatar selection, scroll
 * positions, and the create click, which carries the chosen group name.
 */
package org.alrirex.chat.view.presenter;

import org.alrirex.chat.view.presenter.callback.IPresenterGroupCreateCallback;

public interface IPresenterGroupCreate {

    void setCallback(IPresenterGroupCreateCallback presenterCallback);

    void onCreate();

    void onStart();

    void onFilterChanges(String filter);

    void onClickAvatarSelect();

    void onClickGroupCreate(String groupName);

    void onScrolled(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
