/*
 * Result callback for a comment edit: the edited comment on success, or a bare error.
 */
package org.alrirex.post.controller.data.repository.listener;

import org.alrirex.post.model.ModelComment;

public interface IRepositoryCommentEditListener {

	void onSuccess(ModelComment modelComment);

	void onError();
}
