/*
 * Connects the post library's callbacks to the app. Navigation and dialog requests go to a
 * navigator listener held only through a weak reference. Analytics calls go to StatTracker, pixel
 * URLs go to the injected URL tracker, and abuse reports go to the comment-abuse repository.
 * Banner ads are built on demand inside containers the library supplies. setNavigatorListener must
 * be called before any forwarding method. The click, share, reaction and image methods do nothing
 * when no listener is attached or it was collected, while the dialog and context methods need a
 * live listener.
 */
package com.calvedex.baby_ru.view.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.app.Preference;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryCommentAbuse;
import com.calvedex.baby_ru.server.IPixelUrlTracker;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.view.presenter.callback.ImageSelectCallbackBase;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.alrirex.post.ILibPostListener;
import org.alrirex.post.model.PostCommentsSort;
import org.alrirex.post.view.utils.IDialogCommentDeleteConfirmListener;
import org.alrirex.post.view.utils.IDialogEditCancelListener;
import org.alrirex.post.view.utils.IListenerImageRequest;
import org.alrirex.postshared.view.utils.ICommentMenuOtherListener;

public class LibPostListener implements ILibPostListener {
	/**
	 * Weak, so this object does not keep the navigator alive. It is null until
	 * setNavigatorListener runs, and get() can return null once the navigator is collected.
	 */
	private WeakReference<ILibPostListenerNavigatorListener> refListener;

	private final IPixelUrlTracker pixelUrlTracker;
	private final IRepositoryCommentAbuse repositoryCommentAbuse;
	/**
	 * One adapter is reused for every image request. Each requestImages call replaces its target,
	 * so only the latest library callback receives the selected images.
	 */
	private final ListenerImages listenerImages;

	@Override
	public String getToken() {
		return Config.getAppAccessToken();
	}

	@Override
	public void onClickCommunity(long communityId) {
		// Both checks are needed: a click is dropped with no effect when no navigator was ever
		// attached or it has been collected.
		if (refListener != null && refListener.get() != null) refListener.get().openCommunity(communityId);
	}

	@Override
	public void onClickUser(long userId) {
		if (refListener != null && refListener.get() != null) refListener.get().openUser(userId);
	}

	@Override
	public void onClickPhoto(String[] photos, int startIndex) {
		if (refListener != null && refListener.get() != null) refListener.get().openPhotos(photos, startIndex);
	}

	@Override
	public void requestAdAdfox(ViewGroup view, HashMap<String,String> params, String id) {
		// A null or empty unit id means this slot wants no ad, so the container is left untouched.
		if(TextUtils.isEmpty(id)) return;

		// Если в контейнере еще нет рекламы - добавляем
		if (view.getChildCount() == 0) {
			// The caller's params become the request's targeting. Because of the child-count check
			// above, a later call for a container that already holds a banner adds nothing, so a
			// rebound container keeps its first banner.
			AdRequest adRequest = new AdRequest.Builder().setParameters(params).build();			BannerAdView	mBannerAdView;
			mBannerAdView = new BannerAdView(view.getContext());
			mBannerAdView.setAdSize(Utils.getAdSize(view));
			// The listener keeps the unit id so that a load failure can be reported together with
			// the slot it came from.
			mBannerAdView.setBannerAdEventListener(new ListenerAdfox(id));
			view.addView(mBannerAdView);

			// The unit id is set and loading starts only after the banner is sized and attached to
			// the container.
			mBannerAdView.setAdUnitId(id);
			mBannerAdView.loadAd(adRequest);
		}
	}

	@Override
	public void onClickUrl(String url, boolean isPost) {
		// The link event is labelled as a post link or a comment link, and the pixel tracker is
		// hit before the navigator check. Both are therefore recorded even when the URL cannot be
		// opened.
		StatTracker.trackYandex(R.string.event_link_open, R.string.event_label, isPost ? R.string.event_link_open_post : R.string.event_link_open_comment );
		pixelUrlTracker.trackUrl(url);
		if (refListener != null && refListener.get() != null) refListener.get().openUrl(url);
	}

	@Override
	public void requestImages(int countMax, IListenerImageRequest listenerImageRequest) {
		if (refListener != null && refListener.get() != null) {
			// The adapter is pointed at this request's callback before the navigator is asked, so
			// the selected paths reach the right library listener.
			listenerImages.set(listenerImageRequest);
			refListener.get().requestImages(countMax, listenerImages);
		}
	}

	@Override
	public void onClickShare(long postId, long communityId, String postTitle, String postUrl) {
		if (refListener != null && refListener.get() != null) refListener.get().showDialogShare(postId, communityId, postTitle, postUrl);
	}

	@Override
	public void onUpdateReaction(long postId, int userReactionId) {
		if (refListener != null && refListener.get() != null) refListener.get().updateReaction(postId, userReactionId);
	}

