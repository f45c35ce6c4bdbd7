/*
 * Builds the email and social sign-in page of the welcome flow. onCreateView records the screen,
 * inflates the layout and looks up the header, input and button views. It then hands the email,
 * password, sign-in and recover controls to WelcomeLoginViewModel and the FB and VK buttons to
 * SocialAuthWelcomeFragmentViewModel, and both use the host activity as ProgressDisplay. While
 * started, the fragment listens on EventBus for OnActivityResultEvent and routes each result to
 * the social auth view model.
 */
package com.calvedex.baby_ru.view;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.custom_views.ValidationEmailEditText;
import com.calvedex.baby_ru.events.OnActivityResultEvent;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.view_model.ProgressDisplay;
import com.calvedex.baby_ru.view_model.SocialAuthViewModel;
import com.calvedex.baby_ru.view_model.SocialAuthWelcomeFragmentViewModel;
import com.calvedex.baby_ru.view_model.WelcomeLoginViewModel;

import de.greenrobot.event.EventBus;

public class WelcomeAuthFragment extends Fragment {

    /**
     * Fetched from the factory singleton when the fragment object is constructed, before any view
     * exists.
     */
    private final Repository mRepository = ServerRepoFactory.getInstance().getRepository();
    private ImageView mImageView;
    private TextView mTitleTextView;
    private ValidationEmailEditText mEmailEditText;
    private EditText mPasswordEditText;
    private Button mRecoverButton;
    private Button mLoginEmailButton;
    private Button mLoginVKButton;
    private Button mLoginFBButton;
    private WelcomeLoginViewModel mViewModel;
    private SocialAuthViewModel mSocialAuthViewModel;

    /**
     * Arguments are an empty Bundle because the page takes no parameters.
     */
    public static WelcomeAuthFragment newInstance() {
        WelcomeAuthFragment fragment = new WelcomeAuthFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Tracking runs each time the view is created, so recreating the view records the screen
        // again.
        StatTracker.trackScreen(getActivity(), getString(R.string.screen_auth));
        TrackUtils.WelcomeTracker.trackNext(getActivity(), getString(R.string.screen_auth));
        View rootView = inflater.inflate(R.layout.fragment_welcome_auth, container, false);
        mImageView = (ImageView) rootView.findViewById(R.id.image_welcome_header_small);
        mTitleTextView = (TextView) rootView.findViewById(R.id.text_welcome_header_small_title);
        mEmailEditText = (ValidationEmailEditText) rootView.findViewById(R.id.edit_auth_email_valid);
        mPasswordEditText = (EditText) rootView.findViewById(R.id.edit_auth_password);
        mRecoverButton = (Button) rootView.findViewById(R.id.btn_auth_recover_password);
        mLoginEmailButton = (Button) rootView.findViewById(R.id.btn_auth_sign_in);
        mLoginVKButton = (Button) rootView.findViewById(R.id.btn_sign_in_vk);
        mLoginFBButton = (Button) rootView.findViewById(R.id.btn_sign_in_fb);
        mImageView.setImageResource(R.drawable.welcome_image_auth);
        mTitleTextView.setText(getString(R.string.welcome_title_auth));
        // The cast throws ClassCastException unless the host activity implements ProgressDisplay,
        // as WelcomeActivity does.
        mViewModel = new WelcomeLoginViewModel(getContext(), this, (ProgressDisplay) getActivity(),
                mEmailEditText, mPasswordEditText, mLoginEmailButton,
                mRecoverButton, mRepository);
        mSocialAuthViewModel = new SocialAuthWelcomeFragmentViewModel(getContext(), this,
                (ProgressDisplay) getActivity(), mLoginFBButton, mLoginVKButton, mRepository);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so events posted while the fragment is stopped are not
        // delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mSocialAuthViewModel.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Receives the result that WelcomeActivity posts again, with the request code already masked
     * to its low 16 bits. It sends that result down the same path as a direct result.
     */
    public void onEvent(OnActivityResultEvent event) {
        onActivityResult(event.getRequestCode(), event.getResultCode(), event.getData());
    }

}
