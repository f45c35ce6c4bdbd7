/*
 * Keeps the list of share-target apps in memory and serves each app's icon and package name by
 * position, with nothing saved. setData replaces the list with the caller's list and then notifies
 * listeners. Readers return 0 or null until data is set.
 */
package com.calvedex.baby_ru.controllers.data.memorycache;

import android.graphics.drawable.Drawable;

import com.calvedex.baby_ru.controllers.data.memorycache.listener.ICacheShareAppsListener;
import com.calvedex.baby_ru.model.ModelAppShare;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.WeakHashMap;

public class CacheShareApps implements ICacheShareApps {


    private List<ModelAppShare> data;
    /**
     * Keyed by listener class name, so there is one listener per class. Values are weak
     * references, and cleared ones are skipped rather than removed.
     */
    private WeakHashMap<String, WeakReference<ICacheShareAppsListener>> listeners;

    @Override
    public int getItemsNum() {
        if (data == null) return 0;
        return data.size();
    }

    @Override
    public Drawable getAppIcon(int position) {
        ModelAppShare model = getItem(position);
        if (model == null){
            return null;
        }
        return model.getIcon();
    }

    /**
     * Returns null when there is no list or the position is out of range, e.g. position 3 in a
     * list of 3, and callers pass that null on.
     */
    private ModelAppShare getItem(int position) {
        if (data ==null){
            return null;
        }
        if (position <0 || position >=data.size()){
            return null;
        }
        return data.get(position);
    }

    @Override
    public void setData(List<ModelAppShare> apps) {
        this.data = apps;
        notifyListeners();
    }

    private void notifyListeners() {
        if (listeners == null) {return;}
        for (String key : listeners.keySet()){
            ICacheShareAppsListener listener = listeners.get(key).get();
            if (listener != null) {
                listener.onUpdate();
            }
        }
    }

    @Override
    public void addListener(ICacheShareAppsListener listener) {
        if (listeners==null){
            listeners = new WeakHashMap<>();
        }
        listeners.put(listener.getClass().getName(), new WeakReference<>(listener));
    }

    @Override
    public String getAppPackageName(int position) {
        ModelAppShare model = getItem(position);
        if (model == null){
            return null;
        }
        return model.getPackageName();
    }

}
