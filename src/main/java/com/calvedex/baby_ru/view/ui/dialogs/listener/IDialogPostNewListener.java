/*
 * Callback for the new post dialog: cancel, or share with post and user ids, title and content.
 */
package com.calvedex.baby_ru.view.ui.dialogs.listener;

public interface IDialogPostNewListener {
    void onClickCancel();

    void onClickShare(long postId, long userId, String title, String content);
}
