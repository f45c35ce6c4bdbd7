/*
 * Starts an account registration and reports the outcome to the supplied listener.
 */
package org.alrirex.auth.controller.data.repository;

public interface IRepositoryRegister {

    void request(String email, String password, String name, IRepositoryRegisterListener listener);
}
