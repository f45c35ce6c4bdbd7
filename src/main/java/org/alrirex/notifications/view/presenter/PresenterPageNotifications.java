/*
 * Drives the notifications page: it loads notifications into a shared memory cache, exposes that
 * cache to a list adapter, and turns user taps into repository requests, analytics events, library
 * callbacks and navigation. The outer presenter owns lifecycle and page-level actions. The inner
 * PresenterAdapter answers per-position questions by reading the cache and reacts to item clicks.
 * CacheCallback relays cache updates to the adapter's callback, and ListenerRepository relays the
 * main notifications repository's results to the page listener. Every collaborator is held through
 * a WeakReference, so the caller must keep each one strongly reachable for as long as this
 * presenter is in use.
 */
package org.alrirex.notifications.view.presenter;

import android.text.Spanned;

import java.lang.ref.WeakReference;

import org.alrirex.notifications.INotificationsLibAnalyticsCallback;
import org.alrirex.notifications.INotificationsLibCallback;
import org.alrirex.notifications.R;
import org.alrirex.notifications.controller.data.memorycache.ICacheNotificationMarkAsRead;
import org.alrirex.notifications.controller.data.memorycache.ICacheNotifications;
import org.alrirex.notifications.controller.data.memorycache.ICacheResources;
import org.alrirex.notifications.controller.data.memorycache.ICacheSelectedItem;
import org.alrirex.notifications.controller.data.memorycache.callback.ICacheNotificationsCallback;
import org.alrirex.notifications.controller.data.repository.IRepositoryBase;
import org.alrirex.notifications.controller.data.repository.RepositoryBase;
import org.alrirex.notifications.controller.data.repository.callback.IRepositoryCallback;
import org.alrirex.notifications.model.TYPE_NOTIFICATION;
import org.alrirex.notifications.view.Navigator;
import org.alrirex.notifications.view.presenter.callback.IPresenterAdapterNotificationsCallback;
import org.alrirex.notifications.view.utils.DateHelper;

public class PresenterPageNotifications implements IPresenterPageNotifications {

    /**
     * Most of these references are dereferenced with a bare get() and no null check, so each
     * referent must outlive the presenter. Only refListener and the adapter's refCallback are
     * checked before use.
     */
    private WeakReference<Navigator> refNavigator;
    private WeakReference<ICacheNotifications> refCacheNotifications;
    private WeakReference<RepositoryBase> refRepositoryNotifications;
    private WeakReference<IRepositoryBase> refRepositoryFriendRequestAccept;
    private WeakReference<IRepositoryBase> refRepositoryFriendRequestDecline;
    private WeakReference<IRepositoryBase> refRepositoryNotificationsMarkReadAll;
    private WeakReference<IRepositoryBase> refRepositoryNotificationMarkAsRead;
    private WeakReference<ICacheResources> refCacheResources;
    private WeakReference<ICacheSelectedItem> refCacheSelectedItem;
    private WeakReference<ICacheNotificationMarkAsRead> refCacheNotificationMarkAsRead;
    private WeakReference<IPresenterPageNotificationsListener> refListener;
    private WeakReference<DateHelper> refDateHelper;
    private WeakReference<INotificationsLibCallback> refLibCallback;
    private WeakReference<INotificationsLibAnalyticsCallback> refLibTrackingCallback;
    /**
     * Created once in the constructor and returned by getAdapterPresenter, so every caller shares
     * this one adapter and its callback.
     */
    private PresenterAdapter presenterAdapter;

    /**
     * Registered on the notifications cache in onStart rather than here. Cache updates that happen
     * before onStart do not reach the adapter through this object.
     */
    private CacheCallback cacheCallback;

    /**
     * Assigned inside the setCallback argument in the constructor, which satisfies the final
     * field's single assignment and passes the same instance to the repository.
     */
    private final ListenerRepository listenerRepository;

