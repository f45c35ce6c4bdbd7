/*
 * Common reply envelope holding an error code, where zero means success, and a message text.
 */
package org.alrirex.auth.controller.data.network.response;

public class ResponseBase {

    private int error;

    private String message;

    public int getErrorCode() {
        return error;
    }

    public String getErrorMessage() {
        return message;
    }

    public boolean isSuccess() {
        return error == 0;
    }

}
