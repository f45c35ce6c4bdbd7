/*
 * Declares full or single-position updates, plus inserting and removing an item at a position.
 */
package org.alrirex.chat.view.presenter.callback;

public interface PresenterGroupInfoAdapterCallback {
    void onUpdate();
    void onUpdate(int position);
    void addItem(int position);
    void removeItem(int position);
}
