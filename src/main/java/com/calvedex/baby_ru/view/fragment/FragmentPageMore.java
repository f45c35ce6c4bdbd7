/*
 * Shows the "more" page, with a list backed by AdapterPageMore and a settings icon. Tapping the
 * icon reports an analytics event carrying the settings label, then asks the injected navigator to
 * open settings.
 */
package com.calvedex.baby_ru.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.navigation_drawer.NavigationItem;
import com.calvedex.baby_ru.view.INavigator;
import com.calvedex.baby_ru.view.adapter.AdapterPageMore;

import java.util.HashMap;

import javax.inject.Inject;

public class FragmentPageMore extends FragmentPageBase implements View.OnClickListener {

  @Inject
  INavigator navigator;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injects navigator here, before the view exists, so it is set before any click can arrive.
    BabyApplication.getComponent().inject(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_page_more, container, false);
    initViews(view);
    return view;
  }

  private void initViews(View view) {
    view.findViewById(R.id.ivSettings).setOnClickListener(this);
    RecyclerView rv = view.findViewById(R.id.rvItems);
    rv.setAdapter(new AdapterPageMore());
  }

  @Override
  public void onClick(View v) {
    // Only the settings icon registers this listener; any other id falls through the switch with
    // no effect.
    switch (v.getId()) {
      case R.id.ivSettings:
        trackPage(R.string.event_bottom_menu_settings);
        navigator.navigateSettings();
        break;
    }
  }

  private void trackPage(int stringResId) {
    HashMap<String, Object> params = new HashMap<>();
    // Builds one entry keyed by the resolved event_label string, whose value is the resolved text
    // of stringResId. The call below sends it under the event_bottom_menu_screen event.
    params.put(BabyApplication.getInstance().getString(R.string.event_label), BabyApplication.getInstance().getString(stringResId));
    StatTracker.trackYandex(R.string.event_bottom_menu_screen, params);
  }

  @Override
  public int getMenuItem() {
    return NavigationItem.MORE_ITEM_TYPE;
  }
}
