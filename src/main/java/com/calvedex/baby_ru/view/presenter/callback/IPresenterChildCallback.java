/*
 * Callbacks for a child screen: set text fields, load the avatar by URL or resource id, load the
 * cover, open the child editor, and set the menu.
 */
package com.calvedex.baby_ru.view.presenter.callback;

import android.view.Menu;

import org.alrirex.model.ChildObject;

public interface IPresenterChildCallback {

    void setText(String name, int sexResId, String birth, String age, String about);
    void loadAvatar(String url);
    void loadAvatar(int resId);
    void loadCover(String url);
    void navigateChildEdit(ChildObject child, boolean isEdit, String coverUrl, int requestCode);
    void setMenu(Menu menu);
}
