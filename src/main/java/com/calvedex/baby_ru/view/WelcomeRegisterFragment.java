/*
 * Builds the registration page of the welcome flow. onCreateView records the screen, inflates the
 * layout and binds the annotated views. It then passes the name, email, password, register and
 * license controls to WelcomeRegisterViewModel and the FB and VK buttons to
 * SocialAuthWelcomeFragmentViewModel, with the host activity as ProgressDisplay. While started, it
 * listens on EventBus for OnActivityResultEvent and hands each result to the social auth view
 * model.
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

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.calvedex.baby_ru.view_model.WelcomeRegisterViewModel;

import de.greenrobot.event.EventBus;

public class WelcomeRegisterFragment extends Fragment {

    /**
     * Obtained from the factory singleton at construction, before any view is bound.
     */
    private final Repository mRepository = ServerRepoFactory.getInstance().getRepository();
    /**
     * The annotated fields are package-private so the binder in this package can assign them and
     * set them to null.
     */
    @BindView(R.id.edit_register_name)
    EditText mNameEditText;
    @BindView(R.id.edit_register_email_valid)
    ValidationEmailEditText mEmailEditText;
    @BindView(R.id.edit_register_password)
    EditText mPasswordEditText;
    @BindView(R.id.btn_register_email)
    Button mRegisterEmailButton;
    @BindView(R.id.btn_sign_in_vk)
    Button mRegisterVKButton;
    @BindView(R.id.btn_sign_in_fb)
    Button mRegisterFBButton;
    @BindView(R.id.button_welcome_register_license_agreement)
    Button mLicenseButton;
    private WelcomeRegisterViewModel mViewModel;
    private SocialAuthViewModel mSocialAuthViewModel;

    public static WelcomeRegisterFragment newInstance() {
        WelcomeRegisterFragment fragment = new WelcomeRegisterFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StatTracker.trackScreen(getActivity(), getString(R.string.screen_reg));
        TrackUtils.WelcomeTracker.trackNext(getActivity(), getString(R.string.screen_reg));
        View rootView = inflater.inflate(R.layout.fragment_welcome_register, container, false);
        // Binding must happen before the view model constructors, which receive these fields and
        // would otherwise get null.
        ButterKnife.bind(this, rootView);
        mViewModel = new WelcomeRegisterViewModel(getContext(), this, (ProgressDisplay) getActivity(),
                mNameEditText, mEmailEditText, mPasswordEditText, mRegisterEmailButton, mLicenseButton, mRepository);
        mSocialAuthViewModel = new SocialAuthWelcomeFragmentViewModel(getContext(), this,
                (ProgressDisplay) getActivity(), mRegisterFBButton, mRegisterVKButton, mRepository);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so events posted while the fragment is stopped are not
        // delivered here.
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
     * Sends results that WelcomeActivity posts again, with the request code already masked to its
     * low 16 bits, through onActivityResult.
     */
    public void onEvent(OnActivityResultEvent event) {
        onActivityResult(event.getRequestCode(), event.getResultCode(), event.getData());
    }
}
