/*
 * Callback fired after the background list is replaced through setData.
 */
package org.alrirex.postcreate.controller.data.memorycache.listener;

public interface ICachePostCreateBackgroundsListener {
    void onUpdate();
}
