/*
 * Carries one UserObject, set once in the constructor and returned unchanged by getUser.
 */
package com.calvedex.baby_ru.events;

import org.alrirex.model.UserObject;

/**
 * Событие - показать страничку пользователя
 */
public class ShowProfileEvent {
    private final UserObject mUser;

    public ShowProfileEvent(UserObject user) {
        mUser = user;
    }

    public UserObject getUser() {
        return mUser;
    }
}
