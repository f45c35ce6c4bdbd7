/*
 * Plain holder for the email and name returned by the MailRu user-info request.
 */
package org.alrirex.auth.controller.data.network.response;

public class ResponseMailRuUserInfo {

    private String email;

    private String name;

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }
}
