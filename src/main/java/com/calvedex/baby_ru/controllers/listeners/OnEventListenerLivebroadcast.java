/*
 * Extends the base event callback with a success that carries a live broadcast id.
 */
package com.calvedex.baby_ru.controllers.listeners;

public interface OnEventListenerLivebroadcast extends OnEventListenerBase {

    /**
     * Returns success result.
     */
    void onSuccess(int liveBroadcastId);
}
