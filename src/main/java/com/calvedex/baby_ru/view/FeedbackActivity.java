/*
 * Collects a feedback message. onCreate builds the layout and themes the action bar. It then
 * passes the type label, description and email fields, with the inherited repository, to
 * FeedbackViewModel. The save item in the options menu calls sendFeedback, and onPause is
 * forwarded to the view model.
 */
package com.calvedex.baby_ru.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvedex.baby_ru.AbstractActivity;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.view_model.FeedbackViewModel;

public class FeedbackActivity extends AbstractActivity {

    private FeedbackViewModel feedbackViewModel;

    private TextView mTypeText;
    private EditText mDescriptionEdit;
    private EditText mEmailEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feedback);

        settingActionBar();

        mTypeText = (TextView) findViewById(R.id.text_type);
        mDescriptionEdit = (EditText) findViewById(R.id.edit_problem_description);
        mEmailEdit = (EditText) findViewById(R.id.edit_email);

        feedbackViewModel = new FeedbackViewModel(this,
                mTypeText,
                mDescriptionEdit,
                (RelativeLayout) findViewById(R.id.my_progress),
                mEmailEdit,
                mRepository
        );
    }

    /**
     * Sets the title from resources, paints the action bar with the menu background colour and
     * switches the toolbar title to the dark text colour. It needs my_toolbar in the layout, so it
     * must run after setContentView.
     */
    public void settingActionBar() {
        setTitle(getString(R.string.settings_feedback));
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.menu_background)));
        Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.dark_text));
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (feedbackViewModel != null) {
            feedbackViewModel.onPause();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.save_dark_menu, menu);
        // Returning true makes the inflated save item visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Only the save item is handled here. Every other item, including the home button,
            // goes to the base class.
            case R.id.action_save:
                feedbackViewModel.sendFeedback();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
