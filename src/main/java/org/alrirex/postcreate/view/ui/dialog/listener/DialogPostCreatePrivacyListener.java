/*
 * Callbacks for the two privacy choices offered by the post privacy dialog.
 */
package org.alrirex.postcreate.view.ui.dialog.listener;

public interface DialogPostCreatePrivacyListener {

    void onClickFriends();

    void onClickAll();

}
