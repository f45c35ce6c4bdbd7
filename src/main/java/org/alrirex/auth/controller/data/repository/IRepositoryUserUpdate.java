/*
 * Starts a profile update and reports its result through the given listener.
 */
package org.alrirex.auth.controller.data.repository;

import org.alrirex.auth.controller.data.repository.callback.IRepositoryUserUpdateListener;

public interface IRepositoryUserUpdate {

    void request(IRepositoryUserUpdateListener listener);
}