	@Override
	public void notifyActivityOpen(Context context) {
		StatTracker.trackEvent(R.string.event_screen_post);
		// The post-screen event is tracked first. The context is then handed to the navigator,
		// which must be attached, because get() is used unchecked here.
		refListener.get().setContext(context);
	}

	@Override
	public long getUserId() {
		// 0 stands for "no signed-in user", because Config.getCurrentUser() returns null then.
		return Config.getCurrentUser() == null ? 0 : Config.getCurrentUser().getId();
	}

	@Override
	public void showDialogComment(long postId, long commentId, long userId, long parentUserId, long replyId,
			ICommentMenuOtherListener listener) {
		refListener.get().showDialogComment(postId, commentId, userId, parentUserId, replyId, listener);
	}

	@Override
	public void showDialogCommentUser(boolean isAnswer, long postId, long commentId, long userId, long parentUserId,
			ICommentMenuOtherListener listener) {
		refListener.get().showDialogCommentOther(isAnswer, postId, commentId, userId, parentUserId, listener);
	}

	@Override
	public void onClickPostMore(long postId, long communityId, String postTitle, String postUrl) {
		refListener.get().onClickPostMore(postId, communityId, postTitle, postUrl);
	}

	@Override
	public void showDialogEditCancel(IDialogEditCancelListener listener) {
		refListener.get().showDialogEditCommentCancel(listener);
	}

	@Override
	public void showDialogDeleteConfirm(long postId, long commentId, long userId, long parentUserId, IDialogCommentDeleteConfirmListener listener) {
		refListener.get().showDialogCommentDeleteConfirm(postId, commentId, userId, parentUserId, listener);
	}

	@Override
	public void showDialogReactionAdd(IReactionsAddListener listener) {
		// The method reference adapts the library's listener, so the navigator only ever sees its
		// onReactionAdded callback.
		refListener.get().showDialogReactionAdd(listener::onReactionAdded);
	}

	@Override
	public void requestAd(ViewGroup view) {

		// Unlike requestAdAdfox, this method uses fixed targeting params and a fixed unit id. It
		// also adds a new banner on every call, whatever the container already holds.
		HashMap<String,String> params = new HashMap<>();
		params.put("adf_ownerid", "257765");
		params.put("adf_pp", "i");
		params.put("adf_ps", "cntl");
		params.put("adf_p2", "fhma");
		params.put("adf_pt", "b");

			AdRequest adRequest = new AdRequest.Builder().setParameters(params).build();
			BannerAdView mBannerAdView = new BannerAdView(view.getContext());
			mBannerAdView.setAdSize(Utils.getAdSize(view));
			// ListenerAdfox50 records only successful loads of this banner.
			mBannerAdView.setBannerAdEventListener(new ListenerAdfox50());
			view.addView(mBannerAdView);
			mBannerAdView.setAdUnitId("R-M-6213385-1");
			mBannerAdView.loadAd(adRequest);
	}

	@Override
	public void requestAbuse(long postId, long commentId, long userId, long parentCommentId, int reasonId, String userLink) {
		repositoryCommentAbuse.request(postId, commentId, userId, parentCommentId, reasonId, userLink);
	}

	@Override
	public void trackCommentDeleted(boolean authorIsUser) {
		StatTracker.trackYandex(R.string.event_comment_delete, R.string.event_label,
				authorIsUser ? R.string.event_comment_delete_self : R.string.event_comment_delete_other);
	}

	@Override
	public Context getContext() {
		return refListener.get().getContext();
	}

	/**
	 * The navigator is not a constructor argument. It is attached later through
	 * setNavigatorListener.
	 */
	public LibPostListener(IPixelUrlTracker pixelUrlTracker, IRepositoryCommentAbuse repositoryCommentAbuse) {
		this.pixelUrlTracker = pixelUrlTracker;
		this.repositoryCommentAbuse = repositoryCommentAbuse;
		listenerImages = new ListenerImages();
	}

	public void setNavigatorListener(ILibPostListenerNavigatorListener listener) {
		// Each call replaces the previous reference, so only the most recently set navigator
		// receives callbacks.
		refListener = new WeakReference<>(listener);
	}

	@Override
	public void logOpen(boolean manual) {
		// manual true is logged as "Text" and false as "Card". logShown below uses the same two
		// labels.
		StatTracker.trackEvent(R.string.event_post_open, R.string.empty, manual ? "Text" : "Card");
	}

	@Override
	public void logShown(boolean text) {
		StatTracker.trackEvent(R.string.event_post_view, R.string.empty, text ? "Text" : "Card");
	}

	@Override
	public void logComment(long id, long answerId) {
		// answerId 0 marks a top-level comment, and any other value logs the answer event. For
		// example, logComment(42, 0) records a comment-add event with label "42".
		StatTracker.trackEvent(answerId == 0 ? R.string.event_comment_post_add : R.string.event_comment_post_answer_add,
				R.string.empty, String.valueOf(id));
	}

	@Override
	public void logCommentAnswer() {
		StatTracker.trackEvent(R.string.event_post_answer_get);
	}

