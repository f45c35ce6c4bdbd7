/*
 * Actions from a post's more menu, each naming the post and user ids; sharing also carries a
 * message and title.
 */
package com.calvedex.baby_ru.view.ui.dialogs.listener;

public interface IDialogPostMoreListener {
    void onDelete(long postId, long userId);

    void onEdit(long postId, long userId);

    void onShare(long postId, long userId, String shareMsg, String title);
}
