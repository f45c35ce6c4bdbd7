/*
 * Keeps a list of event listeners for controllers and sends success or error notifications to them
 * in registration order.
 */
package com.calvedex.baby_ru.controllers;

import com.calvedex.baby_ru.controllers.listeners.OnEventListenerBase;

import java.util.ArrayList;

class ControllerBase {
    
    /**
     * The list is created on the first addListener, and while it is null, removal and notification
     * do nothing. Duplicates are not filtered, so a listener added twice is notified twice.
     */
    protected ArrayList<OnEventListenerBase> listeners;
    
    public void addListener(OnEventListenerBase listener) {
        if (listeners == null)
            listeners = new ArrayList<OnEventListenerBase>();
        
        listeners.add(listener);
    }
    
    public void removeListener(OnEventListenerBase listener) {
        if (listeners == null)
            return;
        
        listeners.remove(listener);
    }
    
    void notifyListenersSuccess() {
        if (listeners == null)
            return;
        for (OnEventListenerBase listener : listeners)
            listener.onSuccess();
    }
    
    void notifyListenersError(String error) {
        if (listeners == null)
            return;
        for (OnEventListenerBase listener : listeners)
            listener.onError(error);
    }
}
