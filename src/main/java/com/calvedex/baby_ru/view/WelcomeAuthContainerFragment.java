/*
 * Holds the current auth page as a child fragment in a FrameLayout made in code. It listens on the
 * default EventBus from onCreate to onDestroy. Each WelcomeGoAuthEvent picks a page by mode and
 * replaces the child, with or without a fade, and then the mode is posted on.
 */
package com.calvedex.baby_ru.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.events.WelcomeGoAuthEvent;
import com.calvedex.baby_ru.events.WelcomeLoginModeEvent;

import de.greenrobot.event.EventBus;

/**
 * Last pager page: shows the login, the registration or the register-info page, as the last
 * WelcomeGoAuthEvent asks, and tells the mode on with a WelcomeLoginModeEvent.
 */
public class WelcomeAuthContainerFragment extends Fragment {

    public static WelcomeAuthContainerFragment newInstance() {
        WelcomeAuthContainerFragment fragment = new WelcomeAuthContainerFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than onStart, so events posted while the fragment is
        // stopped still switch its page.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout rootView = new FrameLayout(inflater.getContext());
        // show() replaces into container_fragment, so this id is what makes the child pages land
        // in this frame.
        rootView.setId(R.id.container_fragment);
        return rootView;
    }

    /**
     * greenrobot EventBus finds this handler by its onEvent name and parameter type.
     */
    public void onEvent(WelcomeGoAuthEvent event) {
        show(event.getLoginMode(), event.isAnimate());
    }

    private void show(WelcomeActivity.LoginMode mode, boolean animate) {
        Fragment page;
        switch (mode) {
            case REGISTER:
                page = WelcomeRegisterFragment.newInstance();
                break;
            case INFO:
                page = WelcomeRegisterInfoFragment.newInstance();
                break;
            // Any mode other than REGISTER and INFO gets the login page, and a null mode throws
            // NullPointerException at the switch.
            default:
                page = WelcomeAuthFragment.newInstance();
                break;
        }
        if (animate) {
            // commitAllowingStateLoss lets the swap run even after the state was saved, and such a
            // change can be lost on restore.
            getChildFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                    .replace(R.id.container_fragment, page)
                    .commitAllowingStateLoss();
        } else {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.container_fragment, page)
                    .commitAllowingStateLoss();
        }
        // Commits run later, so listeners of this event may hear the mode before the new page is
        // attached.
        EventBus.getDefault().post(new WelcomeLoginModeEvent(mode));
    }
}
