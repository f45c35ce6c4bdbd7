/*
 * View-side calls for switching category tabs and showing the switch dialog.
 */
package org.alrirex.chat.view.presenter;

public interface IPresenterChatCategoriesCallback {

    void setTabChatList();

    void setTabInteresting();

    void showSwitchChatsTypeDialog(boolean isTabInteresting);
}
