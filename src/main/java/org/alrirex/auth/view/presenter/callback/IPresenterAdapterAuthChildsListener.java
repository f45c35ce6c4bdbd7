/*
 * Callback a presenter uses to tell its list that data changed.
 */
package org.alrirex.auth.view.presenter.callback;

public interface IPresenterAdapterAuthChildsListener {

    void updateData();

}
