/*
 * Starts an email and password login; results arrive through side effects, not return values.
 */
package org.alrirex.auth.controller.data.repository;

public interface IRepositoryLogin {

    void request(String email, String password);
}
