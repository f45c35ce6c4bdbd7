/*
 * Loads an existing post by id and owner, reporting to one listener.
 */
package org.alrirex.postcreate.controller.data.repository;

import org.alrirex.postcreate.controller.data.repository.listener.IRepositoryPostListener;

public interface IRepositoryPost {
    void request(long postId, long ownerId);
    void setListener(IRepositoryPostListener listener);
}
