/*
 * Supplies a post's URL, author id, id and message for sharing, and hides a view.
 */
package com.calvedex.baby_ru.view.utils.callback;

public interface IHelperDialogPostShareListener {
    String getPostUrl();

    long getPostAuthorId();

    long getPostId();

    String getMessage();

    void hideView ();
}
