/*
 * Shows the user agreement screen. display() starts it from another activity. onCreate sets the
 * layout, records a screen view with StatTracker and styles the action bar. It then passes the
 * content text view and the progress overlay, with the inherited repository, to a
 * UserAgreementViewModel.
 */
package com.calvedex.baby_ru.view;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.calvedex.baby_ru.AbstractActivityNoMenu;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.view_model.UserAgreementViewModel;

public class UserAgreementActivity extends AbstractActivityNoMenu {

    private UserAgreementViewModel userAgreementViewModel;
    private TextView mContentText;

    public static void display(ActivityBase activity) {
        activity.startActivity(new Intent(activity, UserAgreementActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before settingActionBar and the findViewById calls, which read
        // views from it.
        setContentView(R.layout.activity_user_agreement);
        StatTracker.trackScreen(this,this.getString(R.string.screen_eula));
        settingActionBar();
        mContentText = (TextView) findViewById(R.id.text_content);

        userAgreementViewModel =
                new UserAgreementViewModel(this,
                        mContentText,
                        (RelativeLayout)findViewById(R.id.my_progress),
                        mRepository);

    }

    /**
     * Replaces the up icon with a back arrow, sets the bar's elevation to zero and applies the
     * menu background and dark_text title colour. If my_toolbar is missing from the layout, the
     * cast yields null and setTitleTextColor throws.
     */
    public  void settingActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.action_back);
        getSupportActionBar().setElevation(0);
        setTitle(getString(R.string.user_agreement));
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(ru.babyk.android.R.color.menu_background)));
        Toolbar mytoolbar = ((Toolbar) findViewById(R.id.my_toolbar));
        mytoolbar.setTitleTextColor(getResources().getColor(R.color.dark_text));
    }
}
