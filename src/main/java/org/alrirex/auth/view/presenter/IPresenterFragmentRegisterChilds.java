/*
 * Presenter contract for a registration step. It has a listener, onResume and onCreateView hooks,
 * and handlers for next and for adding a male or a female child.
 */
package org.alrirex.auth.view.presenter;

import org.alrirex.auth.view.presenter.callback.IPresenterFragmentRegisterChildsListener;

public interface IPresenterFragmentRegisterChilds {

    void setListener(IPresenterFragmentRegisterChildsListener listener);
    void onResume();
    void onCreateView();
    void onClickNext();
    void onClickChildAddMale();
    void onClickChildAddFemale();
}
