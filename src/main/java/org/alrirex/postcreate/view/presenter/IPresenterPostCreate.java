/*
 * Contract for the post create and edit screen's presenter. The view passes in its lifecycle
 * events, clicks and text edits. It reads back the current title, body and card background, and
 * the visibility constants for the photo and background buttons.
 */
package org.alrirex.postcreate.view.presenter;

import android.content.Context;

import java.util.ArrayList;

import org.alrirex.postcreate.view.presenter.listener.IPresenterPostCreateListener;

public interface IPresenterPostCreate {

    int isBackgroundVisible();

    int isPhotoVisible();

    void setListener(IPresenterPostCreateListener listener);

    void onDestroy();

    void onViewCreate(boolean isEdit, long postId, long userId, String selectedPhotoUrl, ArrayList<String> selectedPhotoUrls);

    void onClickOptions();

    void onClickCheck();

    void onClickPhotoAdd();

    void onClickBackgroundAdd();

    void onClickClosePrivacyPolicy();

    void onTextChangedTitle(String s);

    void onTextChangedBody(String s);

    String getTextTitle();

    String getTextBody();

    String getCardBackgroundUrl(Context context);

    void onClickCardCancel();
}
