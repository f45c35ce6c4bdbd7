/*
 * Keeps the in-progress post draft in memory and tells one weakly held listener when its photos or
 * card background change. Every accessor goes through getData, which creates the model on first
 * use, so reads before any write see a fresh PostCreateModel rather than null. Title, body and the
 * pinned, visibility, feed and type flags are stored without notifying; only photo additions,
 * photo removal and background changes trigger onUpdate.
 */
package org.alrirex.postcreate.controller.data.memorycache;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.alrirex.postcreate.controller.data.memorycache.listener.ICachePostCreateListener;
import org.alrirex.postcreate.model.PostCreateModel;

public class CachePostCreate implements ICachePostCreate {
    /**
     * Weak so the cache does not keep its listener alive; once the listener is collected,
     * notifications silently stop.
     */
    private WeakReference<ICachePostCreateListener> refListener;
    private PostCreateModel data;

    /**
     * Lazy creation means the model exists from the first call on, and resetCache can swap in a
     * new one without null checks elsewhere.
     */
    private PostCreateModel getData() {
        if (data == null) {
            data = new PostCreateModel();
        }

        return data;
    }

    @Override
    public void addPhoto(ArrayList<String> url) {
        // Null or empty input returns early, so listeners are not woken for a change that never
        // happened.
        if (url == null || url.isEmpty()) {
            return;
        }

        getData().addPhoto(url);

        notifyListeners();
    }

    @Override
    public void addPhoto(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        getData().addPhoto(url);

        notifyListeners();
    }

    @Override
    public String getCardBackgroundUrl() {
        return getData().getCardBackgroundUrl();
    }

    @Override
    public boolean isPostPinned() {
        return getData().isPostPinned();
    }

    @Override
    public void setPostPinned(boolean isPinned) {
        getData().setPostPinned(isPinned);
    }

    @Override
    public String getTextTitle() {
        return getData().getTitle();
    }

    @Override
    public String getTextBody() {
        return getData().getBody();
    }

    @Override
    public void setTitle(String title) {
        getData().setTitle(title);
    }

    @Override
    public void setBody(String body) {
        getData().setBody(body);
    }

    /**
     * Both background setters notify, so a view listening here refreshes after
     * RepositoryBackgrounds preselects the first background.
     */
    @Override
    public void setItemBackground(int id) {
        getData().setCardBackgroundId(id);

        notifyListeners();
    }

    @Override
    public void setItemBackground(String url) {
        getData().setCardBackgroundUrl(url);

        notifyListeners();
    }

    @Override
    public int getPhotosNum() {
        return getData().getPhotosNum();
    }

    @Override
    public String getPhotoUrl(int position) {
        return getData().getPhotoUrl(position);
    }

    @Override
    public void removePhoto(int index) {
        // The index goes straight to the model with no range check here; callers keep it below
        // getPhotosNum.
        getData().removePhoto(index);

        notifyListeners();
    }

    @Override
    public void resetCache() {
        // Replaces the draft without notifying the listener, so a visible screen has to refresh
        // itself after a reset.
        data = new PostCreateModel();
    }

    private void notifyListeners() {
        if (refListener == null) {
            return;
        }

        if (refListener.get() == null) {
            return;
        }

        refListener.get().onUpdate();
    }

    /**
     * Replaces any earlier listener; only one can be registered at a time.
     */
    @Override
    public void setListener(ICachePostCreateListener listener) {
        refListener = new WeakReference<>(listener);
    }

    @Override
    public boolean isPhotosExist() {
        return getPhotosNum() > 0;
    }

    @Override
    public int getCardBackgroundId() {
        return getData().getCardBackgroundId();
    }

    @Override
    public boolean isPostVisibleAll() {
        return getData().isPostVisibleAll();
    }

    @Override
    public void setPostVisibleAll(boolean visibleAll) {
        getData().setPostVisibleAll(visibleAll);
    }

    @Override
    public boolean isTypeCard() {
        return getData().isTypeCard();
    }

    @Override
    public void setTypeCard(boolean typeCard) {
        getData().setTypeCard(typeCard);
    }

    @Override
    public boolean isPostFeedVisible() {
        return getData().isPostFeedVisible();
    }

    @Override
    public void setPostFeedVisible(boolean feedVisible) {
        getData().setPostFeedVisible(feedVisible);
    }
}
