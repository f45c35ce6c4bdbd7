/*
 * Contract for starting a backend login with credentials from a social network.
 */
package org.alrirex.auth.controller.data.network;

public interface IRepositorySocialLogin {

    void request(String uid, String email, String name, String token, String image, int site);

}
