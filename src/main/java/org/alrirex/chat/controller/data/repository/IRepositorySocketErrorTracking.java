package org.alrirex.chat.controller.data.repository;

/**
 * Error texts are reported without blocking the caller.
 */
public interface IRepositorySocketErrorTracking {

    void requestNotBlocking(String error);

}
