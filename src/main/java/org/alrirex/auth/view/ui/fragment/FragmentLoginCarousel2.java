/*
 * Shows a screen with register and login tabs, a mail and password form, social sign-in buttons,
 * status choices and an image carousel, and turns every tap into a call on an injected presenter.
 * onCreate injects the presenter and registers a callback object; onCreateView inflates the layout
 * and wires the views; onResume forwards to the presenter. All taps go through the single onClick,
 * which checks the view id, updates the tab visuals where needed and calls the matching presenter
 * method. A nested animation listener keeps a carousel indicator image in step with the carousel's
 * current page.
 */
package org.alrirex.auth.view.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

import javax.inject.Inject;

import org.alrirex.auth.LibAuth;
import org.alrirex.auth.R;
import org.alrirex.auth.view.presenter.IPresenterFragmentLoginCarousel2;
import org.alrirex.auth.view.presenter.callback.IPresenterFragmentLoginCarousel2Listener;
import org.alrirex.auth.view.ui.view.TextViewBottomLine;

public class FragmentLoginCarousel2 extends FragmentBase implements View.OnClickListener {
    /**
     * Left package-visible, not private, so the members injector can assign it directly; it is
     * null until onCreate runs the injection.
     */
    @Inject
    IPresenterFragmentLoginCarousel2 presenter;
    private IPresenterFragmentLoginCarousel2Listener listenerPresenter;
    /**
     * Child 0 holds the register content and child 1 the login content, matching the indexes that
     * onClick selects for each tab.
     */
    private ViewFlipper vfAuth;
    private TextViewBottomLine tvTabRegister;
    private TextViewBottomLine tvTabLogin;
    private TextInputLayout tilMail;
    private TextInputLayout tilPassword;
    private TextView tvAuthBottomButton;
    private ViewFlipper vfCarousel;
    private ImageView ivCarousel;