    public PresenterPageNotifications(ICacheNotifications cacheNotifications,
                                      ICacheResources cacheResources,
                                      ICacheSelectedItem cacheSelectedItem,
                                      ICacheNotificationMarkAsRead cacheNotificationMarkAsRead, RepositoryBase repositoryNotifications,
                                      IRepositoryBase repositoryFriendRequestAccept, IRepositoryBase repositoryFriendRequestDecline,
                                      IRepositoryBase repositoryNotificationMarkAsRead, IRepositoryBase repositoryNotificationsMarkReadAll,
                                      DateHelper dateHelper, Navigator navigator, INotificationsLibCallback libCallback,
                                      INotificationsLibAnalyticsCallback libTrackingCallback) {
        this.refCacheNotifications = new WeakReference<>(cacheNotifications);
        this.refCacheResources = new WeakReference<>(cacheResources);
        this.refCacheSelectedItem = new WeakReference<>(cacheSelectedItem);
        this.refCacheNotificationMarkAsRead = new WeakReference<>(cacheNotificationMarkAsRead);
        this.refRepositoryNotifications = new WeakReference<>(repositoryNotifications);
        this.refRepositoryFriendRequestAccept = new WeakReference<>(repositoryFriendRequestAccept);
        this.refRepositoryFriendRequestDecline = new WeakReference<>(repositoryFriendRequestDecline);
        this.refRepositoryNotificationMarkAsRead = new WeakReference<>(repositoryNotificationMarkAsRead);
        this.refRepositoryNotificationsMarkReadAll = new WeakReference<>(repositoryNotificationsMarkReadAll);
        this.refNavigator = new WeakReference<>(navigator);
        this.refDateHelper = new WeakReference<>(dateHelper);
        this.refLibCallback = new WeakReference<>(libCallback);
        this.refLibTrackingCallback = new WeakReference<>(libTrackingCallback);
        this.presenterAdapter = new PresenterAdapter();
        this.cacheCallback = new CacheCallback();

        // Only the main notifications repository gets a result callback here. The accept, decline
        // and mark-as-read repositories are fired without one, so their outcomes never reach the
        // page listener.
        this.refRepositoryNotifications.get().setCallback(
                this.listenerRepository = new ListenerRepository()
        );
    }

    @Override
    public void onStart() {
        // From here on, every cache update is forwarded to the adapter's callback through
        // CacheCallback.onUpdate.
        refCacheNotifications.get().setCallback(
                cacheCallback
        );
    }


    @Override
    public void onCreate() {
        // The cache is cleared before the load request so the fresh result does not mix with stale
        // items. The loader is hidden later by ListenerRepository when the request succeeds or
        // fails.
        refCacheNotifications.get().resetCache();
        refRepositoryNotifications.get().request();
    }

    @Override
    public void onClickMarkAsRead() {
        // Fires the mark-all-as-read request without touching the local cache, so read flags shown
        // by the adapter change only when the cache itself is updated.
        refRepositoryNotificationsMarkReadAll.get().request();
    }

    @Override
    public void setListener(IPresenterPageNotificationsListener listener) {
        // Replaces any earlier listener. Until this is called, repository results are dropped by
        // ListenerRepository's null check.
        refListener = new WeakReference<>(listener);
    }

    @Override
    public void onClickBack() {
        refLibCallback.get().onClickBack();
    }

    /**
     * Maps a notification type to the string resource id used as its analytics event. The four
     * POST_INVITE types choose between two events by the item's user id. For example,
     * POST_INVITE_VOTE with a user id that isUserHappyMama accepts yields
     * event_post_invite_vote_happy_mama, and with any other id yields event_post_invite_vote. Any
     * type not listed, such as FRIEND_REQUEST, yields 0.
     */
    private int getEvent(int viewType, int userId) {
        if (viewType == TYPE_NOTIFICATION.CALENDAR.getValue()) {
            return R.string.event_calendar;
        }
        if (viewType == TYPE_NOTIFICATION.COMMENT_PHOTO.getValue()) {
            return R.string.event_comment_photo;
        }
        if (viewType == TYPE_NOTIFICATION.COMMENT_PHOTO_ANSWER_ADD.getValue()) {
            return R.string.event_comment_photo_answer;
        }
        if (viewType == TYPE_NOTIFICATION.COMMENT_POST.getValue()) {
            return R.string.event_comment_post;
        }
        if (viewType == TYPE_NOTIFICATION.COMMENT_POST_ANSWER_ADD.getValue()) {
            return R.string.event_comment_post_answer;
        }
        if (viewType == TYPE_NOTIFICATION.RATING_PHOTO.getValue()) return R.string.event_rating_photo;

        if (viewType == TYPE_NOTIFICATION.POST_INVITE_APP.getValue()) {
            return isUserHappyMama(userId) ? R.string.event_post_invite_app_happy_mama : R.string.event_post_invite_app;
        }
        if (viewType == TYPE_NOTIFICATION.POST_INVITE_TEXT.getValue()) {
            return isUserHappyMama(userId) ? R.string.event_post_invite_text_happy_mama : R.string.event_post_invite_text;
        }
        if (viewType == TYPE_NOTIFICATION.POST_INVITE_VOTE.getValue()) {
            return isUserHappyMama(userId) ? R.string.event_post_invite_vote_happy_mama : R.string.event_post_invite_vote;
        }
        if (viewType == TYPE_NOTIFICATION.POST_INVITE_PHOTO.getValue()) {
            return isUserHappyMama(userId) ? R.string.event_post_invite_photo_happy_mama : R.string.event_post_invite_photo;
        }
        return 0;
    }


