/*
 * Hosts social sign-in inside a Fragment: it tracks with WelcomeAuthTrackHelper, shows progress
 * through an optional ProgressDisplay, and opens EnterEmailWelcomeDialog from the fragment with
 * REQUEST_CODE_EMAIL when the server asks for an email. The same AuthData goes both into the
 * intent and into mAuthData, which the base onActivityResult checks before moving on.
 */
package com.calvedex.baby_ru.view_model;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import android.widget.Button;

import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.util.WelcomeAuthTrackHelper;
import com.calvedex.baby_ru.view.EnterEmailWelcomeDialog;
import com.vk.sdk.VKSdk;

public class SocialAuthWelcomeFragmentViewModel extends SocialAuthViewModel {

    private final Fragment mFragment;
    private final ProgressDisplay mProgressDisplay;

    public SocialAuthWelcomeFragmentViewModel(Context context, Fragment fragment, ProgressDisplay progressDisplay, Button facebookButton, Button vkButton, Repository repository) {
        // The activity is taken from the fragment at construction, so the fragment must already be
        // attached by then.
        super(context, fragment.getActivity(), facebookButton, vkButton, new WelcomeAuthTrackHelper(context), repository);
        mFragment = fragment;
        mProgressDisplay = progressDisplay;
    }

    @Override
    protected void goToEnterEmail(final String uid, final int site, final String token, final String name, final String email, boolean requestPassword) {
        mAuthData = new AuthData(uid, site, token, name, email);
        Intent intent = new Intent(mContext, EnterEmailWelcomeDialog.class);
        intent.putExtra("ARG_AUTH_DATA", mAuthData);
        intent.putExtra("ARG_REQUEST_PASSWORD", requestPassword);
        mFragment.startActivityForResult(intent, REQUEST_CODE_EMAIL);
    }

    @Override
    public void showProgress() {
        // A null ProgressDisplay is allowed; progress calls are then skipped.
        if (mProgressDisplay != null) {
            mProgressDisplay.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        if (mProgressDisplay != null) {
            mProgressDisplay.hideProgress();
        }
    }

    @Override
    public void loginVK() {
        smm_code = 0;
        VKSdk.login(mFragment.getActivity(), sMyScope);
    }
}
