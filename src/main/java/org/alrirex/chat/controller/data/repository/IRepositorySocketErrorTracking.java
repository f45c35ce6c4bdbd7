package org.alrirex.chat.controller.data.repository;

/**
 * Named operations are reported without blocking the caller.
 */
public interface IRepositorySocketErrorTracking {

    void requestNotBlocking(String operationName);

}
