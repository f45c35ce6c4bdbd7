/*
 * Shows the information page of a calendar block with a banner ad below it. onCreate binds the
 * period, size, weight, feeling and happened views and hands them, with periodId, blockId,
 * coverUrl and mainArticle, to a CalendarInfoViewModel. It then calls initAd, which builds the
 * banner, adds it to the flAd container and loads it.
 */
package com.calvedex.baby_ru.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.view_model.CalendarInfoViewModel;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

import java.util.HashMap;
import java.util.Map;

public class CalendarInfoActivity extends ActivityCalendarBlock {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_information);

        final TextView mPeridLabel = findViewById(R.id.text_period);
        final TextView mSizeText = findViewById(R.id.text_size);
        final TextView mWeightText = findViewById(R.id.text_weight);
        final TextView mFeelingText = findViewById(R.id.text_fealling);
        final TextView mHappenText = findViewById(R.id.text_happend);
        final TextView mHappenedTitleText = findViewById(R.id.text_happend_title);
        final ImageView mImgCoverBlock = findViewById(R.id.img_cover);
        final View mDividerView = findViewById(R.id.divider);
        final TableLayout mInfoLay = findViewById(R.id.lay_info);

        // The instance is not kept in a field, so nothing in this activity calls it after
        // construction.
        new CalendarInfoViewModel(this, (RelativeLayout) findViewById(R.id.my_progress),
            mPeridLabel, mSizeText, mWeightText, mFeelingText, mHappenText, mHappenedTitleText,
            mImgCoverBlock, mInfoLay, mDividerView,
            periodId, blockId, coverUrl, mainArticle);

        initAd();
    }

    private void initAd() {

        final ViewGroup containerView = findViewById(R.id.flAd);
        // Targeting parameters go into the request as a plain string map; the keys and values are
        // passed through unchanged.
        final Map<String, String> localExtras = new HashMap<>();
        localExtras.put("adf_ownerid", "YOUR_ADFOX_OWNER_ID");
        localExtras.put("adf_pp", "i");
        localExtras.put("adf_ps", "cntl");
        localExtras.put("adf_p2", "fhma");
        localExtras.put("adf_pt", "b");

        final AdRequest adRequest = new AdRequest.Builder()
                .setParameters(localExtras)
                .build();

        // The banner is sized from its container, given its listener and unit id, and added to the
        // container. loadAd runs last, once every setting is in place.
        final BannerAdView adView = new BannerAdView(this);
        adView.setAdSize(Utils.getAdSize(containerView));
        adView.setBannerAdEventListener(new AdListener());
        containerView.addView(adView);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        adView.loadAd(adRequest);
    }

    @Override
    protected String getTitlePage() {
        return getString(R.string.calendar_info_header);
    }

    /**
     * As a static nested class, it holds no reference to the activity. Only a successful load is
     * reported to StatTracker; the other callbacks do nothing.
     */
    private static class AdListener implements BannerAdEventListener {

        @Override
        public void onAdLoaded() {
            StatTracker.trackEvent(R.string.category_adx_banner_320_50, R.string.action_download);
        }

        @Override
        public void onAdFailedToLoad(AdRequestError adRequestError) {
        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onLeftApplication() {
        }

        @Override
        public void onReturnedToApplication() {
        }

        @Override
        public void onImpression(@Nullable ImpressionData impressionData) {
        }

    }

}
