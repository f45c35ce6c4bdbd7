/*
 * Contract for counters of unread events and messages: each can be set outright, events can be
 * incremented, decremented or cleared, messages can be incremented, and listeners can be added.
 */
package com.calvedex.baby_ru.controllers.data.memorycache;

import com.calvedex.baby_ru.controllers.data.memorycache.listener.ICacheNotificationsNumListener;

public interface ICacheNotificationsNum {


    public void setEvents(int events);

    public void setMessages(int messages);

    public void clearEvents();

    public void addMessage();

    public void addListener(ICacheNotificationsNumListener listener);

    public int getEvents();

    public int getMessages();

    public void minusEvent();

    public void addEvent();
}
