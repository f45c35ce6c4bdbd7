/*
 * Popup variant of the social login flow, built on SocialAuthViewModel with a "popup" tracking
 * helper and its own progress view group. When an email has to be entered, it hides the dialog
 * root and starts EnterEmailDialog for a result under REQUEST_CODE_EMAIL. onActivityResult closes
 * this activity without animation when that child was cancelled with RESULT_KEY_FINISH_PARENT set,
 * and otherwise passes the result to the parent class. onResume makes the root visible again.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.util.StandardAuthTrackHelper;
import com.calvedex.baby_ru.view.EnterEmailDialog;

public class SocialAuthDialogViewModel extends SocialAuthViewModel {
    protected final ViewGroup mProgressBar;

    public SocialAuthDialogViewModel(Context context, Activity activity, ViewGroup progressBar, Button fbButton, Button vkButton, Repository repository) {
        super(context, activity, fbButton, vkButton, new StandardAuthTrackHelper(activity, "popup"), repository);
        mProgressBar = progressBar;
    }

    @Override
    protected void goToEnterEmail(String uid, int site, String token, String name, String email, boolean requestPassword) {
        mAuthData = new AuthData(uid, site, token, name, email);
        // The root is hidden so only the email dialog shows; onResume restores it when this
        // activity comes back to the front.
        mActivity.findViewById(R.id.lay_root).setVisibility(View.INVISIBLE);
        final Intent intent = new Intent(mContext, EnterEmailDialog.class);
        intent.putExtra("ARG_AUTH_DATA", mAuthData);
        intent.putExtra("ARG_REQUEST_PASSWORD", requestPassword);
        // This request code must match the check in onActivityResult().
        mActivity.startActivityForResult(intent, REQUEST_CODE_EMAIL);
    }

    @Override
    protected void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a cancelled email request is intercepted here; every other result, including a
        // cancel without the finish flag, falls through to the parent handler.
        if (requestCode == REQUEST_CODE_EMAIL && resultCode == Activity.RESULT_CANCELED) {
            if (data != null && data.getBooleanExtra("RESULT_KEY_FINISH_PARENT", false)) {
                dismiss();
                // Zero enter and exit animations make the popup close without a visible
                // transition.
                mActivity.overridePendingTransition(0, 0);
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        mActivity.findViewById(R.id.lay_root).setVisibility(View.VISIBLE);
    }

    private void dismiss() {
        mActivity.finish();
    }
}
