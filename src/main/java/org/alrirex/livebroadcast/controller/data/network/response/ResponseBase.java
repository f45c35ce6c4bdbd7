/*
 * Common envelope for API responses, in which error code 0 means the request succeeded.
 */
package org.alrirex.livebroadcast.controller.data.network.response;

public class ResponseBase {

    private int error;
    private String message;

    /**
     * Успех выполнения Api запроса
     */
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean inSuccess(){
        return error == 0;
    }
}
