package com.calvedex.baby_ru;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.calvedex.baby_ru.view.ActivityBase;
import com.google.android.material.snackbar.Snackbar;

/**
 * Screen without the bottom menu: the page goes under a toolbar (my_toolbar), which becomes the
 * action bar; snackbars are anchored to snackbar_frame.
 */
public abstract class AbstractActivityNoMenu extends ActivityBase {

    protected Toolbar mToolbar;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        mToolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(mToolbar);
    }

    @Override
    protected int getContainerLayout() {
        return R.layout.activity_base_toolbar;
    }

    public void showSnackMessage(int textRes, int actionRes, View.OnClickListener onClickListener) {
        Snackbar.make(findViewById(R.id.snackbar_frame), textRes, Snackbar.LENGTH_LONG)
                .setAction(actionRes, onClickListener)
                .show();
    }

    /**
     * Hides the no-internet image of the legacy screens, where the page has one.
     */
    public void hideNoInternet() {
        View noInternet = findViewById(R.id.img_no_internet);
        if (noInternet != null) {
            noInternet.setVisibility(View.GONE);
        }
    }
}
