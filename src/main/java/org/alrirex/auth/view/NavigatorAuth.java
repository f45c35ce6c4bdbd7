/*
 * Routes auth screens either to fragments swapped into R.id.flContent or to the host library
 * callback, which handles outside screens, results, analytics and closing the flow. It keeps the
 * activity, fragment manager, context and callback only through weak references, so it never holds
 * them alive. Each method first checks the references it needs and returns silently if they are
 * missing. The constructor pulls its helper dependencies from the LibAuth component, and
 * set(activity, ...) hands the activity on to those helpers.
 */
package org.alrirex.auth.view;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.auth.ILibAuthCallback;
import org.alrirex.auth.LibAuth;
import org.alrirex.auth.R;
import org.alrirex.auth.view.presenter.FragmentRegisterPregnant;
import org.alrirex.auth.view.presenter.IHelperLoginVk;
import org.alrirex.auth.view.presenter.IHelperPopup;
import org.alrirex.auth.view.ui.activity.ActivityBase;
import org.alrirex.auth.view.ui.fragment.FragmentLoginCarousel2;
import org.alrirex.auth.view.ui.fragment.FragmentRegisterChildAdd;
import org.alrirex.auth.view.ui.fragment.FragmentRegisterChilds;
import org.alrirex.auth.view.ui.fragment.FragmentRegisterCity;
import org.alrirex.auth.view.ui.fragment.FragmentRegisterPassword;
import org.alrirex.auth.view.ui.fragment.FragmentRegisterPregnantCalc;
import org.alrirex.auth.view.ui.fragment.FragmentRegisterScreenPromo;
import org.alrirex.auth.view.ui.fragment.FragmentRegisterSocial;
import org.alrirex.auth.view.util.FragmentTransactionHelper;
import org.alrirex.auth.view.util.IHelperDialog;
import org.alrirex.auth.view.util.callback.IPhotoSelectListener;
import org.alrirex.model.UserObject;

public class NavigatorAuth implements INavigator {

    /**
     * Filled by the component in the constructor, not by the caller; each helper is later bound to
     * the activity in set.
     */
    @Inject
    IHelperDialog helperDialog;
    @Inject
    IHelperPopup helperPopup;
    @Inject IHelperLoginVk helperLoginVk;

    /**
     * Weak references let the activity, fragment manager, context and callback be collected while
     * this navigator lives on; get returns null once a referent has been collected.
     */
    private WeakReference<ActivityBase> refActivity;
    private WeakReference<ILibAuthCallback> refListener;
    private WeakReference<Context> refContext;
    private WeakReference<FragmentManager> refFragmentManager;
    private int viewId;

    public NavigatorAuth(){
        // The LibAuth component must exist before any NavigatorAuth is created, because the
        // injected helpers are used as soon as set is called.
        LibAuth.getComponent().inject(this);
    }

    public void setListenerLib(ILibAuthCallback listener){
        this.refListener = new WeakReference<>(listener);
    }
    public void set(Context context){
        this.refContext = new WeakReference<>(context);
    }
    /**
     * Must run before any fragment navigation: it stores the fragment manager those methods
     * replace into, and binds the popup, VK login and dialog helpers to this activity.
     */
    public void set(ActivityBase activity, FragmentManager fragmentManager, int viewId){
        this.refFragmentManager = new WeakReference<>(fragmentManager);
        this.refActivity = new WeakReference<>( activity );
        this.viewId = viewId;
        helperPopup.set(activity);
        helperLoginVk.set(activity);
        helperDialog.set(activity);
    }


    @Override
    public void showLogin(){
        // Login is handed to the host library, which receives the current activity.
        if(refListener == null || refListener.get() == null){
            return;
        }
        refListener.get().navigateLogin(refActivity.get());
    }
    @Override
    public void navigateWelcome(){
        // Only the reference itself is checked here, so if set(activity, ...) was never called the
        // request is ignored.
        if(refFragmentManager == null){
            return;
        }
        FragmentLoginCarousel2 fragment = new FragmentLoginCarousel2();
        // Uses the overload without the trailing true argument that the registration screens below
        // pass.
        FragmentTransactionHelper.replace( refFragmentManager.get(), R.id.flContent, fragment );
    }

