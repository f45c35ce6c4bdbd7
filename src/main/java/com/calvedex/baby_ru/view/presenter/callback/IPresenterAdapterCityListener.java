/*
 * Two view callbacks: one to refresh the shown data, one to finish the view.
 */
package com.calvedex.baby_ru.view.presenter.callback;

public interface IPresenterAdapterCityListener {
    void updateData();

    void finishView();
}
