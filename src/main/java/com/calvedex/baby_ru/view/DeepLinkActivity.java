package com.calvedex.baby_ru.view;

import android.os.Bundle;

import com.calvedex.baby_ru.AbstractActivity;
import com.calvedex.baby_ru.exceptions.BabyRuDeepLinkParseException;

import java.util.regex.Pattern;

import timber.log.Timber;

/**
 * A screen opened by a link: the link (the URL_EXTRA its start() put, else the intent's data) is
 * handed to handleIntentFromDeepLink before the screen builds itself; a link it can't read closes
 * the screen.
 */
public abstract class DeepLinkActivity extends AbstractActivity {
    private static final String URL_EXTRA = "URL_EXTRA";
    /**
     * The referrer parameter of a link, group 1 its value.
     */
    protected static Pattern mReferrerPattern = Pattern.compile("^.*[?&]referrer=([^&]*).*$");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String dataString = getIntent().getStringExtra(URL_EXTRA);
        if (dataString == null) {
            dataString = getIntent().getDataString();
        }
        try {
            if (dataString == null) {
                throw new BabyRuDeepLinkParseException("no link in " + getIntent());
            }
            handleIntentFromDeepLink(dataString);
        } catch (BabyRuDeepLinkParseException e) {
            Timber.e(e);
            finish();
        }
        setTitle(getActivityTitle());
    }

    protected abstract String getActivityTitle();

    abstract void handleIntentFromDeepLink(String intentData) throws BabyRuDeepLinkParseException;
}
