/*
 * Starts a password reset request for the given email address.
 */
package org.alrirex.auth.controller.data.repository;

public interface IRepositoryPasswordReset {

    void request(String email);
}
