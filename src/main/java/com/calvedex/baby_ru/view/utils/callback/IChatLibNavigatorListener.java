/*
 * Callbacks to show the welcome screen or open a user by id.
 */
package com.calvedex.baby_ru.view.utils.callback;

public interface IChatLibNavigatorListener {
    void showWelcome();

    void navigateUser(long userId);
}
