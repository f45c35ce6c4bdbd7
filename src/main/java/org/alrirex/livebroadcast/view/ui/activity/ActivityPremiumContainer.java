/*
 * Hosts the premium list screen: it injects the navigator, points it at this activity's fragment
 * manager and container, then puts FragmentPremiumList into that container.
 */
package org.alrirex.livebroadcast.view.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import javax.inject.Inject;

import org.alrirex.livebroadcast.INavigatorLivebroadcast;
import org.alrirex.livebroadcast.LibLivebroadcast;
import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.view.ui.fragment.FragmentPremiumList;

public class ActivityPremiumContainer extends AppCompatActivity {
    @Inject
    INavigatorLivebroadcast mNavigator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_container);

        // Injection must come before the navigator call below, because mNavigator stays null until
        // the component fills it.
        LibLivebroadcast.getComponent().inject(this);

        mNavigator.set(getSupportFragmentManager(), R.id.fl_container);
        // Runs on every onCreate, so on recreation replace swaps out whatever fragment the manager
        // restored into the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, new FragmentPremiumList()).commit();
    }
}
