/*
 * Checked exception type for the app with no state or behaviour of its own; each constructor
 * passes its message and cause straight to Exception.
 */
package com.calvedex.baby_ru.exceptions;

public class BabyRuException extends Exception {

    public BabyRuException() {
        super();
    }

    public BabyRuException(String detailMessage) {
        super(detailMessage);
    }

    public BabyRuException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public BabyRuException(Throwable throwable) {
        super(throwable);
    }
}
