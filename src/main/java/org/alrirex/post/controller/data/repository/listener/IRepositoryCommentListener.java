/*
 * Result callback for a comment request, passing the comment and a separate comment id on success.
 */
package org.alrirex.post.controller.data.repository.listener;

import org.alrirex.post.model.ModelComment;

public interface IRepositoryCommentListener {
	void onSuccess(ModelComment comment, long commentId);

	void onError();
}
