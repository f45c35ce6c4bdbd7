package com.calvedex.baby_ru.model;

/**
 * Status of a server answer: error 0 is success.
 */
public class ResponseBase {

    private int error;

    public boolean isSuccess() {
        return error == 0;
    }
}
