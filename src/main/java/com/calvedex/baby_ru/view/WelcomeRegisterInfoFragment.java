/*
 * Inflates the register-info layout and passes its avatar, status, date and age views, the sign-in
 * button, the host as ProgressDisplay and the server repository to a WelcomeRegisterInfoViewModel.
 * Activity results reach that model by two routes, the fragment's own onActivityResult and an
 * OnActivityResultEvent on EventBus. Both routes end in the same onActivityResult call. The
 * EventBus route is open only between onStart and onStop.
 */
package com.calvedex.baby_ru.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.events.OnActivityResultEvent;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.view_model.ProgressDisplay;
import com.calvedex.baby_ru.view_model.WelcomeRegisterInfoViewModel;

import de.greenrobot.event.EventBus;

/**
 * Registration step after name, e-mail and password (LoginMode.INFO): avatar, status, week or
 * child's birthday, then the registration itself. The host must implement ProgressDisplay.
 */
public class WelcomeRegisterInfoFragment extends Fragment {

    /**
     * Taken from the ServerRepoFactory singleton when the fragment object is constructed.
     */
    private final Repository mRepository = ServerRepoFactory.getInstance().getRepository();
    private WelcomeRegisterInfoViewModel mViewModel;

    public static WelcomeRegisterInfoFragment newInstance() {
        WelcomeRegisterInfoFragment fragment = new WelcomeRegisterInfoFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_welcome_register_info, container, false);
        // The cast throws ClassCastException if the host activity does not implement
        // ProgressDisplay, and the model is replaced each time the view is recreated.
        mViewModel = new WelcomeRegisterInfoViewModel(getContext(), this, (ProgressDisplay) getActivity(),
                (ImageView) rootView.findViewById(R.id.img_avatar),
                (ImageButton) rootView.findViewById(R.id.btn_welcome_register_info_avatar),
                (RadioGroup) rootView.findViewById(R.id.radiogroup_status),
                (RadioButton) rootView.findViewById(R.id.radio_btn_status_planning),
                (RadioButton) rootView.findViewById(R.id.radio_btn_status_pregnant),
                (RadioButton) rootView.findViewById(R.id.radio_btn_status_mother),
                (ViewGroup) rootView.findViewById(R.id.lay_text_pregnancy_date),
                (TextView) rootView.findViewById(R.id.text_pregnancy_date),
                (ViewGroup) rootView.findViewById(R.id.lay_child_age),
                (TextView) rootView.findViewById(R.id.text_child_age),
                (Button) rootView.findViewById(R.id.btn_welcome_register_info_sign_in),
                mRepository);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribed only while started, so an event posted while this fragment is stopped does
        // not reach it.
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
        // Needs onCreateView to have run first, since the model is only set there.
        mViewModel.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Results the activity hands on with the fragment bits masked off (photo, location settings).
     */
    public void onEvent(OnActivityResultEvent event) {
        // EventBus finds this handler by name and parameter type, and routing through
        // onActivityResult also runs the super call.
        onActivityResult(event.getRequestCode(), event.getResultCode(), event.getData());
    }
}