    private boolean isUserHappyMama(int userId) {
        // Compares against one fixed user id, so it is true for exactly one value.
        return userId == 436343149;
    }

    @Override
    public IPresenterAdapterNotifications getAdapterPresenter() {
        return presenterAdapter;
    }


    private class PresenterAdapter implements IPresenterAdapterNotifications {

        /**
         * Set by the list view through setCallback and read by CacheCallback, which checks it for
         * null because it may be unset or collected.
         */
        WeakReference<IPresenterAdapterNotificationsCallback> refCallback;

        @Override
        public void setCallback(IPresenterAdapterNotificationsCallback callback) {
            refCallback = new WeakReference<>(callback);
        }

        @Override
        public int getDataSize() {
            // Each per-position method below reads the notifications cache directly, so its
            // answers always match the cache's current contents and positions.
            return refCacheNotifications.get().getDataSize();
        }

        @Override
        public boolean isTypeTitle(int viewType) {
            // True for the three header row types, which carry only a section title and no
            // notification data.
            return TYPE_NOTIFICATION.TITLE_FRIEND_REQUEST.getValue() == viewType ||
                    TYPE_NOTIFICATION.TITLE_SECTION_NEW.getValue() == viewType ||
                    TYPE_NOTIFICATION.TITLE_SECTION_OLD.getValue() == viewType;
        }

        @Override
        public boolean isTypeFriendRequest(int viewType) {
            return TYPE_NOTIFICATION.FRIEND_REQUEST.getValue() == viewType;
        }

        @Override
        public boolean isTypeFriendRequestAccepted(int viewType) {
            return TYPE_NOTIFICATION.FRIEND_REQUEST_ACCEPTED.getValue() == viewType;
        }

        @Override
        public boolean isTypeFriendBirthday(int viewType) {
            return TYPE_NOTIFICATION.FRIEND_BIRTHDAY.getValue() == viewType;
        }

        @Override
        public boolean isTypeCalendar(int viewType) {
            return TYPE_NOTIFICATION.CALENDAR.getValue() == viewType;
        }


        @Override
        public int getItemViewType(int position) {
            return refCacheNotifications.get().getItemViewType(position);
        }

        @Override
        public String getTitle(int position) {
            // Returns a localized header for title rows and null for every other type. For
            // example, a position whose type is TITLE_SECTION_NEW yields the title_section_new
            // string from the resources cache.
            int type = refCacheNotifications.get().getItemViewType(position);

            if (type == TYPE_NOTIFICATION.TITLE_FRIEND_REQUEST.getValue()) {
                return refCacheResources.get().getString(R.string.title_friend_request);
            }
            if (type == TYPE_NOTIFICATION.TITLE_SECTION_NEW.getValue()) {
                return refCacheResources.get().getString(R.string.title_section_new);
            }
            if (type == TYPE_NOTIFICATION.TITLE_SECTION_OLD.getValue()) {
                return refCacheResources.get().getString(R.string.title_section_old);
            }
            return null;
        }

        @Override
        public String getAvatarUrl(int position) {
            return refCacheNotifications.get().getAvatarUrl(position);
        }

        @Override
        public Spanned getMessage(int position) {
            return refCacheNotifications.get().getMessage(position);
        }

        @Override
        public String getDate(int position) {
            // The raw cached date is formatted through DateHelper for every call. Nothing is
            // stored.
            return refDateHelper.get().getDateTime(refCacheNotifications.get().getDate(position));
        }

        @Override
        public String getLinkTitle(int position) {
            return refCacheNotifications.get().getLinkTitle(position);
        }

