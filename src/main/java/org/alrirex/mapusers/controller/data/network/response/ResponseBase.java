/*
 * Carries the server's error code; zero alone means success.
 */
package org.alrirex.mapusers.controller.data.network.response;

public class ResponseBase {
    private int error;

    public boolean isSuccess() {
        return this.error == 0;
    }
}
