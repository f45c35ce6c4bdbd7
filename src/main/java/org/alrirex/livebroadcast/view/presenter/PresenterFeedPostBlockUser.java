/*
 * Supplies the views of a feed block post with fields of the item cached at an adapter position,
 * and forwards link clicks and impression pixels to the host listener. Every getter fetches the
 * item again through getItem and returns null when the cache has none at that position. The host
 * listener is held weakly, so link clicks and pixel tracking are dropped once it has been cleared.
 */
package org.alrirex.livebroadcast.view.presenter;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.alrirex.livebroadcast.ILibLivebroadcastListener;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.model.feed.FeedItemPostBlockUser;

public class PresenterFeedPostBlockUser implements IPresenterFeedPostBlockUser {
    private final ICacheFeed cacheFeed;
    private final WeakReference<ILibLivebroadcastListener> refLibListener;

    /**
     * Phrase in the body text that formatBody swaps for the anchor markup held in
     * FORMATTED_PRIVACY_POLICY.
     */
    private static final String PRIVACY_POLICY = "Пользовательское соглашение";
    private static final String FORMATTED_PRIVACY_POLICY = "<a href=\"https://www.portal.example/text/view/33387/\">Пользовательское соглашение</a>";

    public PresenterFeedPostBlockUser(ICacheFeed cacheFeed, WeakReference<ILibLivebroadcastListener> refLibListener) {
        this.cacheFeed = cacheFeed;
        this.refLibListener = refLibListener;
    }

    @Override
    public String getAvatar(final int adapterPos) {
        final FeedItemPostBlockUser feedItem = getItem(adapterPos);
        return feedItem == null ? null : feedItem.getUserAvatar();
    }

    @Override
    public String getUsername(final int adapterPos) {
        final FeedItemPostBlockUser feedItem = getItem(adapterPos);
        return feedItem == null ? null : feedItem.getUserName();
    }

    @Override
    public String getTitle(final int adapterPos) {
        final FeedItemPostBlockUser feedItem = getItem(adapterPos);
        return feedItem == null ? null : feedItem.getTitle();
    }

    @Override
    public String getBody(final int adapterPos) {
        final FeedItemPostBlockUser feedItem = getItem(adapterPos);
        // The body goes through formatBody, so the view receives HTML with the anchor and line
        // breaks rather than plain text.
        return feedItem == null ? null : formatBody(feedItem.getBody());
    }

    @Override
    public String getImage(final int adapterPos) {
        final FeedItemPostBlockUser feedItem = getItem(adapterPos);
        final List<String> listPhoto = feedItem == null ? null : feedItem.getPhoto();
        // A missing or empty photo list gives null, which isImageExist then reports as false;
        // otherwise only the first photo is used.
        if ((listPhoto == null) || listPhoto.isEmpty()) return null;
        return feedItem.getPhoto().get(0);
    }

    @Override
    public boolean isImageExist(final int adapterPos) {
        final String image = getImage(adapterPos);
        return !TextUtils.isEmpty(image);
    }

    @Override
    public void onClickLink(final String url) {
        if (refLibListener == null || refLibListener.get() == null) return;
        refLibListener.get().onClickUrl(url);
    }

    @Override
    public void onAttachView(final int adapterPos) {
        final FeedItemPostBlockUser feedItem = getItem(adapterPos);
        if (feedItem == null || feedItem.getShowPic() == null) return;
        if (refLibListener == null || refLibListener.get() == null) return;

        // Each URL from getShowPic goes to trackPixel on every attach, so a view attached twice
        // reports its pixels twice.
        for (final String imageUrl : feedItem.getShowPic()) {
            refLibListener.get().trackPixel(imageUrl);
        }
    }

    private FeedItemPostBlockUser getItem(final int adapterPos) {
        return cacheFeed.getPostBlockUserByPos(adapterPos);
    }

    private String formatBody(final String text) {
        // Every occurrence of the phrase is replaced first, then each newline becomes a br tag;
        // for example "a\nb" becomes "a<br>b".
        return text
                .replace(PRIVACY_POLICY, FORMATTED_PRIVACY_POLICY)
                .replace("\n", "<br>");
    }
}
