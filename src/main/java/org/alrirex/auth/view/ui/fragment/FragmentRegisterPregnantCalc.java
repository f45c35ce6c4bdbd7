/*
 * Shows one date and lets the user open a date choice or confirm it, as one step of registration.
 * Clicks on the date area and the bottom button go to the injected presenter, and a toolbar click
 * goes to the activity's back handling. The presenter sends the date text back through the inner
 * listener and can close the screen through finishView, which also performs a back press.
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
import org.alrirex.auth.view.presenter.IPresenterFragmentRegisterPregnantCalc;
import org.alrirex.auth.view.presenter.callback.IPresenterFragmentRegisterPregnantCalcListener;
import org.alrirex.auth.view.ui.view.ViewToolbar;

public class FragmentRegisterPregnantCalc
        extends FragmentBase
        implements View.OnClickListener {

    @Inject
    IPresenterFragmentRegisterPregnantCalc presenter;

    private IPresenterFragmentRegisterPregnantCalcListener listenerPresenter;
    private TextView tvDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LibAuth.getComponent().inject(this);
        // Injection comes first because the presenter field is null until the component fills it.
        presenter.setListener(listenerPresenter = new ListenerPresenter());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_pregnant_calc, container, false);
        // tvDate is bound before the presenter's onCreateView, so an immediate setDate callback
        // has a view to write to.
        initViews(view);
        presenter.onCreateView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    private void initViews(View view) {
        tvDate = view.findViewById(R.id.tvDate);
        // The click target for the date is a separate container view, not the text view that shows
        // the date.
        view.findViewById(R.id.vDate).setOnClickListener(this);
        view.findViewById(R.id.tvAuthBottomButton).setOnClickListener(this);
        ((ViewToolbar) view.findViewById(R.id.toolbar)).setListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvAuthBottomButton)
            presenter.onClickBottomButton();
        if (view.getId() == R.id.vDate)
            presenter.onClickDate();
        if (view.getId() == R.id.ivAction)
            getActivity().onBackPressed();
    }

    private class ListenerPresenter implements IPresenterFragmentRegisterPregnantCalcListener {
        @Override
        public void setDate(String date) {
            // Skips the update when the fragment is not attached, since the view may be gone.
            if (!isAdded())
                return;
            tvDate.setText(date);
        }
        
        @Override
        public void finishView() {
            if (!isAdded())
                return;
            // Closing goes through the activity's back handling, the same path as the toolbar
            // action.
            getActivity().onBackPressed();
        }
    }
}
