/*
 * A single callback that shows or hides the answer control.
 */
package com.calvedex.baby_ru.view.presenter.callback;

public interface IPresenterPhotoCommentsCallback {
    void setAnswerVisibility(boolean visible);
}
