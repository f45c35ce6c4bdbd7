package com.calvedex.baby_ru.view.presenter.callback;

import android.view.Menu;

import org.alrirex.model.ChildObject;

/**
 * Contract for the child view. loadAvatar accepts either an image URL or a local resource id.
 */
public interface IPresenterChildCallback {

    void setText(String text, int text2visible, String chat, String show, String newText);
    void loadAvatar(String url);
    void loadAvatar(int resId);
    void loadCover(String url);
    void navigateChildEdit(ChildObject child, boolean isShare, String myId, int childId);
    void setMenu(Menu menu);
}
