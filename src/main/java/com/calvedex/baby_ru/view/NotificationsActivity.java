/*
 * Hosts the notifications screen as a ViewPager of notification pages, with a tab strip in a
 * condensed font. When no user is logged in, the adapter gets -1 as the user id, the tabs are
 * hidden and no options menu is inflated. For a logged-in user, the notifications menu is added
 * and its items are handled by the page fragments.
 */
package com.calvedex.baby_ru.view;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.astuetz.PagerSlidingTabStrip;
import com.calvedex.baby_ru.AbstractActivity;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.NotificationsPagerAdapter;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.app.Config;
import org.alrirex.model.UserObject;

public class NotificationsActivity extends AbstractActivity {

    private static final String TAG = NotificationsActivity.class.getSimpleName();

    private PagerSlidingTabStrip tabs;
    private ViewPager pager;
    private NotificationsPagerAdapter adapter;
    private MenuItem removeAllMenuItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notifications);

        StatTracker.trackScreen(this, getString(R.string.screen_notification));

        // This runs after setContentView because settingActionBar looks up my_toolbar in the
        // inflated layout.
        settingActionBar();

        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs_notifications);
        pager = (ViewPager) findViewById(R.id.view_pager_notifications);

        UserObject user = Config.getCurrentUser(this);
        // With no current user, -1 stands in for the user id and the tab strip is hidden. The
        // pager is still attached so the adapter's pages appear.
        if (user == null) {
            adapter = new NotificationsPagerAdapter(getSupportFragmentManager(), this, -1);
            tabs.setVisibility(View.GONE);
        } else {
            adapter = new NotificationsPagerAdapter(getSupportFragmentManager(), this, user.getId());
        }

        pager.setAdapter(adapter);
        tabs.setViewPager(pager);

        // The font file must exist in assets, or createFromAsset throws.
        final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/RobotoCondensed-Regular.ttf");
        tabs.setTypeface(tf, Typeface.NORMAL);
    }

    /**
     * Returning false keeps the menu from showing, so anonymous users never see the remove-all
     * action.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean res = false;

        UserObject user = Config.getCurrentUser(this);
        if (user != null) {
            MenuInflater menuInflater = getMenuInflater();
            menuInflater.inflate(R.menu.notifications_menu, menu);
            res = true;
        }

        return res;
    }

    private void settingActionBar() {
        setTitle(getString(R.string.notifications));
        final Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.dark_text));

        final ActionBar actionBar = getSupportActionBar();
        Drawable drawable = new ColorDrawable(getResources().getColor(R.color.menu_background));
        actionBar.setBackgroundDrawable(drawable);
    }
}
