/*
 * Presents a promo step of registration with a formatted title and four tappable items: a bottom
 * confirm button plus post, calendar and friends entries. Each tap is matched by view id to its
 * own presenter method. The presenter supplies the title text through the inner listener, which
 * puts it into a format string resource. View creation and resume are forwarded to the presenter.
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
import org.alrirex.auth.view.presenter.IPresenterRegisterScreenPromo;
import org.alrirex.auth.view.presenter.callback.IPresenterRegisterScreenPromoListener;

public class FragmentRegisterScreenPromo
        extends FragmentBase
        implements View.OnClickListener {

    @Inject
    IPresenterRegisterScreenPromo presenter;

    private TextView tvTitle;
    private IPresenterRegisterScreenPromoListener listenerPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LibAuth.getComponent().inject(this);
        // The presenter is usable only after injection, so setListener must follow inject.
        presenter.setListener(listenerPresenter = new ListenerPresenter());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_screen_promo, container, false);
        initViews(view);
        // initViews runs first so tvTitle exists if the presenter sets the title during
        // onCreateView.
        presenter.onCreateView();
        return view;
    }

    private void initViews(View view) {
        view.findViewById(R.id.tvAuthBottomButton).setOnClickListener(this);
        view.findViewById(R.id.tvAuthPost).setOnClickListener(this);
        view.findViewById(R.id.tvAuthCalendar).setOnClickListener(this);
        view.findViewById(R.id.tvAuthFriends).setOnClickListener(this);
        tvTitle = view.findViewById(R.id.tvTitle);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onClick(View view) {
        // The ids are distinct, so at most one branch fires per click.
        if (view.getId() == R.id.tvAuthBottomButton)
            presenter.onClickConfirm();
        if (view.getId() == R.id.tvAuthPost)
            presenter.onClickPost();
        if (view.getId() == R.id.tvAuthCalendar)
            presenter.onClickCalendar();
        if (view.getId() == R.id.tvAuthFriends)
            presenter.onClickFriends();
    }

    private class ListenerPresenter implements IPresenterRegisterScreenPromoListener {
        @Override
        public void setTitle(String title) {
            // Without an attached activity, getString and the view update are skipped.
            if (!isAdded())
                return;
            // The resource is used as a format string with title as its only argument.
            tvTitle.setText(String.format(getString(R.string.auth_register_promo_title_format), title));
        }
    }
}