        @Override
        public void onClickItem(int position) {
            // The view type is read once and then drives tracking, the read mark and the
            // navigation target.
            final int viewType = refCacheNotifications.get().getItemViewType(position);

            // UNKNOWN items return before tracking and before being marked read, so tapping them
            // changes nothing.
            if (viewType == TYPE_NOTIFICATION.UNKNOWN.getValue()) return;

            // Tracking and the read mark happen before navigation and before the id checks below.
            // An item with missing ids is still tracked and marked read even though nothing opens.
            refLibTrackingCallback.get().trackEvent(getEvent(viewType, refCacheNotifications.get().getUserId(position)));

            markAsRead(position);

            // The type checks are separate ifs rather than else-ifs, but the three groups never
            // share a type, so at most one target opens.
            if (viewType == TYPE_NOTIFICATION.CALENDAR.getValue()) {
                refNavigator.get().openCalendar();
            }
            if (viewType == TYPE_NOTIFICATION.POST_INVITE_VOTE.getValue() ||
                    viewType == TYPE_NOTIFICATION.POST_INVITE_PHOTO.getValue() ||
                    viewType == TYPE_NOTIFICATION.POST_INVITE_TEXT.getValue() ||
                    viewType == TYPE_NOTIFICATION.POST_INVITE_APP.getValue() ||
                    viewType == TYPE_NOTIFICATION.COMMENT_POST.getValue() ||
                    viewType == TYPE_NOTIFICATION.COMMENT_POST_ANSWER_ADD.getValue()
                    ) {
                // The comment and parent-comment ids are passed through unchecked. Only the post
                // id and owner id must be non-zero before the post opens.
                final long idOfData = refCacheNotifications.get().getItemDataId(position);
                final long ownerId = refCacheNotifications.get().getItemDataOwnerId(position);
                final long commentReplyId = refCacheNotifications.get().getItemDataCommentId(position);
                final long commentLikeId = refCacheNotifications.get().getItemDataCommentParentId(position);

                // A zero post id or zero owner id means there is not enough data to open the post,
                // so the click ends here.
                if (idOfData == 0 || ownerId == 0) return;

                refNavigator.get().openPost(idOfData, ownerId, commentReplyId, commentLikeId);

            }
            if (viewType == TYPE_NOTIFICATION.RATING_PHOTO.getValue() ||
                    viewType == TYPE_NOTIFICATION.COMMENT_PHOTO_ANSWER_ADD.getValue() ||
                    viewType == TYPE_NOTIFICATION.COMMENT_PHOTO.getValue()
                    ) {
                // Photos need only the data id and the comment id, with no owner. A zero data id
                // stops navigation.
                final long idOfData = refCacheNotifications.get().getItemDataId(position);
                final long commentReplyId = refCacheNotifications.get().getItemDataCommentId(position);

                if (idOfData == 0) return;
                refNavigator.get().openPhoto(idOfData, commentReplyId);
            }
        }


        /**
         * Marks one unread item as read, both on the server and locally. Items the cache already
         * reports as read are skipped, so no request is sent twice for a tap on a read item.
         */
        private void markAsRead(int position) {
            if (refCacheNotifications.get().isReaded(position)) return;

            final String markId = refCacheNotifications.get().getItemId(position);
            // The id goes into the shared mark-as-read cache before the request is fired. This is
            // the same set-then-request order the friend-request handlers use with the
            // selected-item cache.
            refCacheNotificationMarkAsRead.get().setData(markId);
            refRepositoryNotificationMarkAsRead.get().request();
            refLibCallback.get().onNotificationMarkAsRead();
            // The local cache is updated right away, without waiting for the request's result, so
            // isItemReaded returns true for this position on the next call.
            refCacheNotifications.get().markAsRead(position);
        }

        @Override
        public void onClickFriendBirthday(int position) {
            // Tracking and the read mark happen before the user id check, so a birthday item with
            // user id 0 is still tracked and marked read but opens no chat.
            refLibTrackingCallback.get().trackEvent(R.string.event_birthday);
            markAsRead(position);
            int userId = refCacheNotifications.get().getUserId(position);
            if (userId == 0) return;

            refNavigator.get().openChat(userId);
        }

        @Override
        public void onClickFriendStartChat(int position) {
            // Marks the item read, then opens a chat only when the item has a non-zero user id. No
            // analytics event is sent here.
            markAsRead(position);
            int userId = refCacheNotifications.get().getUserId(position);

            if (userId == 0) return;

            refNavigator.get().openChat(userId);
        }

