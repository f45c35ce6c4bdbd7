/*
 * Lets the page presenter make its view show an error or hide its loader.
 */
package org.alrirex.notifications.view.presenter;

public interface IPresenterPageNotificationsListener {
    void showError(final String text);
    void hideLoader();
}
