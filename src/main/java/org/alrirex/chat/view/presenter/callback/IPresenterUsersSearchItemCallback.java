/*
 * Declares filling a search result row with avatar, title, subtitle, online flag and ChildData,
 * and opening a profile by id.
 */
package org.alrirex.chat.view.presenter.callback;

import org.alrirex.postshared.ChildData;

public interface IPresenterUsersSearchItemCallback {
    void setData(String avatar, String title, String subtitle, boolean isOnline, ChildData data);

    void openProfile(long userId);
}
