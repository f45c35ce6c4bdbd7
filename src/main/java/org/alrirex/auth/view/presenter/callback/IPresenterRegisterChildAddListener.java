/*
 * Callback for the child form view: date, name, gender, a photo given as a drawable resource or a
 * URL, and closing.
 */
package org.alrirex.auth.view.presenter.callback;

public interface IPresenterRegisterChildAddListener {

    void setDate(String date);
    void finishView();
    void setName(String name);
    void setGender(int genderId);
    void setPhoto(int drawableResId);
    void setPhotoEditImage(int drawableResId);
    void setPhoto(String url);

}
