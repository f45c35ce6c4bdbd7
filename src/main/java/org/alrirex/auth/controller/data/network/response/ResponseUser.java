/*
 * Reply envelope carrying a UserObject in data alongside the error code.
 */
package org.alrirex.auth.controller.data.network.response;

import org.alrirex.model.UserObject;

public class ResponseUser extends ResponseBase {

    private UserObject data;

    public UserObject getData() {
        return data;
    }
}
