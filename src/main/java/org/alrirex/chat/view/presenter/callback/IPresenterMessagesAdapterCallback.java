/*
 * Declares adapter calls for avatar clicks by user id, full or ranged data updates, copying text,
 * and a per-message user dialog.
 */
package org.alrirex.chat.view.presenter.callback;

public interface IPresenterMessagesAdapterCallback {
    void onAvatarClick(long userId);
    void updateData();
    void addData(int startPos, int count);
    void copyMessage(String msg);
    void showAlertDialogUser(long messageId, boolean isMyMessage, boolean canCopy);

}
