package com.calvedex.baby_ru.controllers.listeners;

/**
 * Shared result callback: a parameterless success or an error string.
 */
public interface OnEventListenerBase {

    /**
     * Returns error from data source.
     *
     * @param error error message or code
     */
    void onError(String error);

    /**
     * Returns success result.
     */
    void onSuccess();
}
