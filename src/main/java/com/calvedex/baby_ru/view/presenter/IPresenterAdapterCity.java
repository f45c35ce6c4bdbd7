/*
 * Contract for a city picker list presenter: the view registers a listener, passes search text,
 * reads rows by position, reports clicks, and on dismiss hands the chosen city onward.
 */
package com.calvedex.baby_ru.view.presenter;

import com.calvedex.baby_ru.view.presenter.callback.IPresenterAdapterCityListener;

import java.lang.ref.WeakReference;

import org.alrirex.livebroadcast.view.utils.IRequestCityListener;

public interface IPresenterAdapterCity {

    void setListener(IPresenterAdapterCityListener listener);

    void setQuery(String query);

    int getItemsNum();

    String getItemTitle(int position);

    boolean isSelected(int position);

    void onClick(int position);

    void onViewDismiss(WeakReference<IRequestCityListener> refListener);
}
