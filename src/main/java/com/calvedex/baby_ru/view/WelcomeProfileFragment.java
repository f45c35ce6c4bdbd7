/*
 * Builds the page that offers login, registration or entry without registration. onCreateView
 * inflates the layout, finds the header and button views, and fills in the header image and texts.
 * It passes the three buttons to WelcomeProfileViewModel with the host activity as click listener.
 * WelcomeActivity implements that listener and forwards each choice to its own view model.
 */
package com.calvedex.baby_ru.view;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.view_model.WelcomeProfileViewModel;

public class WelcomeProfileFragment extends Fragment {

    private ImageView mImageView;
    private TextView mTitleTextView;
    private TextView mContentTextView;
    private Button mLoginButton;
    private Button mRegisterButton;
    private Button mNoRegisterButton;
    /**
     * Only holds a reference. Nothing in this class calls the view model after constructing it.
     */
    private WelcomeProfileViewModel mViewModel;


    public static WelcomeProfileFragment newInstance() {
        WelcomeProfileFragment fragment = new WelcomeProfileFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_welcome_profile, container, false);
        // These header ids are the same ones WelcomeAuthFragment looks up in its own layout.
        mImageView = (ImageView) rootView.findViewById(R.id.image_welcome_header_small);
        mTitleTextView = (TextView) rootView.findViewById(R.id.text_welcome_header_small_title);
        mContentTextView = (TextView) rootView.findViewById(R.id.text_welcome_header_small_content);
        mLoginButton = (Button) rootView.findViewById(R.id.button_welcome_profile_login);
        mRegisterButton = (Button) rootView.findViewById(R.id.button_welcome_profile_register);
        mNoRegisterButton = (Button) rootView.findViewById(R.id.button_welcome_profile_enter_no_register);
        mImageView.setImageResource(R.drawable.welcome_image_profile);
        mTitleTextView.setText(getString(R.string.welcome_title_profile));
        mContentTextView.setText(getString(R.string.welcome_text_profile));
        // The cast requires the host activity to implement WelcomeProfileClickListener; otherwise
        // it throws ClassCastException.
        mViewModel = new WelcomeProfileViewModel(getContext(),
                mLoginButton, mRegisterButton, mNoRegisterButton,
                (WelcomeProfileViewModel.WelcomeProfileClickListener) getActivity());
        return rootView;
    }

}
