/*
 * In-memory city list with a selected index, used to show titles and report the selected city.
 * Lookups by position return null, or 0 for the id, when the list is missing or the index is out
 * of range, so callers need no bounds checks. Both setData and setSelectedPosition notify a weakly
 * held listener through onDataUpdate.
 */
package com.calvedex.baby_ru.controllers.data.memorycache;

import com.calvedex.baby_ru.controllers.data.memorycache.listener.ICacheCityListListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.alrirex.auth.model.ModelCity;

public class CacheCityList implements ICacheCityList {
    private WeakReference<ICacheCityListListener> refListener;
    private ArrayList<ModelCity> data;
    /**
     * Starts at 0, so the first city counts as selected once data arrives. It is not checked or
     * reset when the list changes.
     */
    private int selectedPosition;

    @Override
    public int getItemsNum() {
        return data == null ? 0 : data.size();
    }

    @Override
    public String getItemTitle(int position) {
        ModelCity city = getItem(position);
        return city == null ? null : city.getName();
    }

    private ModelCity getItem(int position) {
        return (data == null || position < 0 || position >= data.size()) ? null : data.get(position);
    }

    @Override
    public void setListener(ICacheCityListListener listener) {
        refListener = new WeakReference<>(listener);
    }

    @Override
    public void setData(ArrayList<ModelCity> data) {
        this.data = data;
        notifyListenersUpdate();
    }

    @Override
    public long getSelectedCityId() {
        ModelCity city = getItem(selectedPosition);
        return city == null ? 0 : city.getId();
    }

    @Override
    public String getSelectedTitle() {
        ModelCity city = getItem(selectedPosition);
        return city == null ? null : city.getName();
    }

    @Override
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyListenersUpdate();
    }

    private void notifyListenersUpdate() {
        if (refListener == null || refListener.get() == null) {
            return;
        }
        refListener.get().onDataUpdate();
    }

    @Override
    public boolean isSelected(int position) {
        return position == selectedPosition;
    }
}