	@Override
	public void logComments(int amount) {
		StatTracker.trackEvent(R.string.event_post_comments, R.string.empty, String.valueOf(amount));
	}

	@Override
	public void logBookmark(long id) {
		StatTracker.trackEvent(R.string.event_post_bookmark, R.string.empty, String.valueOf(id));
	}

	@Override
	public void logTGB() {
		StatTracker.trackEvent(R.string.event_post_tgb);
	}

	@Override
	public void logTGBPixel(String url) {
		// The pixel URL goes to the same tracker used for link clicks. No StatTracker event is
		// recorded for it.
		pixelUrlTracker.trackUrl(url);
	}

	@Override
	public void logTGBClick(long id) {
		StatTracker.trackEvent(R.string.event_post_tgb_click, R.string.empty, String.valueOf(id));
	}

	@Override
	public void logCommentEditOpen() {
		StatTracker.trackEvent(R.string.event_comment_edit, R.string.event_label, R.string.event_comment_edit_open);

	}

	@Override
	public void logCommentEditSuccess() {
		StatTracker.trackEvent(R.string.event_comment_edit, R.string.event_label, R.string.event_comment_edit_success);

	}

	@Override
	public void logCommentEditError(String errorText) {
		HashMap<String, Object> errorParams = new HashMap<>();
		// The error text is sent as a parameter value under "ErrorsCode", not as a fixed label
		// resource.
		errorParams.put("ErrorsCode", errorText);
		StatTracker.trackYandex(R.string.event_comment_edit, errorParams);

	}

	@Override
	public void showDialogPostNew(long id, long communityId, String postTitle, String postUrl) {
		refListener.get().showDialogPostNew(id, communityId, postTitle, postUrl);
	}

	@Override
	public PostCommentsSort getCommentsSortType() {
		// The sort order is kept in Preference, so the last saved choice applies to every post
		// screen that asks for it.
		return Preference.getPostCommentsSortType();
	}

	@Override
	public void saveCommentsSortType(PostCommentsSort sort) {
		Preference.savePostCommentsSortType(sort);
	}

	@Override
	public void notifyClosePrivacyPolicy() {
		Preference.saveShowPrivacyPolicy(false);
	}

	@Override
	public boolean needShowPrivacyPolicy() {
		return Preference.needShowPrivacyPolicy();
	}

	/**
	 * Adapts the app's image-selection callback to the library's listener. Whether the pick
	 * returns one path or several, the library receives an array through onImagesSelect.
	 */
	private static class ListenerImages  extends ImageSelectCallbackBase {

		/**
		 * Null until set. requestImages sets it before the navigator can deliver any selection.
		 */
		private IListenerImageRequest listener;

		public void set(IListenerImageRequest listenerImageRequest) {
			listener = listenerImageRequest;
		}

		@Override
		public void onSuccess(String path) {
			// A single path is wrapped in a one-element array, so the library handles one format
			// only.
			listener.onImagesSelect(new String[]{path});
		}

		@Override
		public void onSuccess(String[] paths) {
			listener.onImagesSelect(paths);
		}
	}

	/**
	 * Records banner load success and failure under one analytics category. Impression, click and
	 * leave/return events are ignored.
	 */
	private static class ListenerAdfox implements BannerAdEventListener {

		private final String id;

		ListenerAdfox(String id) {
			this.id = id;
		}

		@Override
		public void onAdLoaded() {
			StatTracker.trackEvent(R.string.category_adx_banner_300_250, R.string.action_download);
		}

		@Override
		public void onAdFailedToLoad(AdRequestError adRequestError) {
			// The failure event carries the unit id, error code and description, so failures can
			// be told apart per ad slot.
			Map<String, String> errorParams = new HashMap<>();
			errorParams.put("id", id);
			errorParams.put("code", String.valueOf(adRequestError.getCode()));
			errorParams.put("description", adRequestError.getDescription());
			StatTracker.trackEvent(R.string.category_adx_banner_300_250, R.string.action_error, errorParams);
		}

		@Override
		public void onImpression(ImpressionData impressionData) {

		}

		@Override
		public void onLeftApplication() {

		}

		@Override
		public void onReturnedToApplication() {

		}

		@Override
		public void onAdClicked() {

		}
	}

	/**
	 * Listener for the fixed banner from requestAd. It records only successful loads, under a
	 * separate category, and reports nothing on failure.
	 */
	private static class ListenerAdfox50 implements BannerAdEventListener {
		@Override
		public void onAdLoaded() {
			StatTracker.trackEvent(R.string.category_adx_banner_320_50, R.string.action_download);
		}

		@Override
		public void onAdFailedToLoad(AdRequestError adRequestError) {}
		@Override
		public void onImpression(ImpressionData impressionData) {}
		@Override
		public void onLeftApplication() {}
		@Override
		public void onReturnedToApplication() {}
		@Override
		public void onAdClicked() {}
	}
}
