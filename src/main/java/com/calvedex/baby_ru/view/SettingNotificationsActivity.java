package com.calvedex.baby_ru.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CompoundButton;

import com.calvedex.baby_ru.AbstractActivityNoMenu;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.view_model.SettingNotificationsViewModel;

/**
 * Notification settings screen (from the settings page). SettingNotificationsViewModel loads the
 * toggles and saves them from the save menu item.
 */
public class SettingNotificationsActivity extends AbstractActivityNoMenu {

    private SettingNotificationsViewModel settingNotificationsViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_notifications);
        settingActionBar();

        settingNotificationsViewModel = new SettingNotificationsViewModel(this,
                (CompoundButton) findViewById(R.id.toggle_new_in_communities),
                (CompoundButton) findViewById(R.id.toggle_offer_friendship),
                (CompoundButton) findViewById(R.id.toggle_post_ivites),
                (CompoundButton) findViewById(R.id.toggle_new_comments),
                (CompoundButton) findViewById(R.id.toggle_new_answers_to_comments),
                (CompoundButton) findViewById(R.id.toggle_messages),
                (CompoundButton) findViewById(R.id.toggle_personal_calendar),
                (CompoundButton) findViewById(R.id.toggle_only_vibration),
                findViewById(R.id.my_progress), mRepository);
    }

    public void settingActionBar() {
        setTitle(getString(R.string.settings_notifications));
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(ru.babyk.android.R.color.menu_background)));
        mToolbar.setTitleTextColor(getResources().getColor(R.color.dark_text));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(ru.babyk.android.R.drawable.ic_arrow_back_black_24dp);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_dark_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            settingNotificationsViewModel.saveSetting();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
