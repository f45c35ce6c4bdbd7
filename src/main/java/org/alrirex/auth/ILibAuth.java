package org.alrirex.auth;

import android.content.Context;

/**
 * Setters return LibAuth so calls chain, e.g. setParams(id).setListener(cb).
 */
interface ILibAuth {

    /**
     * Показать навигацию на welcome экран
     */
    void showWelcome(Context context);

    /**
     * Задать device id
     */
    LibAuth setParams(String deviceId);

    /**
     * Задать listener
     */
    LibAuth setListener(ILibAuthCallback callback);

    /**
     * Показать окно авторизации
     */
    void showLoginDialog();
}
