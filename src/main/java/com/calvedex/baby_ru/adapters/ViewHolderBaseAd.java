/*
 * An abstract row holder for ad placeholders. setPlaceholder copies a PostPlaceholder's texts and
 * avatar into the given views and remembers the placeholder. A click then opens its post through
 * the injected navigator.
 */
package com.calvedex.baby_ru.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.model.PostPlaceholder;
import com.calvedex.baby_ru.util.ImageLoader;
import com.calvedex.baby_ru.view.INavigator;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.ViewHolder;

public abstract class ViewHolderBaseAd extends ViewHolder implements View.OnClickListener {

    @Inject
    INavigator navigator;

    private PostPlaceholder placeholder;

    public ViewHolderBaseAd(View itemView) {
        super(itemView);
        BabyApplication.getComponent().inject(this);
    }

    /**
     * A null placeholder returns early and keeps the views and the previously stored placeholder.
     * Title and username may be null, but message and avatar are required. The username and image
     * URL come from static getters, not from this instance.
     */
    protected void setPlaceholder(PostPlaceholder mPlaceholder, ImageView avatar, TextView title, TextView message, TextView username) {
        if (mPlaceholder == null)
            return;
        this.placeholder = mPlaceholder;

        if (title != null)
            title.setText(mPlaceholder.getTitle());
        message.setText(mPlaceholder.getMessage());
        if (username != null)
            username.setText(PostPlaceholder.getUsername());

        String imageUrl = PostPlaceholder.getImage_url();
        ImageLoader.with(itemView.getContext()).loadAvatar(imageUrl, avatar);
    }

    @Override
    public void onClick(View v) {
        // Clicks before any placeholder has been set do nothing.
        if(placeholder == null) return;
        navigator.navigatePost(placeholder.getPostId(), placeholder.getUserId());
    }
}
