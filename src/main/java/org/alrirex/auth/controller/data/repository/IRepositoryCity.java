/*
 * Starts city searches by free-text query and cancels the one running.
 */
package org.alrirex.auth.controller.data.repository;

public interface IRepositoryCity {

    void request(String query);

    void cancel();
}
