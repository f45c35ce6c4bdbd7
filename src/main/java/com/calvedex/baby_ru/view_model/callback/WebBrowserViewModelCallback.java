/*
 * Callbacks WebBrowserViewModel fires: close, load progress, history change and page title.
 */
package com.calvedex.baby_ru.view_model.callback;

public interface WebBrowserViewModelCallback {

    void finishView();

    void updateProgress(int progress);

    void onHistoryUpdated();

    void setTitle(String title);
}
