/*
 * Declares setters for one friend row: avatar, title, subtitle, the isInvateEnabled and isSelected
 * flags, and ChildData set separately.
 */
package org.alrirex.chat.view.presenter.callback;

import org.alrirex.postshared.ChildData;

public interface IPresenterGroupFriendsAdapterItemCallback {
    void setData(String avatar, String title, String subtitle, boolean isInvateEnabled, boolean isSelected);
    void setChildData(ChildData childData);
}
