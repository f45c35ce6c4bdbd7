/*
 * Contract for sending an edited comment to the server and telling interested listeners how the
 * edit ended; RepositoryCommentEdit implements it.
 */
package org.alrirex.post.controller.data.repository;

import org.alrirex.post.controller.data.repository.listener.IRepositoryCommentEditListener;

public interface IRepositoryCommentEdit {

    /**
     * некоторые части кода, может потребоваться следить за процессом редактирования коментариев
     */
    void addListener(IRepositoryCommentEditListener listener);

    /**
     * timestamp is not sent to the server; the implementation keeps it to build the edited
     * ModelComment it hands to listeners.
     */
    void requestCommentEdit(String text,
                            long postId,
                            long userId,
                            long commentId,
                            long categoryId,
                            long timestamp);
}
