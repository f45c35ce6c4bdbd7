/*
 * Turns a banner model into display values and click handling. The text and image come straight
 * from the model's title and background. A tap on a banner that has a URL is logged to analytics
 * and then opened through the injected navigator.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.bannercompose;

import android.text.TextUtils;
import android.view.View;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.model.PostObjectBannerCompose;
import com.calvedex.baby_ru.view.INavigator;

import javax.inject.Inject;

import ru.dranofen.madmixadapter.ItemPresenter;

public class BannerComposePresenter extends ItemPresenter<BannerComposeViewHolder, PostObjectBannerCompose> {
    /**
     * Set by the application's Dagger component inside the constructor, so it is in place before
     * any click can reach onClick.
     */
    @Inject
    INavigator navigator;

    public BannerComposePresenter(PostObjectBannerCompose model) {
        super(model);
        BabyApplication.getComponent().inject(this);
    }

    public void onClick(View view) {
        String url = mModel.getUrl();
        // A banner with a null or empty URL does nothing on tap: no analytics event and no
        // navigation.
        if (TextUtils.isEmpty(url)){
            return;
        }
        // The URL is used as the label of the tap event.
        StatTracker.trackEvent(R.string.banner_compose_category,
                R.string.banner_compose_action_tap,
                url);

        navigator.openUrl(url);
    }

    public String getText() {
        return mModel.getTitle();
    }

    public String getImageUrl() {
        return mModel.getBackground();
    }
}
