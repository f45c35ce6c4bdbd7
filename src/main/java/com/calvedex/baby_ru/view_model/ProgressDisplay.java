/*
 * Declares a pair of calls that show and hide a progress indicator.
 */
package com.calvedex.baby_ru.view_model;

public interface ProgressDisplay {
    void showProgress();
    void hideProgress();
}
