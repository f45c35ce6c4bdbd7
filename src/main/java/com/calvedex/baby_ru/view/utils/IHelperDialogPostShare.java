/*
 * Exposes a post's url, message, id and author id, takes an IHelperDialogPostShareListener, and
 * receives item clicks through onItemClick.
 */
package com.calvedex.baby_ru.view.utils;

import com.calvedex.baby_ru.view.utils.callback.IHelperDialogPostShareListener;

public interface IHelperDialogPostShare {
    String getPostUrl();

    String getMessage();

    long getPostId();

    long getPostAuthorId();

    void setListener(IHelperDialogPostShareListener listener);

    void onItemClick();
}
