/*
 * Refreshes group information, with a boolean flag passed in as the update switch.
 */
package org.alrirex.chat.controller.data.repository;

public interface IRepositoryGroupInfo {

    void updateData(boolean update);

}
