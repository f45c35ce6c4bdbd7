/*
 * Presenter for adding users to a group: takes its callback and can finish the view.
 */
package org.alrirex.chat.view.presenter;

import org.alrirex.chat.view.presenter.callback.IPresenterGroupUserAddCallback;

public interface IPresenterGroupUsersAdd {

    void setCallback(IPresenterGroupUserAddCallback presenterCallback);

    void finishView();
}
