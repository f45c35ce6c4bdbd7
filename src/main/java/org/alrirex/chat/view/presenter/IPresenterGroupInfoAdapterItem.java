/*
 * Per-row presenter for the group-info list. It loads the item at a position and exposes admin
 * status, the title, and the notification and invite flags.
 */
package org.alrirex.chat.view.presenter;

import org.alrirex.chat.view.presenter.callback.IPresenterGroupInfoAdapterItemCallback;

public interface IPresenterGroupInfoAdapterItem {

    void setListener(IPresenterGroupInfoAdapterItemCallback presenterCallback);

    void requestItem(int position);

    boolean isAdmin();

    String getTitle();

    boolean isNotificationsEnabled();

    boolean isInviteEnabled();
}
