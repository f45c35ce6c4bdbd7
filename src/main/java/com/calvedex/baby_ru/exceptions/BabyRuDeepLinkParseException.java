/*
 * Subtype of BabyRuException whose four constructors match the usual Throwable forms (none,
 * message, message plus cause, cause) and pass their arguments straight to super.
 */
package com.calvedex.baby_ru.exceptions;

public class BabyRuDeepLinkParseException extends BabyRuException {

    public BabyRuDeepLinkParseException() {
        super();
    }

    public BabyRuDeepLinkParseException(String detailMessage) {
        super(detailMessage);
    }

    public BabyRuDeepLinkParseException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public BabyRuDeepLinkParseException(Throwable throwable) {
        super(throwable);
    }

}
