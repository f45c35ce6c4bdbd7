package com.calvedex.baby_ru.view;

import android.content.Context;
import android.content.Intent;

import org.alrirex.auth.view.ui.activity.ActivityLogin;

/**
 * The login popup the older screens open: the program's login screen, as
 * Navigator.showLoginDialog opens it.
 */
public class LoginDialog extends ActivityLogin {

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginDialog.class));
    }
}
