/*
 * Callback for the friends cache to report an update.
 */
package com.calvedex.baby_ru.controllers.data.memorycache.listener;

public interface ICacheFriendsListener {

    public void onUpdate();
}
