package com.calvedex.baby_ru.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvedex.baby_ru.AbstractActivityNoMenu;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.view_model.SettingPrivacyViewModel;

/**
 * Privacy settings screen (from the settings page). SettingPrivacyViewModel loads the levels and
 * saves them from the save menu item.
 */
public class SettingPrivacyActivity extends AbstractActivityNoMenu {

    private SettingPrivacyViewModel settingPrivacyViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_privacy);
        settingActionBar();

        settingPrivacyViewModel = new SettingPrivacyViewModel(this,
                (ViewGroup) findViewById(R.id.llAbout), (ViewGroup) findViewById(R.id.llChild),
                (ViewGroup) findViewById(R.id.llCommunities), (ViewGroup) findViewById(R.id.llFriends),
                (ViewGroup) findViewById(R.id.llNews),
                (TextView) findViewById(R.id.text_about_me), (TextView) findViewById(R.id.text_children),
                (TextView) findViewById(R.id.text_communities), (TextView) findViewById(R.id.text_friends),
                (TextView) findViewById(R.id.text_what_new),
                (RelativeLayout) findViewById(R.id.my_progress), mRepository);
    }

    public void settingActionBar() {
        setTitle(getString(R.string.settings_privacy));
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
            settingPrivacyViewModel.saveSetting();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
