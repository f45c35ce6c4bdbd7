/*
 * Shows the settings page. onCreateView wires the back icon and builds a SettingsViewModel over
 * the settings list, and tapping back asks the navigator to return to the "more" page. Injection
 * happens in onCreate, before the view exists.
 */
package com.calvedex.baby_ru.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.navigation_drawer.NavigationItem;
import com.calvedex.baby_ru.view.ActivityBase;
import com.calvedex.baby_ru.view.INavigator;
import com.calvedex.baby_ru.view_model.SettingsViewModel;

import javax.inject.Inject;

/**
 * Settings page (type 8 of the main screen).
 */
public class FragmentPageSettings extends FragmentPageBase implements View.OnClickListener {
    @Inject
    INavigator navigator;
    private SettingsViewModel vmSettings;

    public FragmentPageSettings() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BabyApplication.getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page_settings, container, false);

        view.findViewById(R.id.ivBack).setOnClickListener(this);

        RecyclerView list = ((RecyclerView) view.findViewById(R.id.list_settings));
        // The cast requires the hosting activity to be an ActivityBase; any other host throws
        // ClassCastException here.
        vmSettings = new SettingsViewModel((ActivityBase) getActivity(), list);

        return view;
    }

    @Override
    public int getMenuItem() {
        return NavigationItem.SETTINGS_ITEM_TYPE;
    }

    @Override
    public void onClick(View v) {
        // Handles clicks without checking the id, since only ivBack has this listener. A listener
        // set on another view would also navigate to the "more" page.
        navigator.navigateMore();
    }
}
