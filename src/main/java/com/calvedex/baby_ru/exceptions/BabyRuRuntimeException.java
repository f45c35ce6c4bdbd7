/*
 * Unchecked counterpart of the checked exception above, so callers need not declare or catch it;
 * every constructor forwards its message and cause unchanged to RuntimeException.
 */
package com.calvedex.baby_ru.exceptions;

public class BabyRuRuntimeException extends RuntimeException {

    public BabyRuRuntimeException() {
        super();
    }

    public BabyRuRuntimeException(String detailMessage) {
        super(detailMessage);
    }

    public BabyRuRuntimeException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public BabyRuRuntimeException(Throwable throwable) {
        super(throwable);
    }
}
