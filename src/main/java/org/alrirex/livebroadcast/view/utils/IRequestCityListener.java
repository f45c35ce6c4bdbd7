/*
 * A callback that receives a chosen city's id together with its title.
 */
package org.alrirex.livebroadcast.view.utils;

public interface IRequestCityListener {

    void onSelect(long cityId, String cityTitle);
}
