/*
 * User reply extended with the token string handed on after login.
 */
package org.alrirex.auth.controller.data.network.response;

public class ResponseLogin extends ResponseUser {

    private String token;

    public String getToken() {
        return token;
    }
}
