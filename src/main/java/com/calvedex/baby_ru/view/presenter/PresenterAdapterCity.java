/*
 * Presents a searchable city list backed by an injected memory cache and repository. Search text
 * goes to the repository, which is either cancelled or asked for results. The cache reports
 * updates through an inner listener that asks the view to refresh, and rows, titles and selection
 * are read straight from the cache. A click stores the selected position in the cache and asks the
 * view to finish. On dismiss, the cache's selected id and title are passed to the caller's request
 * listener.
 */
package com.calvedex.baby_ru.view.presenter;

import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheCityList;
import com.calvedex.baby_ru.controllers.data.memorycache.listener.ICacheCityListListener;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryCityList;
import com.calvedex.baby_ru.view.presenter.callback.IPresenterAdapterCityListener;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.livebroadcast.view.utils.IRequestCityListener;

public class PresenterAdapterCity implements IPresenterAdapterCity {


    /**
     * Queries shorter than this many characters cancel any pending repository request instead of
     * starting a new one.
     */
    private static final int MIN_CITY_ERQUEST_LENGTH = 2;

    @Inject
    ICacheCityList cacheCityList;
    @Inject
    IRepositoryCityList repositoryCityList;

    private WeakReference<IPresenterAdapterCityListener> refListener;
    /**
     * Held in a field so the presenter keeps its own reference to the listener it registers with
     * the cache.
     */
    private final ICacheCityListListener listenerCache;

    public PresenterAdapterCity() {
        // Injection must run first, because cacheCityList stays null until then and is used to
        // register the listener just below.
        BabyApplication.getComponent().inject(this);

        listenerCache = new ListenerCache();
        cacheCityList.setListener(listenerCache);
    }

    @Override
    public void setListener(IPresenterAdapterCityListener listener) {
        // Held weakly so the presenter does not keep the view alive; every callback to it checks
        // for a cleared reference.
        refListener = new WeakReference<IPresenterAdapterCityListener>(listener);
    }

    @Override
    public void setQuery(String newText) {
        // With the minimum of 2, "M" cancels the pending request, while "Mo" is sent to the
        // repository.
        if (newText.length() < MIN_CITY_ERQUEST_LENGTH) {
            repositoryCityList.cancel();
        } else {
            repositoryCityList.request(newText);
        }
    }

    @Override
    public int getItemsNum() {
        return cacheCityList.getItemsNum();
    }

    @Override
    public String getItemTitle(int position) {
        String title = cacheCityList.getItemTitle(position);
        // A null title becomes an empty string, so the view never receives null.
        return title != null ? title : "";
    }

    @Override
    public boolean isSelected(int position) {
        return cacheCityList.isSelected(position);
    }

    @Override
    public void onClick(int position) {
        // The selection is stored in the cache, and onViewDismiss later reads it back from there.
        cacheCityList.setSelectedPosition(position);
        notifyViewFinish();
    }

    private void notifyViewFinish() {
        // Does nothing if no listener was set or the view has already been collected.
        if (refListener!=null && refListener.get()!=null){
            refListener.get().finishView();
        }
    }

    @Override
    public void onViewDismiss(WeakReference<IRequestCityListener> refListener) {
        // The parameter shadows the field of the same name; this is the caller's request listener,
        // not the view listener.
        if (refListener != null && refListener.get() != null) {
            refListener.get().onSelect(cacheCityList.getSelectedCityId(), cacheCityList.getSelectedTitle());
        }
    }

    private class ListenerCache implements ICacheCityListListener{


        @Override
        public void onDataUpdate() {
            // Cache updates reach the view only while its weak reference is still set.
            if (refListener!=null && refListener.get()!=null){
                refListener.get().updateData();
            }
        }
    }
}
