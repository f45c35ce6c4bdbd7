/*
 * Base for screens that show one calendar block. It reads the block id, period id, main article
 * and cover URL from the launching intent. It keeps a bookmarks helper loaded while the screen is
 * started, and restyles the action bar with a subclass-supplied title on each resume.
 */
package com.calvedex.baby_ru.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;

import com.calvedex.baby_ru.AbstractActivityNoMenu;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.model.ArticleObject;
import com.calvedex.baby_ru.view.utils.BookmarksHelper;

public abstract class ActivityCalendarBlock extends AbstractActivityNoMenu {

    protected int blockId;
    protected String periodId;
    protected String coverUrl;
    protected ArticleObject mainArticle;
    private BookmarksHelper bookmarksHelper;
    public static final String ARG_BLOCK_ID = "blockId";
    public static final String ARG_PERIOD_ID = "periodId";
    public static final String ARG_ARTICLE = "article";
    public static final String ARG_COVER_URL = "coverUrl";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read only when the intent has a bundle. Otherwise blockId stays 0 and the
        // other three fields stay null; a single missing extra gives the same defaults.
        if (getIntent().getExtras() != null) {
            blockId = getIntent().getIntExtra(ARG_BLOCK_ID, 0);
            periodId = getIntent().getStringExtra(ARG_PERIOD_ID);
            mainArticle = (ArticleObject) getIntent().getSerializableExtra(ARG_ARTICLE);
            coverUrl = getIntent().getStringExtra(ARG_COVER_URL);
        }
        bookmarksHelper = new BookmarksHelper();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loaded in onStart and released in onStop, so the helper is active only while the screen
        // is started.
        bookmarksHelper.load(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        bookmarksHelper.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initToolbar();
    }

    private void initToolbar() {
        // Runs on every resume, so getTitlePage is asked again each time.
        setTitle(getTitlePage());
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(ru.babyk.android.R.color.menu_background)));
        mToolbar.setTitleTextColor(getResources().getColor(R.color.dark_text));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(ru.babyk.android.R.drawable.ic_arrow_back_black_24dp);
    }

    protected abstract String getTitlePage();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
