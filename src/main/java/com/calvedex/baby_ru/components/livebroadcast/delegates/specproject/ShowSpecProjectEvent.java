/*
 * Immutable event holding one special-project URL, posted on the EventBus when the open action
 * passes validation.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.specproject;

public class ShowSpecProjectEvent {
    private final String url;

    public ShowSpecProjectEvent(final String url) {
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }

}
