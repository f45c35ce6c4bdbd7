/*
 * Contract for the post settings presenter: audience choice (all or friends), feed and pinned
 * toggles, and view setup.
 */
package org.alrirex.postcreate.view.presenter;

import org.alrirex.postcreate.view.presenter.listener.IPresenterPostCreateSettingsListener;

public interface IPresenterPostCreateSettings {

    void setListener(IPresenterPostCreateSettingsListener listener);

    void setCheckedFeed(boolean isChecked);

    void onClickAll();

    void onClickFriends();

    void onViewCreated();

    void onCheckPinned(boolean isChecked);
}
