/*
 * Requests paginated message data, taking no arguments and returning nothing.
 */
package org.alrirex.chat.controller.data.repository;

public interface IRepositoryMessagesPagination {

    void requestData();

}
