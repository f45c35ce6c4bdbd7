/*
 * Presenter contract for adding a child. It has lifecycle hooks and date, photo and photo edit
 * clicks, and onClickSave receives the entered name.
 */
package org.alrirex.auth.view.presenter;

import org.alrirex.auth.view.presenter.callback.IPresenterRegisterChildAddListener;

public interface IPresenterRegisterChildAdd {

    void setListener(IPresenterRegisterChildAddListener listener);
    void onCreateView();
    void onResume();
    void onClickDate();
    void onClickPhoto();
    void onClickPhotoEdit();
    void onClickSave(String name);
}
