/*
 * Bottom-menu page whose content HistoryViewModel loads and shows. onCreate injects the navigator
 * from the application component. onCreateView binds the view fields with ButterKnife, builds the
 * model from them, the host's progress layout and a PhotoUploadHelper, and starts a load. onResume
 * and onPause go to the model, and onDestroyView releases the bindings.
 */
package com.calvedex.baby_ru.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.navigation_drawer.NavigationItem;
import com.calvedex.baby_ru.util.PhotoUploadHelper;
import com.calvedex.baby_ru.view.INavigator;
import com.calvedex.baby_ru.view_model.HistoryViewModel;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * "What's new" page (bottom menu item 4): what the user's friends did, loaded by HistoryViewModel.
 * Its views are bound by FragmentPageHistory_ViewBinding.
 */
public class FragmentPageHistory extends FragmentPageBase {

    /**
     * Filled by the inject call in onCreate, so it is null until then.
     */
    @Inject
    INavigator navigator;

    /**
     * Not private because ButterKnife's generated binder assigns these fields directly; they are
     * set in onCreateView.
     */
    RecyclerView mRecyclerView;
    ImageView mAccessDeniedImage;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ViewGroup mNoDataLayout;
    View mNoDataAddFriends;
    View mNoDataReadOthers;
    View mNoDataSubscribe;
    View mNoDataAsk;
    View mNoDataAddPhoto;

    private Unbinder unbinder;
    private HistoryViewModel historyViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BabyApplication.getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        // Binding must come before the model is built, or the model would receive null views.
        unbinder = ButterKnife.bind(this, view);
        // The progress view is the host screen's (my_progress of its container).
        historyViewModel = new HistoryViewModel(getActivity(), (RelativeLayout) getActivity().findViewById(R.id.my_progress),
                mSwipeRefreshLayout, mRecyclerView, mAccessDeniedImage, mNoDataLayout,
                mNoDataAddFriends, mNoDataReadOthers, mNoDataSubscribe, mNoDataAsk, mNoDataAddPhoto,
                new PhotoUploadHelper(getActivity()));
        // Runs on every view creation, so coming back to the page after its view was destroyed
        // starts a fresh load.
        historyViewModel.loadActions(true);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        historyViewModel.onResume();
    }

    @Override
    public void onPause() {
        // The model is paused before the base onPause runs.
        historyViewModel.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null again until the next onCreateView.
        unbinder.unbind();
    }

    @Override
    public int getMenuItem() {
        return NavigationItem.HISTORY_ITEM_TYPE;
    }
}