    /**
     * Injection must come before setListener, because the presenter field is only assigned by the
     * component's inject call.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LibAuth.getComponent().inject(this);
        presenter.setListener(listenerPresenter = new PresenterListener());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_login_carousel_2, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    private void initViews(View view) {
        vfAuth = (ViewFlipper) view.findViewById(R.id.vfAuth);
        tvTabRegister = (TextViewBottomLine) view.findViewById(R.id.tvAuthTabRegister);
        tvTabLogin = (TextViewBottomLine) view.findViewById(R.id.tvAuthTabLogin);
        tilMail = (TextInputLayout) view.findViewById(R.id.tilMail);
        tilPassword = (TextInputLayout) view.findViewById(R.id.tilPassword);
        tvAuthBottomButton = (TextView) view.findViewById(R.id.tvAuthBottomButton);
        vfCarousel = (ViewFlipper) view.findViewById(R.id.vfCarousel);
        ivCarousel = (ImageView) view.findViewById(R.id.ivCarousel);

        tvTabRegister.setOnClickListener(this);
        tvTabLogin.setOnClickListener(this);
        // The bottom button is also stored in tvAuthBottomButton; the listener is set through a
        // fresh lookup of the same id.
        view.findViewById(R.id.tvAuthBottomButton).setOnClickListener(this);
        view.findViewById(R.id.tvAuthLogin).setOnClickListener(this);
        view.findViewById(R.id.flAuthMailru).setOnClickListener(this);
        view.findViewById(R.id.flAuthVk).setOnClickListener(this);
        view.findViewById(R.id.tvAuthStatusMother).setOnClickListener(this);
        view.findViewById(R.id.tvAuthStatusPregnant).setOnClickListener(this);
        view.findViewById(R.id.tvAuthStatusPlanning).setOnClickListener(this);
        view.findViewById(R.id.tvAuthStatusMotherPregnant).setOnClickListener(this);
        view.findViewById(R.id.tvAuthStatusMotherPlanning).setOnClickListener(this);

        // Relies on the layout giving vfCarousel an in animation; getInAnimation returns null
        // otherwise and this call would throw.
        vfCarousel.getInAnimation().setAnimationListener(new ListeneFlipper());

        // Selects the register tab at startup by running the same path as a tap: register colors
        // and underline, child 0, presenter.onClickTabRegister and the skip label on the bottom
        // button.
        onClick(tvTabRegister);
    }

    /**
     * Each id is tested in its own if, but the ids are distinct, so at most one branch acts per
     * tap.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvAuthTabRegister) {
            setTabSelected(tvTabRegister, tvTabLogin);
            vfAuth.setDisplayedChild(0);
            presenter.onClickTabRegister();
            tvAuthBottomButton.setText(R.string.auth_register_skip);
        }
        if (view.getId() == R.id.tvAuthTabLogin) {
            setTabSelected(tvTabLogin, tvTabRegister);
            vfAuth.setDisplayedChild(1);
            presenter.onClickTabLogin();
            // The bottom button is reused: on the register tab it reads as skip, on the login tab
            // as password reset, while both reach presenter.onClickBottomButton.
            tvAuthBottomButton.setText(R.string.password_reset);
        }
        if (view.getId() == R.id.flAuthMailru) {
            presenter.onClickAuthMailru();
        }
        if (view.getId() == R.id.flAuthVk) {
            presenter.onClickAuthVk();
        }
        if (view.getId() == R.id.tvAuthBottomButton) {
            // Passes the fragment's root view, not the tapped button.
            presenter.onClickBottomButton(getView());
        }
        if (view.getId() == R.id.tvAuthLogin) {
            // Reads the mail and password text at the moment of the tap; no check is made here, so
            // the presenter receives whatever is typed, including empty strings.
            presenter.onClickLogin(tilMail.getEditText().getText().toString(), tilPassword.getEditText().getText().toString());
        }
        if (view.getId() == R.id.tvAuthStatusMother) {
            presenter.onClickStatusMother();
        }
        if (view.getId() == R.id.tvAuthStatusPregnant) {
            presenter.onClickStatusPregnant();
        }
        if (view.getId() == R.id.tvAuthStatusPlanning) {
            presenter.onClickStatusPlanning();
        }
        if (view.getId() == R.id.tvAuthStatusMotherPregnant) {
            presenter.onClickStatusMotherPregnant();
        }
        if (view.getId() == R.id.tvAuthStatusMotherPlanning) {
            presenter.onClickStatusMotherPlanning();
        }
    }

    /**
     * Marks one tab as active with the red color and the drawn underline and the other as inactive
     * with blue and no underline, so exactly one tab looks selected after each call.
     */
    private void setTabSelected(TextViewBottomLine selected, TextViewBottomLine notSelected) {
        selected.setTextColor(getResources().getColor(R.color.auth_red));
        notSelected.setTextColor(getResources().getColor(R.color.auth_blue));
        selected.setDrawLine(true);
        notSelected.setDrawLine(false);
    }

    /**
     * Runs at the start of each in-animation and picks the indicator by the flipper's displayed
     * child: 0 gives ic_carousel_1, 1 gives ic_carousel_2, and any other index, for example 2,
     * gives ic_carousel_3.
     */
    private class ListeneFlipper implements Animation.AnimationListener {
        @Override public void onAnimationStart(Animation animation) {
            ivCarousel.setImageResource(vfCarousel.getDisplayedChild() == 0 ? R.drawable.ic_carousel_1_24dp : vfCarousel.getDisplayedChild() == 1 ? R.drawable.ic_carousel_2_24dp : R.drawable.ic_carousel_3_24dp);
        }
        @Override public void onAnimationEnd(Animation animation) { }
        @Override public void onAnimationRepeat(Animation animation) { }
    }

    /**
     * Declares no methods; an instance is still handed to the presenter in onCreate and kept in
     * listenerPresenter.
     */
    private class PresenterListener implements IPresenterFragmentLoginCarousel2Listener {

    }
}
