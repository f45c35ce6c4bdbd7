/*
 * Callback that reports which position was selected, by its index.
 */
package org.alrirex.auth.view.ui.adapter.callback;

public interface AdapterPregnantRangeListener {
    void onSelect(int pos);
}
