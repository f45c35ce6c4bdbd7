/*
 * Navigation contract for the auth screens: callers register a library callback and the hosting
 * activity, then request screens, report results, log events and end the flow. In NavigatorAuth,
 * the fragment screens do nothing until the three-argument set has supplied a fragment manager.
 * The callback-based methods do nothing until setListenerLib has run.
 */
package org.alrirex.auth.view;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import org.alrirex.auth.ILibAuthCallback;
import org.alrirex.auth.view.ui.activity.ActivityBase;
import org.alrirex.auth.view.util.callback.IPhotoSelectListener;
import org.alrirex.model.UserObject;

public interface INavigator {
    void setListenerLib(ILibAuthCallback callback);
    void set(Context context);
    void set(ActivityBase activity, FragmentManager fragmentManager, int viewId);
    void showLogin();
    void navigateWelcome();
    void navigateChilds();
    void navigateChildAdd();
    void navigateCitySelect();
    void navigateWebView(Context context, String url);
    void navigateRegisterSocial();
    void navigateRegisterPregnant();
    void navigatePregnantCalc();
    void navigateScreenPromo();
    void navigateRegisterPassword();
    void notifyResult(UserObject user, String token);
    void navigatePostCreate();
    void navigateLivebroadcast();
    void navigateCalendar();
    void navigateFriends();
    void navigatePhotoSelect(IPhotoSelectListener listener);
    void notifyLog(int category, int action, String label);
    void finish();
    void finish(String token, UserObject user);
}
