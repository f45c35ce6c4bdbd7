/*
 * Holds the card background list fetched by RepositoryBackgrounds and notifies one weakly held
 * listener when the list is replaced. The list stays null until setData runs; the count and the
 * lookup by id treat that as empty, while the positional getters do not.
 */
package org.alrirex.postcreate.controller.data.memorycache;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.alrirex.postcreate.controller.data.memorycache.listener.ICachePostCreateBackgroundsListener;
import org.alrirex.postcreate.model.PostObjectColoredMeta;

public class CachePostCreateBackgrounds implements ICachePostCreateBackgrounds {
    private WeakReference<ICachePostCreateBackgroundsListener> refListener;
    private ArrayList<PostObjectColoredMeta> data;

    /**
     * Indexes the list directly, so setData must have run and position must be below getItemsNum.
     */
    @Override
    public int getItemId(int position) {
        return data.get(position).getId();
    }

    @Override
    public String getItemUrl(Context context, int position) {
        return data.get(position).getImageUrl(context);
    }

    @Override
    public int getItemsNum() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void setListener(ICachePostCreateBackgroundsListener listener) {
        refListener = new WeakReference<>(listener);
    }

    @Override
    public boolean isDataExist() {
        return getItemsNum() > 0;
    }

    @Override
    public void setData(ArrayList<PostObjectColoredMeta> backgrounds) {
        // Keeps the caller's list itself; a null argument makes getItemsNum return 0.
        data = backgrounds;

        notifyListeners();
    }

    @Override
    public String getItemUrlById(Context context, int id) {
        if (data == null) {
            return null;
        }

        // Linear scan returning the first item whose id matches; null when nothing matches or no
        // list is loaded.
        for (PostObjectColoredMeta item : data) {
            if (item.getId() == id) {
                return item.getImageUrl(context);
            }
        }

        return null;
    }

    private void notifyListeners() {
        if (refListener == null) {
            return;
        }

        if (refListener.get() == null) {
            return;
        }

        refListener.get().onUpdate();
    }
}
