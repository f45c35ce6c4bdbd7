/*
 * Declares a single no-argument finishView call for the group user-add flow.
 */
package org.alrirex.chat.view.presenter.callback;

public interface IPresenterGroupUserAddCallback {
    void finishView();
}
