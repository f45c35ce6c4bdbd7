/*
 * Drives one special-project post row: on bind it has the view render the post and its image, then
 * fires the show pixels and an impression, and its click handlers turn user actions into EventBus
 * events for the user's own profile, another user's card, the project URL or the photo viewer.
 * Code that touches mView checks it for null first, so a click or bind arriving without a view
 * does nothing.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.specproject;

import android.text.TextUtils;

import com.calvedex.baby_ru.analytics.AdPostTracker;
import com.calvedex.baby_ru.events.ShowAnketaEvent;
import com.calvedex.baby_ru.events.ShowPhotoEvent;
import com.calvedex.baby_ru.events.ShowProfileEvent;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.server.PixelUrlTracker;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.util.Validators;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Locale;

import org.alrirex.model.UserObject;

import ru.dranofen.madmixadapter.ItemPresenter;

public class SpecProjectPostItemPresenter
        extends ItemPresenter<SpecProjectPostItemViewHolder, PostObject>
        implements SpecProjectPostItemContract.Presenter {

    private final UserObject mCurrentUser;
    private final PixelUrlTracker mPixelTracker;
    private final AdPostTracker mSpecProjectTracker;

    public SpecProjectPostItemPresenter(
            PostObject model,
            UserObject currentUser,
            PixelUrlTracker tracker,
            AdPostTracker specProjectTracker
    ) {
        super(model);
        mCurrentUser = currentUser;
        mPixelTracker = tracker;
        mSpecProjectTracker = specProjectTracker;
    }

    @Override
    public void bind(SpecProjectPostItemViewHolder view) {
        super.bind(view);
        if (mView != null) {
            mView.renderPost(mModel);
            mView.showImage(mModel);
            // Tracking sits inside bind, so it fires once per bind call rather than once per post.
            mPixelTracker.trackUrls(mModel.getShowPic());
            mSpecProjectTracker.trackImpression(mModel.getId(), "SpecProjectPostItemPresenter");
        }
    }

    @Override
    public void onAvatarClicked() {
        // The null check comes first so the id comparison below never dereferences a missing
        // author, and ids rather than instances decide whether the avatar is the current user's
        // own.
        UserObject authorObject = mModel.getUser();
        if (authorObject == null) {
            // A missing author has no screen to open, so it is only reported with the post id, for
            // example "Post 42 has null author".
            Utils.trackBabyRuException(String.format(Locale.US, "Post %d has null author", mModel.getId()));
        } else if (mCurrentUser != null && mCurrentUser.getId() == authorObject.getId()) {
            // self avatar clicked
            EventBus.getDefault().post(new ShowProfileEvent(mCurrentUser));
        } else if (mView != null) {
            // Another user's avatar opens their card, with the avatar view passed along with the
            // author; without a bound view the click is dropped.
            EventBus.getDefault().post(new ShowAnketaEvent(authorObject, mView.getAvatarView()));
        }
    }

    @Override
    public void onGoClicked() {
        String url = mModel.getUrl();
        // Tracking and navigation happen only for a non-empty URL that passes
        // Validators.isValidUrl, so an empty or malformed link makes the button do nothing, with
        // no click pixel and no open counted.
        if (!TextUtils.isEmpty(url) && Validators.isValidUrl(url)) {
            mPixelTracker.trackUrl(mModel.getClickPick());
            mSpecProjectTracker.trackOpen(mModel.getId(), "SpecProjectPostItemPresenter");
            EventBus.getDefault().post(new ShowSpecProjectEvent(url));
        }
    }

    @Override
    public void onImageClicked(int index, List<String> imageUrls) {
        // The index and URL list come straight from the view holder, which rebuilds the list in
        // showImage.
        EventBus.getDefault().post(new ShowPhotoEvent(imageUrls, index));
    }
}
