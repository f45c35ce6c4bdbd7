/*
 * Error display contract accepting either literal text or a resource id.
 */
package com.calvedex.baby_ru.components.base;

public interface ErrorBehaviour {

    void showError(String message);

    void showError(int resId);
}
