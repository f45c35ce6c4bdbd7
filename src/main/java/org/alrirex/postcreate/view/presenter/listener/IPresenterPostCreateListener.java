/*
 * Callbacks a presenter uses to drive and query its post-creation screen: switching between text,
 * card and loading states, toggling sections, colouring fields on error, and reading the entered
 * text and launch parameters. ActivityPostCreate implements it in an inner class that forwards
 * each call to the activity's views.
 */
package org.alrirex.postcreate.view.presenter.listener;

import org.alrirex.postcreate.view.ui.adapter.listener.AdapterBackgroundsProvider;
import org.alrirex.postcreate.view.ui.adapter.listener.AdapterPhotoListener;

public interface IPresenterPostCreateListener {

    void setStateCard();

    void setStateText();

    /**
     * Must run before either state method, because those attach the adapters it creates.
     */
    void initAdapters(final AdapterPhotoListener photoListener, final AdapterBackgroundsProvider backgroundsProvider);

    void updateView();

    String getText();

    String getTitle();

    void setTitle(final int idStringRes);

    void finishView();

    void setBodyColor(final boolean isError);

    void setTitleColor(final boolean isError);

    void setHintVisible(final boolean isVisible);

    void setSettingsVisible(final boolean isVisible);

    void setPrivacyPolicyVisible(final boolean isVisible);

    void setPhotosVisible(final boolean isVisible);

    int getAnonsId();

    String getCommunityId();

    void setStateLoading();

    boolean isPostEdit();

    long getPostId();

    long getUserId();

    void setText(final String title, String text);
}
