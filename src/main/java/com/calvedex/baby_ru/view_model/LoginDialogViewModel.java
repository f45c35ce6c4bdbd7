/*
 * Adapts the e-mail login flow to a dialog-style activity. Progress is shown by toggling a given
 * layout, and a successful login, opening registration or tapping the root layout each finish the
 * activity. After a successful login it posts two EventBus events, one to refresh the navigation
 * drawer profile and one to make the live broadcast tabs visible, and then finishes.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.custom_views.ValidationEmailEditText;
import com.calvedex.baby_ru.events.LiveBroadcastTabsVisibleEvent;
import com.calvedex.baby_ru.events.NavigationDrawerUpdateEvent;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.util.StandardAuthTrackHelper;
import com.calvedex.baby_ru.view.RegisterDialog;

import de.greenrobot.event.EventBus;

/**
 * Выполняет роль ViewModel для LoginDialog
 */
public class LoginDialogViewModel extends LoginViewModel {
    private Activity activity;
    protected ViewGroup progressBar;

    public LoginDialogViewModel(Activity activity, RelativeLayout progress, ValidationEmailEditText mEmailValidationEdit,
                                EditText pass, Button login, Button register, Repository repository) {
        // The auth track helper is built with the "popup" label, and the parent routes all success
        // and error tracking through this helper.
        super(activity, new StandardAuthTrackHelper(activity, "popup"), mEmailValidationEdit, pass, login, register, repository);
        this.activity = activity;
        progressBar = progress;
        // A click that reaches the root layout closes the activity, the same ending as after login
        // or after switching to registration.
        activity.findViewById(R.id.lay_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void goRegister() {
        // The register screen is started before this activity finishes, so the user moves to
        // registration instead of returning to the screen beneath.
        Intent intent = new Intent(mContext, RegisterDialog.class);
        mContext.startActivity(intent);
        dismiss();
    }

    @Override
    protected void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onOldLoginSuccess() {
        // The profile-menu and tab-visibility events go out first, and only then does the activity
        // finish.
        updateProfileInMenu();
        updateLiveBroadCastTabs();
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root layout is made visible again on every resume. The parent's onResume is empty,
        // so this line is the only resume work.
        activity.findViewById(R.id.lay_root).setVisibility(View.VISIBLE);
    }

    /**
     * Обновление меню
     */
    private void updateProfileInMenu() {
        NavigationDrawerUpdateEvent event = new NavigationDrawerUpdateEvent();
        EventBus.getDefault().post(event);
    }

    /**
     * Делает видимыми вкладки прямого эфира
     */
    private void updateLiveBroadCastTabs() {
        LiveBroadcastTabsVisibleEvent event = new LiveBroadcastTabsVisibleEvent();
        EventBus.getDefault().post(event);
    }

    private void dismiss() {
        activity.finish();
    }
}
