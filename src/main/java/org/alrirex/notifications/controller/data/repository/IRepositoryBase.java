/*
 * Common trigger that lets one repository start another's request without knowing its type.
 */
package org.alrirex.notifications.controller.data.repository;

public interface IRepositoryBase {
    void request();
}
