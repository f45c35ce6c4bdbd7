/*
 * Closes the add-users screen by relaying finishView to the view callback registered through
 * setCallback.
 */
package org.alrirex.chat.view.presenter;

import java.lang.ref.WeakReference;

import org.alrirex.chat.view.presenter.callback.IPresenterGroupUserAddCallback;

public class PresenterGroupUsersAdd implements IPresenterGroupUsersAdd {
    private WeakReference<IPresenterGroupUserAddCallback> refCallback;

    public PresenterGroupUsersAdd() {

    }

    @Override
    public void finishView() {
        // Calls made before setCallback, or after the callback's referent is gone, do nothing.
        if (null != refCallback && null != refCallback.get()) {
            refCallback.get().finishView();
        }
    }

    @Override
    public void setCallback(IPresenterGroupUserAddCallback callback) {
        refCallback = new WeakReference<>(callback);
    }
}
