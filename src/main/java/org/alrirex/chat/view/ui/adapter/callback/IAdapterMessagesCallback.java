/*
 * Single-method callback signalling that an adapter's data was updated.
 */
package org.alrirex.chat.view.ui.adapter.callback;

public interface IAdapterMessagesCallback {
    void onDataUpdated();
}
