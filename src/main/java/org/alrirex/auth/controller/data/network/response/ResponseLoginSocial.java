/*
 * isNew is true only when state equals "new"; a missing state reads as an existing account.
 */
package org.alrirex.auth.controller.data.network.response;

public class ResponseLoginSocial extends ResponseLogin {

    private String state;

    public boolean isNew() {
        return "new".equals(state);
    }
}
