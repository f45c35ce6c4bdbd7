/*
 * Common base for API responses: an integer error code and a message.
 */
package org.alrirex.chat.controller.data.network.response;

public class ResponseBase {

    private int error;
    private String message;

    public int getErrorCode() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Only a code of exactly zero counts as success; any other value, negative included, is a
     * failure.
     */
    public boolean isSuccess() {
        return error == 0;
    }

}
