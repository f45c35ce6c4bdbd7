/*
 * Single-method callback that signals the popular search data has been updated.
 */
package org.alrirex.livebroadcast.controller.data.memorycache.callback;

public interface ICacheSearchPopularListener {

    void onDataUpdate();
}
