/*
 * Picks the screen for a deep link URL by trial. The calendar screen is tried first, and if it
 * rejects the URL with a parse exception, the post screen is tried next.
 */
package com.calvedex.baby_ru.util;

import android.content.Context;

import com.calvedex.baby_ru.exceptions.BabyRuDeepLinkParseException;
import com.calvedex.baby_ru.exceptions.BabyRuException;
import com.calvedex.baby_ru.view.CalendarDeepLinkActivity;
import com.calvedex.baby_ru.view.PostActivityDeepLinking;

import timber.log.Timber;

public final class DeepLinkActivityResolver {

    private final Context mContext;
    private final String mUrl;

    public DeepLinkActivityResolver(Context context, String url) {
        mContext = context;
        mUrl = url;
    }

    /**
     * Throws ActivityNotResolved only when both screens reject the URL with
     * BabyRuDeepLinkParseException. Any other exception from either start call passes through
     * uncaught.
     */
    public void startResolvedActivity() throws ActivityNotResolved {
        try {
            CalendarDeepLinkActivity.start(mContext, mUrl);
        } catch (BabyRuDeepLinkParseException exc) {
            Timber.w(exc.getLocalizedMessage());
            try {
                PostActivityDeepLinking.start(mContext, mUrl);
            } catch (BabyRuDeepLinkParseException exc1) {
                Timber.w(exc1.getLocalizedMessage());
                // Both parse failures are logged as warnings before the caller is told that no
                // screen matched the URL.
                throw new ActivityNotResolved("can't resolve activity for url = " + mUrl);
            }
        }
    }

    public static class ActivityNotResolved extends BabyRuException{

        public ActivityNotResolved() {
        }

        public ActivityNotResolved(String detailMessage) {
            super(detailMessage);
        }

        public ActivityNotResolved(String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
        }

        public ActivityNotResolved(Throwable throwable) {
            super(throwable);
        }
    }

}
