/*
 * Host callbacks for the post-creation feature. Most notify the host of user actions. A few ask
 * the host for something: a token string, whether to show the privacy policy, or photo selection
 * through a passed listener.
 */
package org.alrirex.postcreate;

import org.alrirex.postcreate.view.utils.IListenerPhotoSelect;

public interface ILibPostCreateListener {

    void requestPhotoSelect(IListenerPhotoSelect listener);

    void notifyPostCreate(boolean backgroundChanged, boolean photosChanged, boolean badWordsDeleted);

    void notifyClosePrivacyPolicy();

    void notifyPostCardAdd();

    void notifyPostThemeAdd();

    void notifyPostPhotoAdd();

    void notifyPostbackgroundChange();

    void notifyPostPhotoAddMax();

    void notifyPostPhotoRemove();

    void notifyPostSettingsClick();

    void openPost(long postId);

    void notifyPostCreateClick();

    void notifyPostSettingsPrivacyClick();

    void notifyPostThemeRemove();

    /**
     * Synchronous: the caller gets the token string as the return value.
     */
    String requestToken();

    boolean needShowPrivacyPolicy();

    void notifyPostEdit(boolean isPublic);

    void notifyPostFeedVisibilityChange();

    void openPostOnly(long postId);

    void notifyPostCreateOpen();
}
