/*
 * Common response envelope holding an error code and a message, where error 0 means success.
 */
package org.alrirex.notifications.controller.data.network.response;

public class ResponseBase {
    private int error;
    private String message;

    public String getMessage(){
        return message;
    }

    public boolean isSuccess(){
        return error == 0;
    }
}
