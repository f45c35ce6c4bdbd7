/*
 * Holds the rate-app dialog state in memory, backed by a stored file that is read lazily and
 * rewritten after every change. Each public method goes through checkData, so the model is loaded
 * on first use or created empty, and it is never null after that. Setters change the model and
 * save it, and only setData also notifies listeners. The constructor injects the storage helper,
 * which every other method relies on.
 */
package com.calvedex.baby_ru.controllers.data.memorycache;

import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.controllers.data.memorycache.listener.ICacheRateDialogListener;
import com.calvedex.baby_ru.model.ModelRateAppDialog;
import com.calvedex.baby_ru.model.RateAppDialogMeta;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

import javax.inject.Inject;

import org.alrirex.storage.FileEnum;
import org.alrirex.storage.ICacheStorage;

public class CacheRateDialog implements ICacheRateDialog {

    @Inject
    ICacheStorage storageHelper;

    /**
     * Keyed by listener class name, so a new listener of a class replaces the earlier one. Values
     * are weak references, so listeners are not kept alive here.
     */
    private HashMap<String, WeakReference<ICacheRateDialogListener>> listeners;
    private ModelRateAppDialog data;


    public CacheRateDialog() {
        BabyApplication.getComponent().inject(this);
    }

    @Override
    public void setData(RateAppDialogMeta meta) {
        checkData().setMeta(meta);
        saveData();
        notifyListeners();
    }

    private void saveData() {
        storageHelper.writeData(checkData(), FileEnum.RATE_DIALOG);
    }

    /**
     * Reads the file only while nothing is cached. If that also yields null, an empty model is
     * used, and it is written only once a setter saves.
     */
    private ModelRateAppDialog checkData() {
        if (data == null){
            data = storageHelper.readFile(FileEnum.RATE_DIALOG, ModelRateAppDialog.class);
        }
        if (data == null){
            data = new ModelRateAppDialog();
        }
        return data;
    }

    private void notifyListeners() {
        if (listeners == null) return;

        // The iterator lets cleared references be removed during the loop without a
        // concurrent-modification error.
        Iterator<WeakReference<ICacheRateDialogListener>> it = listeners.values().iterator();
        while (it.hasNext()){
            ICacheRateDialogListener listener = it.next().get();
            if (listener == null) {
                it.remove();
                continue;
            }
            listener.onDataUpdate();
        }
    }

    @Override
    public void addListener(ICacheRateDialogListener listener) {
        if (listeners == null) listeners = new HashMap<>();
        listeners.put(listener.getClass().getName(), new WeakReference<>(listener));
    }

    @Override
    public boolean isEnabled() {
        return checkData().isEnabled();
    }

    @Override
    public long getOffset() {
        return checkData().getOffset();
    }

    @Override
    public long getInterval() {
        return checkData().getInterval();
    }

    @Override
    public long getAppTimeFirstStartMillis() {
        // A stored 0 means no start time yet, so the current time is taken. The value is saved on
        // each call, so later calls return the first one.
        long timeMillis = checkData().getAppFirstStartMillis();
        if (timeMillis == 0) {
            timeMillis = System.currentTimeMillis();
        }
        setAppFirstStartMillis(timeMillis);
        return timeMillis;
    }

    private void setAppFirstStartMillis(long timeMillis) {
        checkData().setFistTimeStartMillis(timeMillis);
        saveData();
    }

    @Override
    public boolean isUserOpenRateAlready() {
        return checkData().isOpenRateAlready();
    }

    @Override
    public void setLastTimeShowMillis(long timeMillis) {
        checkData().setLatTimeShowMillis(timeMillis);
        saveData();
    }

    @Override
    public void setUserOpenRateAlready() {
        checkData().setOpenRateAlready();
        saveData();
    }

    @Override
    public long getLastShowTimeMillis() {
        return checkData().getLastTimeShowMillis();
    }

}
