/*
 * Paired show/hide contract for a progress indicator around asynchronous work.
 */
package com.calvedex.baby_ru.components.base;

public interface ProgressBehaviour {

    void showProgress();

    void hideProgress();
}
