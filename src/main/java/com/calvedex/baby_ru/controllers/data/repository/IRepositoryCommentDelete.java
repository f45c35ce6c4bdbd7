/*
 * Contract to delete a photo comment and report the result through a weakly held dialog listener.
 */
package com.calvedex.baby_ru.controllers.data.repository;

import java.lang.ref.WeakReference;

import org.alrirex.post.view.utils.IDialogCommentDeleteConfirmListener;

public interface IRepositoryCommentDelete {

    void request(
            long ownerId, long userId, long photoId, long commentId, WeakReference<IDialogCommentDeleteConfirmListener> callback);
}
