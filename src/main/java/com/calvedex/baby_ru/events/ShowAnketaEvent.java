/*
 * Pairs a UserObject with an avatar view, both final and set only by the constructor; getters
 * return them exactly as passed, null included.
 */
package com.calvedex.baby_ru.events;

import android.view.View;

import org.alrirex.model.UserObject;

/**
 * Событие - показать анкету
 */
public class ShowAnketaEvent {
    private final UserObject mUser;
    private final View mAvatarView;

    public ShowAnketaEvent(UserObject user, View avatarView) {
        mUser = user;
        mAvatarView = avatarView;
    }

    public View getAvatarView() {
        return mAvatarView;
    }

    public UserObject getUser() {
        return mUser;
    }
}
