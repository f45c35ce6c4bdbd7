package com.calvedex.baby_ru.controllers.data.memorycache;

import com.calvedex.baby_ru.controllers.data.memorycache.listener.ICacheNotificationsNumListener;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Unread message and event counters. Every change notifies all listeners, even when the value is
 * unchanged.
 */
public class CacheNotificationsNum implements ICacheNotificationsNum {

    private int messages, events;
    private WeakHashMap<String, WeakReference<ICacheNotificationsNumListener>> listeners;

    @Override
    public void addListener(ICacheNotificationsNumListener listener) {
        if (listeners == null) {
            listeners = new WeakHashMap<>();
        }
        // Keyed by class name: one listener per class, and a later one replaces the earlier.
        listeners.put(listener.getClass().getName(), new WeakReference<>(listener));

    }

    private void notifyListeners() {
        if (listeners == null) {
            return;
        }
        for (String key : listeners.keySet()) {
            ICacheNotificationsNumListener listener = listeners.get(key).get();
            if (listener != null) {
                listener.onUpdate();
            }
        }
    }

    @Override
    public void addMessage() {
        messages++;
        notifyListeners();
    }

    @Override
    public void addEvent() {
        events++;
        notifyListeners();
    }

    @Override
    public void setMessages(int messages) {
        this.messages = messages;
        notifyListeners();
    }

    @Override
    public void setEvents(int events) {
        this.events = events;
        notifyListeners();
    }

    @Override
    public void minusEvent() {
        events--;
        // A decrement never takes events below zero, e.g. 0 stays 0. setEvents still accepts any
        // value, negatives included.
        events = Math.max(0, events);
        notifyListeners();
    }

    @Override
    public void clearEvents() {
        events = 0;
        notifyListeners();
    }

    @Override
    public int getEvents() {
        return events;
    }

    @Override
    public int getMessages() {
        return messages;
    }

}
