/*
 * Binds a colored post into views from the view_post_colored_content layout: a background image, a
 * title and body in a configurable color, and an optional positioned banner that opens its URL on
 * tap. A helper is created as list or post type through the two factories. init must run on the
 * inflated view before setContent, since setContent and onClick use the views it looks up.
 * setContent stores the banner URL, ad flag and tracking label in fields that onClick later reads.
 * Ad banners report impression, tap and web-open events whose names depend on the type.
 */
package com.calvedex.baby_ru.view.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.model.PostObjectColored;
import com.calvedex.baby_ru.view.INavigator;

import javax.inject.Inject;

import org.alrirex.postcreate.model.PostObjectColoredBannerMeta;

public class PostColoredViewHelper implements View.OnClickListener {

    private static final int TYPE_ITEM_LIST = 0;
    private static final int TYPE_ITEM_POST = 1;

    /**
     * Either TYPE_ITEM_LIST or TYPE_ITEM_POST; it decides which analytics events fire.
     */
    private final int type;

    private ImageView ivBackground;
    private TextView tvTitle;
    private TextView tvBody;
    private View viewBanner;

    private String bannerUrl;
    private boolean isAd;
    private String labelTracking;

    @Inject INavigator navigator;

    private PostColoredViewHelper(int type) {
        BabyApplication.getComponent().inject(this);
        this.type = type;
    }

    public static PostColoredViewHelper itemList() {
        return new PostColoredViewHelper(TYPE_ITEM_LIST);
    }

    public static PostColoredViewHelper itemPost() {
        return new PostColoredViewHelper(TYPE_ITEM_POST);
    }

    public void init(View v) {
        ivBackground = (ImageView) v.findViewById(R.id.ivBackground);
        tvTitle = (TextView) v.findViewById(R.id.tvTitle);
        tvBody = (TextView) v.findViewById(R.id.tvBody);
        viewBanner = v.findViewById(R.id.vBanner);

        viewBanner.setOnClickListener(this);
    }

    public void setContent(Context context, PostObjectColored postObjectColored) {
        Glide.with(context)
                .load(postObjectColored.getBackgroundUrl())
                .into(ivBackground);

        String textColor = postObjectColored.getTextColor();
        // An empty or null color falls back to black; a string Color.parseColor cannot read throws
        // IllegalArgumentException.
        int color = Color.parseColor(TextUtils.isEmpty(textColor) ? "#000000" : textColor);
        tvTitle.setTextColor(color);
        tvBody.setTextColor(color);

        tvTitle.setText(postObjectColored.getTitle());
        tvBody.setText(postObjectColored.getText());

        updateBanner(postObjectColored.getBannerMeta(), postObjectColored.getLabelTracking(), postObjectColored.isAd());
    }

    private void updateBanner(PostObjectColoredBannerMeta bannerMeta, String labelTracking, boolean isAd) {
        // These fields are set before the null check, so a post without a banner clears the
        // previous URL and onClick then does nothing on a reused helper.
        bannerUrl = bannerMeta == null ? null : bannerMeta.getUrl();
        this.isAd = isAd;
        this.labelTracking = labelTracking;

        viewBanner.setVisibility(bannerMeta == null ? View.GONE : View.VISIBLE);
        if (bannerMeta == null) return;

        DisplayMetrics metrics = viewBanner.getContext().getResources().getDisplayMetrics();
        // Banner geometry is given relative to a container of getContainerWidth() units and scaled
        // to the screen width. For example, a 1080 px screen and a 360-unit container give a
        // multiplier of 3, so x = 20 becomes a 60 px offset.
        float multiplier = (float) metrics.widthPixels / bannerMeta.getContainerWidth();

        viewBanner.setTranslationX(bannerMeta.getX() * multiplier);
        viewBanner.setTranslationY(bannerMeta.getY() * multiplier);

        viewBanner.getLayoutParams().width = (int) (bannerMeta.getWidth() * multiplier);
        viewBanner.getLayoutParams().height = (int) (bannerMeta.getHeight() * multiplier);

        // The impression is tracked every time a banner is bound, not once per post.
        trackBanner();
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(bannerUrl)) return;

        trackClick();
        navigator.openUrl(bannerUrl);

        trackWeb();
    }

    private void trackBanner() {
        // Impressions are counted only for ad banners in list items.
        if (type != TYPE_ITEM_LIST) return;
        if (!isAd) return;
        StatTracker.trackEvent(
                null,
                R.string.category_post_colored_banner,
                R.string.event_post_colored_banner_impression,
                labelTracking);
    }

    private void trackWeb() {
        if (!isAd) return;
        StatTracker.trackEvent(
                null,
                R.string.category_post_colored_banner,
                R.string.event_post_colored_banner_open_webview,
                labelTracking);
    }

    private void trackClick() {
        if (!isAd) return;
        StatTracker.trackEvent(
                null,
                R.string.category_post_colored_banner,
                type == TYPE_ITEM_LIST ?
                        R.string.event_post_colored_banner_tap_banner_list :
                        R.string.event_post_colored_banner_tap_banner_post,
                labelTracking);
    }

    public static int getLayoutId() {
        return R.layout.view_post_colored_content;
    }
}
