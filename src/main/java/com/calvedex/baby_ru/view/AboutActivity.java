/*
 * Shows the about screen. It inflates its layout, styles the action bar, then hands the social,
 * mail and site buttons plus the version label to an AboutViewModel that wires them up.
 */
package com.calvedex.baby_ru.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.TextView;

import com.calvedex.baby_ru.AbstractActivityNoMenu;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.view_model.AboutViewModel;

public class AboutActivity extends AbstractActivityNoMenu {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        settingActionBar();
        // The view model gets every view it needs here and is not kept in a field. These lookups
        // must follow setContentView, or findViewById finds nothing.
        new AboutViewModel(this, findViewById(R.id.btn_vk), findViewById(R.id.btn_fb), findViewById(R.id.btn_instagram),
                findViewById(R.id.btn_mail), findViewById(R.id.btn_odnoklassniki), findViewById(R.id.btn_baby),
                (TextView) findViewById(R.id.tvVersion));
    }

    public void settingActionBar() {
        setTitle(getString(R.string.settings_info));
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(ru.babyk.android.R.color.menu_background)));
        mToolbar.setTitleTextColor(getResources().getColor(R.color.dark_text));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(ru.babyk.android.R.drawable.ic_arrow_back_black_24dp);
    }

}
