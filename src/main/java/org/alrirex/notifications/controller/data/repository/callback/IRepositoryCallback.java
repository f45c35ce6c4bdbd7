/*
 * Callback that reports whether a repository operation succeeded, or passes an error text when it
 * fails.
 */
package org.alrirex.notifications.controller.data.repository.callback;

public interface IRepositoryCallback {
    void onSuccess();
    void onResultError(final String textError);
}
