/*
 * Callback fired after the draft's photos or card background change.
 */
package org.alrirex.postcreate.controller.data.memorycache.listener;

public interface ICachePostCreateListener {
    void onUpdate();
}
