/*
 * Sends the current draft as a new post; anonsId 0 means no anons_id field.
 */
package org.alrirex.postcreate.controller.data.repository;

import org.alrirex.postcreate.controller.data.repository.listener.IRepositoryPostCreateListener;

public interface IRepositoryPostCreate {

    void request(String title, String body, String community, int anonsId);

    void setListener(IRepositoryPostCreateListener listener);
}