        @Override
        public void onClickAvatar(int position) {
            // Avatar taps neither track nor mark as read. They only open the profile when the user
            // id is non-zero.
            int userId = refCacheNotifications.get().getUserId(position);
            if (userId == 0) return;

            refNavigator.get().openProfile(userId);
        }

        @Override
        public boolean isItemReaded(int position) {
            return refCacheNotifications.get().isReaded(position);
        }

        @Override
        public int getTypeDrawable(int position) {
            // Picks the small type icon: a subject icon for the four post-invite types, a favorite
            // icon for photo ratings, and a chat bubble for the four comment types. Every other
            // type, including calendar, friend and title rows, returns 0.
            final int viewType = refCacheNotifications.get().getItemViewType(position);
            if (viewType == TYPE_NOTIFICATION.POST_INVITE_APP.getValue() ||
                    viewType == TYPE_NOTIFICATION.POST_INVITE_PHOTO.getValue() ||
                    viewType == TYPE_NOTIFICATION.POST_INVITE_TEXT.getValue() ||
                    viewType == TYPE_NOTIFICATION.POST_INVITE_VOTE.getValue()) {
                return R.drawable.ic_notification_subject_black_16dp;
            }
            if (viewType == TYPE_NOTIFICATION.RATING_PHOTO.getValue()) {
                return R.drawable.ic_notification_favorite_black_16dp;
            }
            if (viewType == TYPE_NOTIFICATION.COMMENT_PHOTO.getValue() ||
                    viewType == TYPE_NOTIFICATION.COMMENT_POST_ANSWER_ADD.getValue() ||
                    viewType == TYPE_NOTIFICATION.COMMENT_POST.getValue() ||
                    viewType == TYPE_NOTIFICATION.COMMENT_PHOTO_ANSWER_ADD.getValue()
                    ) {
                return R.drawable.ic_notification_chat_bubble_black_16dp;
            }
            return 0;
        }

        @Override
        public void onClickFriendRequestAccept(int position) {
            // The library callback is told a notification was read even though markAsRead is not
            // called. The item is removed from the list rather than flagged.
            refLibTrackingCallback.get().trackEventFriendRequest(R.string.event_friend_request_accept);
            refLibCallback.get().onNotificationMarkAsRead();
            // The user id is read at this position and stored before the item is removed from the
            // cache, and before the accept request is fired.
            refCacheSelectedItem.get().setSelectedUserId(
                    refCacheNotifications.get().getUserId(position)
            );

            refRepositoryFriendRequestAccept.get().request();
            // The friend-request row is removed locally right after the request is sent, without
            // waiting for its result.
            refCacheNotifications.get().removeNotificationFriendRequest(position);
        }

        @Override
        public void onClickFriendRequestDecline(int position) {
            // Mirrors accept with the decline event and the decline repository, and follows the
            // same order: track, notify, store the user id, request, then remove the row.
            refLibTrackingCallback.get().trackEventFriendRequest(R.string.event_friend_request_decline);
            refLibCallback.get().onNotificationMarkAsRead();

            refCacheSelectedItem.get().setSelectedUserId(
                    refCacheNotifications.get().getUserId(position)
            );

            refRepositoryFriendRequestDecline.get().request();
            refCacheNotifications.get().removeNotificationFriendRequest(position);
        }
    }


    private class CacheCallback implements ICacheNotificationsCallback {
        @Override
        public void onUpdate() {
            // Both checks are needed: the adapter callback may never have been set, or its
            // referent may have been collected. In either case the update is silently dropped.
            if (presenterAdapter.refCallback != null && presenterAdapter.refCallback.get() != null) {
                presenterAdapter.refCallback.get().onUpdate();
            }
        }
    }


    private class ListenerRepository implements IRepositoryCallback {

        @Override
        public void onSuccess() {
            // Success only hides the loader. The list itself refreshes through the cache callback,
            // not through this listener.
            if (refListener != null && refListener.get() != null) {
                refListener.get().hideLoader();
            }
        }

        @Override
        public void onResultError(String error) {
            if (refListener != null && refListener.get() != null) {
                // The error is shown before the loader is hidden. Both are skipped when no
                // listener is set or it has been collected.
                refListener.get().showError(error);
                refListener.get().hideLoader();
            }
        }

    }

}
