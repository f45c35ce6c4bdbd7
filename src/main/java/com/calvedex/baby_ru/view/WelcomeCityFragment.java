/*
 * Inflates the city layout and hands its views and the server repository to a
 * WelcomeCityViewModel, which does the work. The fragment only forwards onStart, onStop, onDestroy
 * and activity results to it. The model is built in onCreateView, so those forwards assume the
 * view has been created.
 */
package com.calvedex.baby_ru.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.view_model.WelcomeCityViewModel;

/**
 * Pager page with the user's city: found by location or chosen in the city search.
 */
public class WelcomeCityFragment extends Fragment {

    /**
     * Taken from the ServerRepoFactory singleton when the fragment object is constructed.
     */
    private final Repository mRepository = ServerRepoFactory.getInstance().getRepository();
    private WelcomeCityViewModel mViewModel;

    public static WelcomeCityFragment newInstance() {
        WelcomeCityFragment fragment = new WelcomeCityFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_welcome_city, container, false);
        // A new model is built each time the view is created, and the one from an earlier view is
        // simply replaced.
        mViewModel = new WelcomeCityViewModel(getContext(), this,
                rootView.findViewById(R.id.layout_city),
                (TextView) rootView.findViewById(R.id.text_city),
                (TextView) rootView.findViewById(R.id.text_welcome_city_placeholder),
                (TextView) rootView.findViewById(R.id.text_welcome_city_not_found),
                (ProgressBar) rootView.findViewById(R.id.progress),
                mRepository);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        mViewModel.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mViewModel.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because onDestroy can run for a fragment whose view was never created, which
        // leaves the model null.
        if (mViewModel != null) mViewModel.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mViewModel.onActivityResult(requestCode, resultCode, data);
    }
}
