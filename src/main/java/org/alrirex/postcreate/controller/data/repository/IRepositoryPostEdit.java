/*
 * Submits edited title and body for an existing post identified by id and owner.
 */
package org.alrirex.postcreate.controller.data.repository;

import org.alrirex.postcreate.controller.data.repository.listener.IRepositoryPostEditListener;

public interface IRepositoryPostEdit {
    void request(long postId, long ownerId, String title, String body, String community);

    void setListener(IRepositoryPostEditListener listener);
}
