/*
 * Contract for a user account dialog presenter that is given a Context and View, exposes email and
 * login, and handles copy and password actions.
 */
package com.calvedex.baby_ru.view.presenter;

import android.content.Context;
import android.view.View;

public interface IPresenterUserDataDialog {

    void set(Context context, View view);

    void onCopyClick();

    String getEmail();

    String getLogin();

    void onChangePasswordClick();

    void onSendPasswordClick();
}