    @Override
    public void navigateChildAdd(){
        if(refFragmentManager == null){
            return;
        }
        FragmentRegisterChildAdd fragment = new FragmentRegisterChildAdd();
        FragmentTransactionHelper.replace( refFragmentManager.get(), R.id.flContent, fragment, true );
    }
    @Override
    public void navigateWebView(Context context, String link){
        if(refListener == null || refListener.get() == null){
            return;
        }
        // Uses the context passed by the caller rather than the stored one.
        refListener.get().openUrl(context, link);
    }
    @Override
    public void navigateChilds(){
        if(refFragmentManager == null){
            return;
        }
        FragmentRegisterChilds fragment = new FragmentRegisterChilds();
        FragmentTransactionHelper.replace( refFragmentManager.get(), R.id.flContent, fragment, true );
    }
    @Override
    public void navigateRegisterSocial(){
        if(refFragmentManager == null){
            return;
        }
        FragmentRegisterSocial fragment = new FragmentRegisterSocial();
        FragmentTransactionHelper.replace( refFragmentManager.get(), R.id.flContent, fragment, true );
    }
    @Override
    public void navigateRegisterPregnant(){
        if(refFragmentManager == null){
            return;
        }
        FragmentRegisterPregnant fragment = new FragmentRegisterPregnant();
        FragmentTransactionHelper.replace( refFragmentManager.get(), R.id.flContent, fragment, true );
    }

    @Override
    public void navigateCitySelect(){
        if(refFragmentManager == null){
            return;
        }
        FragmentRegisterCity fragment = new FragmentRegisterCity();
        FragmentTransactionHelper.replace( refFragmentManager.get(), R.id.flContent, fragment, true );
    }
    @Override
    public void navigatePregnantCalc(){
        if(refFragmentManager == null){
            return;
        }
        FragmentRegisterPregnantCalc fragment = new FragmentRegisterPregnantCalc();
        FragmentTransactionHelper.replace( refFragmentManager.get(), R.id.flContent, fragment, true );
    }
    @Override
    public void notifyResult(UserObject user, String token){
        if(refListener == null || refListener.get() == null){
            return;
        }
        // The finished registration's user and token go to the callback's onRegister; nothing else
        // happens here.
        refListener.get().onRegister(user, token);
    }

    @Override
    public  void navigateScreenPromo(){
        if(refFragmentManager == null){
            return;
        }
        FragmentRegisterScreenPromo fragment = new FragmentRegisterScreenPromo();
        FragmentTransactionHelper.replace( refFragmentManager.get(), R.id.flContent, fragment, true );
    }
    @Override
    public void navigateLivebroadcast(){
        // Screens outside the auth module need both the callback and a live activity, and the
        // request is dropped without notice if either is missing. navigatePostCreate,
        // navigateCalendar and navigateFriends use the same guard.
        if(refListener == null || refListener.get() == null){
            return;
        }
        if(refActivity == null || refActivity.get() == null){
            return;
        }
        refListener.get().navigateLivebroadcast(refActivity.get());
    }
    @Override
    public void navigatePostCreate(){
        if(refListener == null || refListener.get() == null){
            return;
        }
        if(refActivity == null || refActivity.get() == null){
            return;
        }
        refListener.get().navigatePostCreate(refActivity.get());
    }
    @Override
    public void navigateCalendar(){
        if(refListener == null || refListener.get() == null){
            return;
        }
        if(refActivity == null || refActivity.get() == null){
            return;
        }
        refListener.get().navigateCalendar(refActivity.get());
    }
    @Override
    public void navigateFriends(){
        if(refListener == null || refListener.get() == null){
            return;
        }
        if(refActivity == null || refActivity.get() == null){
            return;
        }
        refListener.get().navigateFriends(refActivity.get());
    }
    @Override
    public void navigatePhotoSelect(IPhotoSelectListener listener){
        if(refListener == null || refListener.get() == null){
            return;
        }
        // The caller's listener is passed through with the activity, so the photo result reaches
        // it from the library, not through this navigator.
        refListener.get().requestPhotoSelect(refActivity.get(), listener);
    }
    @Override
    public void notifyLog(int action, int number, String message){
        if(refListener == null || refListener.get() == null){
            return;
        }
        // The three arguments go to trackEvent in the order received.
        refListener.get().trackEvent(action, number, message);
    }
    @Override
    public void finish(){
        // Ends the flow with no result, so the callback receives null for both token and user.
        finish(null, null);
    }
    @Override
    public void finish(String token, UserObject user){
        if(refListener == null || refListener.get() == null){
            return;
        }
        if(refActivity == null || refActivity.get() == null){
            return;
        }
        // The activity is finished before the callback runs, and the callback still receives that
        // same activity with the token and user. If either the callback or the activity is gone,
        // neither step happens.
        refActivity.get().finish();
        refListener.get().onFinishAuth(refActivity.get(), token, user);
    }
    @Override
    public void navigateRegisterPassword(){
        if(refFragmentManager == null){
            return;
        }
        FragmentRegisterPassword fragment = new FragmentRegisterPassword();
        FragmentTransactionHelper.replace( refFragmentManager.get(), R.id.flContent, fragment, true );
    }
}
