/*
 * Three no-argument callbacks, one for each kind of cached data update.
 */
package org.alrirex.auth.controller.data.memorycache.callback;

public interface ICacheAuthListener {

    void onChildListUpdate();

    void onPregnancyUpdate();

    void onCityListUpdate();
}
