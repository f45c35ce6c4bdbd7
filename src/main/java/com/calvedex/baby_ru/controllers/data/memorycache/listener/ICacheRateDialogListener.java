/*
 * Callback that CacheRateDialog calls on each live listener after setData saves.
 */
package com.calvedex.baby_ru.controllers.data.memorycache.listener;

public interface ICacheRateDialogListener {

    void onDataUpdate();
}
