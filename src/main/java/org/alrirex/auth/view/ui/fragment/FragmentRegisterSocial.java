/*
 * Lets the user pick one of five status options on a registration screen; in onClick each option's
 * view id maps to a matching presenter method. The presenter supplies the title through the inner
 * listener, which sets it into a format string resource. The presenter is injected in onCreate,
 * gets onCreateView after the views are bound, and gets onResume on every resume.
 */
package org.alrirex.auth.view.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import javax.inject.Inject;

import org.alrirex.auth.LibAuth;
import org.alrirex.auth.R;
import org.alrirex.auth.view.presenter.IPresenterRegisterSocial;
import org.alrirex.auth.view.presenter.callback.IPresenterRegisterSocialListener;

public class FragmentRegisterSocial
        extends FragmentBase
        implements View.OnClickListener {

    @Inject
    IPresenterRegisterSocial presenterRegisterSocial;

    private IPresenterRegisterSocialListener listenerPresenter;
    private TextView tvTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LibAuth.getComponent().inject(this);
        // The presenter must be injected before it can be given its listener.
        presenterRegisterSocial.setListener(listenerPresenter = new PresenterListener());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_social, container, false);
        initViews(view);
        // Views are bound first so a title pushed during onCreateView lands on a non-null view.
        presenterRegisterSocial.onCreateView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenterRegisterSocial.onResume();
    }

    private void initViews(View view) {
        // Only the title is kept as a field; the status options are needed only to attach click
        // handling.
        tvTitle = view.findViewById(R.id.tvAuthTitle);
        view.findViewById(R.id.tvAuthStatusMother).setOnClickListener(this);
        view.findViewById(R.id.tvAuthStatusPregnant).setOnClickListener(this);
        view.findViewById(R.id.tvAuthStatusPlanning).setOnClickListener(this);
        view.findViewById(R.id.tvAuthStatusMotherPregnant).setOnClickListener(this);
        view.findViewById(R.id.tvAuthStatusMotherPlanning).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each option id maps to exactly one presenter method, and since ids differ only one
        // branch runs per click.
        if (view.getId() == R.id.tvAuthStatusMother)
            presenterRegisterSocial.onClickStatusMother();
        if (view.getId() == R.id.tvAuthStatusPregnant)
            presenterRegisterSocial.onClickStatusPregnant();
        if (view.getId() == R.id.tvAuthStatusPlanning)
            presenterRegisterSocial.onClickStatusPlanning();
        if (view.getId() == R.id.tvAuthStatusMotherPregnant)
            presenterRegisterSocial.onClickStatusMotherPregnant();
        if (view.getId() == R.id.tvAuthStatusMotherPlanning)
            presenterRegisterSocial.onClickStatusMotherPlanning();
    }

    /**
     * The presenter's only way to change this screen is the title.
     */
    private class PresenterListener implements IPresenterRegisterSocialListener {
        @Override
        public void setTitle(String title) {
            // The format resource takes title as its one argument.
            tvTitle.setText(String.format(getResources().getString(R.string.auth_register_social_format), title));
        }
    }
}
