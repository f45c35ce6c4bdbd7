/*
 * Asks the user for a city in an autocomplete field and passes the text to an injected presenter
 * as it changes and when the bottom button is tapped; a skip button and the toolbar's back are
 * also handled. onCreate injects the presenter and registers a callback that can fill in a
 * suggested city. onCreateView wires the views before presenter.onCreateView, and onResume
 * forwards to the presenter.
 */
package org.alrirex.auth.view.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import org.alrirex.auth.LibAuth;
import org.alrirex.auth.R;
import org.alrirex.auth.view.presenter.IPresenterFragmentRegisterCity;
import org.alrirex.auth.view.presenter.callback.IPresenterFragmentRegisterCityListener;
import org.alrirex.auth.view.ui.adapter.AdapterCity;
import org.alrirex.auth.view.ui.view.ViewToolbar;

public class FragmentRegisterCity extends FragmentBase implements View.OnClickListener {
    @Inject
    IPresenterFragmentRegisterCity presenter;
    private IPresenterFragmentRegisterCityListener listenerPresenter;
    /**
     * Suggestions come from AdapterCity; every edit is also reported to the presenter through
     * CityTextWatcher.
     */
    private AutoCompleteTextView etCity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LibAuth.getComponent().inject(this);
        // Injection must happen before setListener, since the presenter is null until then.
        presenter.setListener(listenerPresenter = new ListenerPresenter());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_city, container, false);
        initViews(view);
        presenter.onCreateView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    private void initViews(View v) {
        v.findViewById(R.id.tvAuthBottomButton).setOnClickListener(this);
        v.findViewById(R.id.tvCitySkip).setOnClickListener(this);
        ((ViewToolbar) v.findViewById(R.id.toolbar)).setListener(this);
        etCity = v.findViewById(R.id.etCity);
        etCity.addTextChangedListener(new CityTextWatcher());
        etCity.setAdapter(new AdapterCity());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvAuthBottomButton) {
            // Sends whatever is typed at the moment of the tap, which may be an empty string.
            presenter.onClickBottomButton(etCity.getText().toString());
        }
        if (view.getId() == R.id.tvCitySkip) {
            presenter.onClickCitySkip();
        }
        // ivAction is not wired in initViews; the toolbar is the only other component given this
        // listener.
        if (view.getId() == R.id.ivAction) {
            getActivity().onBackPressed();
        }
    }

    private class ListenerPresenter implements IPresenterFragmentRegisterCityListener {
        @Override
        public void setCity(String city) {
            // Fills the field only when it is empty, so text the user typed is never overwritten;
            // the setText also fires afterTextChanged, so the presenter then gets
            // onCityTextChanged with that city.
            if (TextUtils.isEmpty(etCity.getText())) {
                etCity.setText(city);
            }
        }
    }

    private class CityTextWatcher implements TextWatcher {
        @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
        @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
        /**
         * Fires after every change with the whole current text, not just the changed part.
         */
        @Override public void afterTextChanged(Editable editable) {
            presenter.onCityTextChanged(editable.toString());
        }
    }
}
