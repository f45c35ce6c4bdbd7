/*
 * Callback for the community posts cache to report an update.
 */
package com.calvedex.baby_ru.controllers.data.memorycache.listener;

public interface ICacheCommunityPostsListener {

    public void onUpdate();
}
