/*
 * Messages response that also carries one user object alongside the chat's messages.
 */
package org.alrirex.chat.controller.data.network.response;

import org.alrirex.chat.model.UserObject;

public class ResponseMessagesDialog extends ResponseMessages {

    private UserObject user;

    public UserObject getUser() {
        return user;
    }

}
