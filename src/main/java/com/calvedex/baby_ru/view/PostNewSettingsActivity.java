/*
 * Edits the PostSettings of a post being composed. onCreate reads the settings from the settings
 * extra, along with a fromCommunity flag. It then finds the live, top and journal toggles, their
 * containers and the privacy labels, and hands them all to PostNewSettingsViewModel. The save menu
 * item calls saveAction on that view model.
 */
package com.calvedex.baby_ru.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.calvedex.baby_ru.AbstractActivity;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.model.PostSettings;
import com.calvedex.baby_ru.view_model.PostNewSettingsViewModel;

public class PostNewSettingsActivity extends AbstractActivity {
    private boolean fromCommunity = false;
    private RelativeLayout mTopLay;
    private RelativeLayout mJournalLay;
    private RelativeLayout mLiveLay;
    private TextView mPrivacyText;
    private TextView mPrivacyLblText;
    private ToggleButton mLiveToggle;
    private ToggleButton mTopToggle;
    private ToggleButton mJournalToggle;
    private PostSettings mPostSettings;
    private PostNewSettingsViewModel postNewSettingsViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_post_settings);
        // This runs after setContentView because it looks up my_toolbar in this layout.
        settingActionBar();

        Bundle extras = getIntent().getExtras();
        // Without extras, the view model gets null settings and fromCommunity false.
        // getSerializableExtra also returns null when extras exist but have no settings entry.
        if (extras != null) {
            mPostSettings = (PostSettings) getIntent().getSerializableExtra("settings");
            fromCommunity = getIntent().getBooleanExtra("fromCommunity", false);
        }

        mLiveToggle = (ToggleButton) findViewById(R.id.toggle_show_livebroadcast);
        mTopToggle = (ToggleButton) findViewById(R.id.toggle_top_set);
        mJournalToggle = (ToggleButton) findViewById(R.id.toggle_show_jurnall);
        mTopLay = (RelativeLayout) findViewById(R.id.container_top_settings);
        mJournalLay = (RelativeLayout) findViewById(R.id.container_journal_settings);
        mLiveLay = (RelativeLayout) findViewById(R.id.container_live_settings);
        mPrivacyText = (TextView) findViewById(R.id.text_privacy);
        mPrivacyLblText = (TextView) findViewById(R.id.text_privacy_lbl);

        postNewSettingsViewModel = new PostNewSettingsViewModel(this, mLiveToggle, mTopToggle, mJournalToggle, mPrivacyText, mPostSettings, mTopLay, mJournalLay, mLiveLay, mPrivacyLblText, fromCommunity);
    }

    public void settingActionBar() {
        setTitle(getString(R.string.new_post_title));
        // This needs a support action bar, since the returned value is used directly without a
        // null check.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.menu_background)));

        Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.dark_text));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.save_dark_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled = true;

        switch (item.getItemId()) {
            case R.id.action_save:
                // Saving is left entirely to the view model; this only reports the item as
                // handled.
                postNewSettingsViewModel.saveAction();
                break;
            default:
                isHandled = super.onOptionsItemSelected(item);
                break;
        }

        return isHandled;
    }
}
