/*
 * Callback for a comment deletion: ids on success, nothing on error.
 */
package org.alrirex.post.view.utils;

public interface IDialogCommentDeleteConfirmListener {

    void onSuccess(long commentId,long parentId);

    void onError();
}
