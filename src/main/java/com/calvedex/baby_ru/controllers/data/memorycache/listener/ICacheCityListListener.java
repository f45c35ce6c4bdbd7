/*
 * Callback for a city list cache to report changed data.
 */
package com.calvedex.baby_ru.controllers.data.memorycache.listener;

public interface ICacheCityListListener {

    public void onDataUpdate();
}
