/*
 * Keeps an in-memory, page-by-page list of feed items with its paging cursor, search query, feed
 * mode, token and notification count. Readers reach an item either by its position in the list or
 * by its id. Each accessor fetches the item, tests its runtime subtype and returns null, 0 or
 * false when the item is missing or of another kind, so callers can ask about any position without
 * checking its type first. Pages come in through addData and are appended in order, and resetData
 * clears them for a fresh load. List, reaction and notification changes are pushed to listeners
 * held through weak references, one per listener class.
 */
package org.alrirex.livebroadcast.controller.data.memorycache;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import org.alrirex.livebroadcast.controller.data.memorycache.callback.ICacheFeedListener;
import org.alrirex.livebroadcast.model.feed.FeedItem;
import org.alrirex.livebroadcast.model.feed.FeedItemBanner;
import org.alrirex.livebroadcast.model.feed.FeedItemBannerTGB;
import org.alrirex.livebroadcast.model.feed.FeedItemCarousel;
import org.alrirex.livebroadcast.model.feed.FeedItemCarouselPost;
import org.alrirex.livebroadcast.model.feed.FeedItemPostBlockUser;
import org.alrirex.livebroadcast.model.feed.FeedItemPostSpecproject;
import org.alrirex.livebroadcast.model.feed.FeedItemType;
import org.alrirex.livebroadcast.model.feed.FeedModeEnum;
import org.alrirex.livebroadcast.model.feed.FeedPostCard;
import org.alrirex.livebroadcast.model.feed.FeedPostText;
import org.alrirex.model.Children;

public final class CacheFeed implements ICacheFeed {


    /**
     * Set to true once addData receives a null or empty page, meaning there is nothing further to
     * page in; only resetData sets it back to false.
     */
    private boolean allLoaded;
    /**
     * Null until the first non-empty page arrives and again after resetData, so every reader
     * checks for null before indexing.
     */
    private ArrayList<FeedItem> data;
    /**
     * Keyed by the listener's class name, so at most one listener per concrete class is kept; each
     * value is a weak reference.
     */
    private WeakHashMap<String, WeakReference<ICacheFeedListener>> listeners;
    /**
     * Cursor of the last non-empty page; an empty page leaves it unchanged.
     */
    private String pagingId;
    private String query;
    private FeedModeEnum state;
    private String token;
    /**
     * Changed only by setNotificationsNum; resetData leaves it as it is.
     */
    private int notificationsNum;

    @Override
    public FeedItem getItem(int position) {
        // A negative or out-of-range position, or a list not yet loaded, gives null rather than
        // throwing, and every position-based getter below relies on that.
        if (data == null || position < 0 || position >= data.size()) {
            return null;
        } else {
            return data.get(position);
        }
    }

    @Override
    public int getPhotosNum(long postId) {
        // No text post with this id gives 0, the same as a post with no photos.
        FeedPostText feedPostText = getPostTextById(postId);
        if (feedPostText == null) {
            return 0;
        } else {
            return feedPostText.getPhotosNum();
        }
    }

    @Override
    public FeedPostText getPostTextByPos(int position) {
        FeedItem item = getItem(position);
        // instanceof is false for null, so this one test covers both a missing item and an item of
        // another subtype.
        if (!(item instanceof FeedPostText)) {
            return null;
        }
        return (FeedPostText) item;
    }

    @Override
    public FeedItemPostSpecproject getPostSpecprojectByPos(int pos) {
        FeedItem item = getItem(pos);
        if (!(item instanceof FeedItemPostSpecproject)) {
            return null;
        }
        return (FeedItemPostSpecproject) item;
    }

    @Override
    public FeedItemPostBlockUser getPostBlockUserByPos(int pos) {
        FeedItem item = getItem(pos);
        if (!(item instanceof FeedItemPostBlockUser)) {
            return null;
        }
        return (FeedItemPostBlockUser) item;
    }

    /**
     * Id-based counterpart of getPostTextByPos, used by every getter that takes a postId.
     */
    private FeedPostText getPostTextById(long postId) {
        FeedItem item = getItemById(postId);
        if (!(item instanceof FeedPostText)) {
            return null;
        }
        return (FeedPostText) item;
    }

    @Override
    public String getPhotoUrl(long postId, int photoNum) {
        FeedPostText feedPostText = getPostTextById(postId);
        if (feedPostText == null) {
            return null;
        } else {
            return feedPostText.getPhotoUrl(photoNum);
        }
    }

    /**
     * Число комментариев, которые содержатся в отзыве
     */
    @Override
    public int getCommentsLastNum(long postId) {
        FeedPostText postText = getPostTextById(postId);
        if (postText == null) {
            return 0;
        }
        return postText.getCommentsLastNum();
    }

    /**
     * Имя автора комментария в отзыве
     *
     * @param commentPos Позиция комменатария в отзыве
     */
    @Override
    public String getCommentUsername(long postId, int commentPos) {
        FeedPostText postText = getPostTextById(postId);
        if (postText == null) {
            return null;
        }
        return postText.getCommentUsername(commentPos);
    }

    /**
     * Текст комментария отзыва
     *
     * @param commentPos Позиция комментария в отзыве
     */
    @Override
    public String getCommentBody(long postId, int commentPos) {
        FeedPostText postText = getPostTextById(postId);
        if (postText == null) {
            return null;
        }
        return postText.getCommentBody(commentPos);
    }

    /**
     * Аватар автора коментария в отзыве
     *
     * @param commentPos Позиция комментария в отзыве
     */
    @Override
    public String getCommentUserAvatar(long postId, int commentPos) {
        FeedPostText postText = getPostTextById(postId);
        if (postText == null) {
            return null;
        }
        return postText.getCommentUserAvatar(commentPos);
    }

    /**
     * Кол-во фоточек, прикрепленных к коменту
     *
     * @param postId    Id отзыва
     * @param commentId Id комментария в отзыве
     */
    @Override
    public int getCommentsPhotosNum(long postId, long commentId) {
        FeedPostText postText = getPostTextById(postId);
        if (postText == null) {
            return 0;
        }
        return postText.getCommentsPhotosNumById(commentId);
    }

    /**
     * Linear scan that returns the first item with a matching id, whatever its subtype; if that
     * first match is not a text post, getPostTextById returns null even when a later text post has
     * the same id.
     */
    private FeedItem getItemById(long postId) {
        if (data == null) {
            return null;
        }
        for (FeedItem feedItem : data) {
            if (feedItem.getId() == postId) {
                return feedItem;
            }
        }
        return null;
    }

    /**
     * Путь к фотке коммента
     *
     * @param postId    Id отзыва
     * @param commentId Id комментария в отзыве
     * @param photoNum  Позиция фотки в комментарии
     */
    @Override
    public String getCommentPhoto(long postId, long commentId, int photoNum) {
        FeedPostText postText = getPostTextById(postId);
        if (postText == null) {
            return null;
        }
        return postText.getCommentsPhotoById(commentId, photoNum);
    }

    @Override
    public synchronized void resetData() {
        allLoaded = false;
        data = null;
        pagingId = null;
        notifyListeners();
    }

    @Override
    public boolean isPostCommunityExist(int position) {
        FeedPostText item = getPostTextByPos(position);
        if (item == null) {
            return false;
        }
        return item.isCommunityExist();
    }

    @Override
    public String getPostCommunityTitle(int position) {
        FeedPostText item = getPostTextByPos(position);
        if (item == null) {
            return null;
        }
        return item.getCommunityTitle();
    }

    @Override
    public int getPostCommunityUsersNum(int position) {
        FeedPostText item = getPostTextByPos(position);
        if (item == null) {
            return 0;
        }
        return item.getCommunityUsersNum();
    }

    @Override
    public String getCommunityAvatar(int position) {
        FeedPostText item = getPostTextByPos(position);
        if (item == null) {
            return null;
        }
        return item.getCommunityAvatar();
    }

    @Override
    public long getPostId(int position) {
        FeedItem item = getItem(position);
        if (item == null) {
            // A missing position gives 0 as the id.
            return 0;
        }
        return item.getId();
    }

    @Override
    public long getPostAuthorId(int position) {
        FeedPostText item = getPostTextByPos(position);
        if (item == null) {
            return 0;
        }
        return item.getUserId();
    }

    @Override
    public int getCommentsNum(long postId) {
        FeedPostText item = getPostTextById(postId);
        if (item == null) {
            return 0;
        }
        return item.getCommentsNum();
    }

    @Override
    public long getCommentId(long postId, int num) {
        FeedPostText item = getPostTextById(postId);
        if (item == null) {
            return 0;
        }
        return item.getCommentId(num);
    }

    @Override
    public long getPostAuthorIdByPostId(long postId) {
        FeedPostText item = getPostTextById(postId);
        if (item == null) {
            return 0;
        }
        return item.getUserId();
    }

    @Override
    public long getCommunityId(int position) {
        FeedPostText item = getPostTextByPos(position);
        if (item == null) {
            return 0;
        }
        return item.getCommunityId();
    }

    @Override
    public boolean isPostBookmarked(long postId) {
        FeedPostText item = getPostTextById(postId);
        if (item == null) {
            return false;
        }
        return item.isBookmarked();
    }

    @Override
    public int getChildsNum(long postId) {
        FeedPostText item = getPostTextById(postId);
        if (item == null) {
            return 0;
        }
        return item.getAuthorChildsNum();
    }

    @Override
    public boolean isPregnant(long postId) {
        FeedPostText item = getPostTextById(postId);
        if (item == null) {
            return false;
        }
        return item.isAuthorPregnant();
    }

    @Override
    public boolean isPlanning(long postId) {
        FeedPostText item = getPostTextById(postId);
        if (item == null) {
            return false;
        }
        return item.isAuthorPlanning();
    }

    @Override
    public void changeBookmarked(int position) {
        FeedPostText item = getPostTextByPos(position);
        if (item == null) {
            return;
        }
        // Flips the flag on the cached post only; no listener is notified here.
        item.setBookmarked(!item.isBookmarked());
    }

    @Override
    public String getPostUrl(int position) {
        FeedPostText item = getPostTextByPos(position);
        if (item == null) {
            return null;
        }
        return item.getUrl();
    }

    @Override
    public boolean isTokenExist() {
        // A null token and an empty token both count as absent.
        return !TextUtils.isEmpty(token);
    }

    /**
     * Параметры баннера
     */
    @Override
    public HashMap<String, String> getPostBannerParams(int position) {
        FeedItem item = getItem(position);
        if (!(item instanceof FeedItemBanner)) {
            return null;
        }
        return ((FeedItemBanner) item).getParams();
    }

    /**
     * Id баннера
     */
    @Override
    public String getPostBannerId(int position) {
        FeedItem item = getItem(position);
        if (!(item instanceof FeedItemBanner)) {
            return null;
        }
        return ((FeedItemBanner) item).getBannerId();
    }

    /**
     * Получение адреса картинки для заднего фона поста
     */
    @Override
    public String getPostBackground(int position) {
        FeedItem item = getItem(position);
        if (!(item instanceof FeedPostCard)) {
            return null;
        }
        return ((FeedPostCard) item).getUrl();
    }

    /**
     * Получение цвета для текста, который размещен на картинке
     */
    @Override
    public String getPostCardTextColor(int position) {
        FeedItem item = getItem(position);
        if (!(item instanceof FeedPostCard)) {
            return null;
        }
        return ((FeedPostCard) item).getColor();
    }

    @Override
    public int getCarouselItemsNum(int position) {
        FeedItem item = getItem(position);
        if (!(item instanceof FeedItemCarousel)) {
            return 0;
        }
        return ((FeedItemCarousel) item).getItemsNum();
    }

    @Override
    public String getCarouselItemImage(int position, int itemNum) {
        FeedItem item = getItem(position);
        if (!(item instanceof FeedItemCarousel)) {
            return null;
        }
        return ((FeedItemCarousel) item).getImage(itemNum);
    }

    @Override
    public String getCarouselItemTitle(int position, int itemNum) {
        FeedItem item = getItem(position);
        if (!(item instanceof FeedItemCarousel)) {
            return null;
        }
        return ((FeedItemCarousel) item).getTitle(itemNum);
    }

    @Override
    public String getCarouselTitle(int position) {
        FeedItem item = getItem(position);
        if (!(item instanceof FeedItemCarousel)) {
            return null;
        }
        return ((FeedItemCarousel) item).getFeedTitle();
    }

    @Override
    public String getCarouselItemId(int position, int itemNum) {
        FeedItem item = getItem(position);
        if (!(item instanceof FeedItemCarousel)) {
            return null;
        }
        return ((FeedItemCarousel) item).getItemId(itemNum);
    }

    @Override
    public void setListener(ICacheFeedListener listener) {
        if (listeners == null) {
            listeners = new WeakHashMap<>();
        }
        // Registering another instance of the same class replaces the earlier one under the same
        // class-name key; a null listener fails at getClass.
        listeners.put(listener.getClass().getName(), new WeakReference<>(listener));
    }

    /**
     * Позиция, где будет плашка "создать пост"
     */
    @Override
    public int getPositionPostCreate() {
        if (data == null) {
            return 0;
        }

        // Gives the index of the first POST_CREATE item; when there is none the result is 0, the
        // same as when that item is first, so callers cannot tell the two apart.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getType() == FeedItemType.POST_CREATE.getValue()) {
                return i;
            }
        }

        return 0;
    }

    @Override
    public String getBannerTGBUrl(int position) {
        FeedItem item = getItem(position);
        // Both the numeric type code and the Java class must match; an item that passes only one
        // of the two tests yields null.
        if (item != null && item.getType() == FeedItemType.POST_BANNER_TGB.getValue() && item instanceof FeedItemBannerTGB) {
            return ((FeedItemBannerTGB) item).getUrl();
        }
        return null;
    }

    @Override
    public List<String> getBannerTGBShowPic(int position) {
        FeedItem item = getItem(position);
        if (item != null && item.getType() == FeedItemType.POST_BANNER_TGB.getValue() && item instanceof FeedItemBannerTGB) {
            return ((FeedItemBannerTGB) item).getShowPic();
        }
        return null;
    }

    /**
     * Получение адреса картинки баннера TGB
     */
    @Override
    public String getBannerTGBImage(int position) {
        FeedItem item = getItem(position);
        if (item != null && item.getType() == FeedItemType.POST_BANNER_TGB.getValue() && item instanceof FeedItemBannerTGB) {
            // Only the first image is used; a null or empty list yields null, which
            // isBannerTGBImageExist turns into false.
            List<String> images = ((FeedItemBannerTGB) item).getImage();
            if (images != null && !images.isEmpty()) {
                return images.get(0);
            }
        }
        return null;
    }

    @Override
    public boolean isBannerTGBImageExist(int position) {
        return getBannerTGBImage(position) != null;
    }

    /**
     * Получение заголовка баннера TGB
     */
    @Override
    public String getBannerTGBTitle(int position) {
        FeedItem item = getItem(position);
        if (item != null && item.getType() == FeedItemType.POST_BANNER_TGB.getValue() && item instanceof FeedItemBannerTGB) {
            return ((FeedItemBannerTGB) item).getTitle();
        }
        return null;
    }

    @Override
    public int getCarouselPostItemsNum(int position) {
        FeedItem item = getItem(position);
        // Same double check as the TGB banner getters: type code and class must both match before
        // the count is read, otherwise 0.
        if (item == null || item.getType() != FeedItemType.POST_CAROUSEL_POST.getValue() || !(item instanceof FeedItemCarouselPost)) {
            return 0;
        }
        return ((FeedItemCarouselPost) item).getItemsNum();
    }

    @Override
    public FeedItemCarouselPost getCarouselPost(int position) {
        FeedItem item = getItem(position);
        if (item == null || item.getType() != FeedItemType.POST_CAROUSEL_POST.getValue() || !(item instanceof FeedItemCarouselPost)) {
            return null;
        }
        return ((FeedItemCarouselPost) item);
    }

    @Override
    public String getCarouselItemUrl(int position, int itemNum) {
        FeedItem item = getItem(position);
        if (!(item instanceof FeedItemCarousel)) {
            return null;
        }
        return ((FeedItemCarousel) item).getUrl(itemNum);
    }

    /**
     * Нужно ли прятать часть текста поста для того, чтоб добавить кнопку "Читать полностью"
     */
    @Override
    public boolean isPostReadMore(int position) {
        FeedPostText item = getPostTextByPos(position);
        if (item == null) {
            return false;
        }
        return item.isReadMore();
    }

    @Override
    public long getPregnancyBirth(long id) {
        FeedPostText postText = getPostTextById(id);
        if (postText == null) {
            // No text post with this id gives 0L.
            return 0L;
        }
        return postText.getPregnancyBirth();
    }

    @Override
    public ArrayList<Children> getChilds(long id) {
        FeedPostText postText = getPostTextById(id);
        if (postText == null) {
            return null;
        }
        return postText.getChilds();
    }

    @Override
    public boolean isPostFromWeb(int position) {
        FeedPostText postText = getPostTextByPos(position);
        if (postText == null) {
            return false;
        }
        return postText.isWeb();
    }

    @Override
    public void setNotificationsNum(int num) {
        notificationsNum = num;
        // Uses the separate notifications callback, so listeners are not told to reload the feed
        // data.
        notifyListenersNotifications();
    }

    @Override
    public int getItemsNum() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Map<Integer, Integer> getReactions(int position) {
        FeedPostText feedPostText = getPostTextByPos(position);
        // Non-text positions get Collections.emptyMap, which is immutable, so callers must not
        // write into the result.
        return feedPostText == null ? Collections.emptyMap() : feedPostText.getReactions();
    }

    @Override
    public Integer getSelectedReaction(int position) {
        FeedPostText feedPostText = getPostTextByPos(position);
        return feedPostText == null ? null : feedPostText.getSelectedReaction();
    }

    /**
     * Takes one off the count of the user's previous reaction, then adds one to the chosen
     * reaction. Example: counts {1:3, 2:5} with 1 selected; adding 2 gives {1:2, 2:6} with 2 selected.
     * Listeners are not notified here; updateReaction does that.
     */
    @Override
    public void addReaction(int position, Integer selectedId) {
        FeedPostText feedPostText = getPostTextByPos(position);
        if (feedPostText != null) {
            // With no count map yet, a fresh map holding one vote for the chosen reaction is made;
            // removeReaction would leave the counts alone without a map anyway.
            if (feedPostText.getReactions() != null) {
                // удалим прошлую реакцию пользователя
                removeReaction(position);

                // Once the previous vote is taken off, an absent key means nobody else holds this
                // reaction, so its count starts at 1.
                Integer newHashVal = feedPostText.getReactions().get(selectedId);
                if (newHashVal != null) {
                    feedPostText.getReactions().put(selectedId, newHashVal + 1);
                } else {
                    feedPostText.getReactions().put(selectedId, 1);
                }
            } else {
                Map<Integer, Integer> reactions = new HashMap<>();
                reactions.put(selectedId, 1);
                feedPostText.setReactions(reactions);
            }

            // The selection is set last, so the removeReaction call above still saw the old
            // choice.
            feedPostText.setSelectedReaction(selectedId);
        }
    }

    /**
     * Returns the reaction selected before the call, or null at a non-text position. A count above
     * 1 drops by one and a count of 1 removes the key, so the map never holds zeros: {1:1, 2:5}
     * with 1 selected becomes {2:5} with nothing selected. Listeners are not notified here.
     */
    @Override
    public Integer removeReaction(int position) {
        FeedPostText feedPostText = getPostTextByPos(position);
        if (feedPostText != null) {
            Integer prevReaction = feedPostText.getSelectedReaction();
            // If the post has a selection but no count map, nothing changes and the selection
            // stays, though it is still returned.
            if (feedPostText.getSelectedReaction() != null && feedPostText.getReactions() != null) {
                // удалим прошлую реакцию пользователя
                Integer currReactionHashVal = feedPostText.getReactions().get(feedPostText.getSelectedReaction());
                if (currReactionHashVal != null) {
                    if (currReactionHashVal > 1) {
                        feedPostText.getReactions().put(feedPostText.getSelectedReaction(), currReactionHashVal - 1);
                    } else {
                        feedPostText.getReactions().remove(feedPostText.getSelectedReaction());
                    }
                }
                feedPostText.setSelectedReaction(null);
            }
            return prevReaction;
        }
        return null;
    }

    /**
     * Отрицательный reactionId снимает реакцию пользователя с поста
     */
    @Override
    public void updateReaction(long postId, int reactionId) {
        // A negative postId stops the method before the lookup, and no listener is notified.
        if (data == null || postId < 0) {
            return;
        }
        Optional<FeedItem> postInCache = data.stream()
                .filter(x -> x.getId() == postId)
                .findFirst();

        FeedItem foundElement = postInCache.orElse(null);
        // addReaction and removeReaction work by position, so the matched item is turned back into
        // an index; when nothing matched, foundElement is null and indexOf gives -1, so the counts
        // are left unchanged.
        int position = data.indexOf(foundElement);
        if (position >= 0) {
            if (reactionId < 0) {
                removeReaction(position);
            } else {
                addReaction(position, reactionId);
            }
        }
        // Listeners are notified even when the post was not in the cache.
        notifyListeners();
    }

    /**
     * A null or empty page only marks the feed fully loaded: data and pagingId stay as they were
     * and no listener is told. A non-empty page is appended after the existing items, its cursor
     * replaces pagingId and listeners are notified; for example, 20 cached items plus a page of 10
     * gives 30.
     */
    @Override
    public synchronized void addData(ArrayList<FeedItem> arrayList, String paginateId) {
        if (arrayList == null || arrayList.isEmpty()) {
            allLoaded = true;
        } else {
            if (data == null) {
                data = new ArrayList<>();
            }
            data.addAll(arrayList);
            pagingId = paginateId;
            notifyListeners();
        }
    }

    /**
     * Calls onUpdateData on each registered listener that is still reachable and skips those
     * already collected. It runs on the caller's thread, inside the lock when called from addData
     * or resetData.
     */
    private void notifyListeners() {
        if (listeners == null) {
            return;
        }
        for (String key : listeners.keySet()) {
            ICacheFeedListener listener = listeners.get(key).get();
            if (listener != null) {
                listener.onUpdateData();
            }
        }
    }

    /**
     * Same walk as notifyListeners, but calls onUpdateNotifications.
     */
    private void notifyListenersNotifications() {
        if (listeners == null) {
            return;
        }
        for (String key : listeners.keySet()) {
            ICacheFeedListener listener = listeners.get(key).get();
            if (listener != null) {
                listener.onUpdateNotifications();
            }
        }
    }

    @Override
    public int getNotificationsNum() {
        return notificationsNum;
    }

    @Override
    public String getPaginateId() {
        return pagingId;
    }

    @Override
    public String getQuery() {
        return query;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public boolean isLoaded() {
        return allLoaded;
    }

    @Override
    public boolean isState(FeedModeEnum feedMode) {
        // A state that was never set is null and matches only a null argument.
        return feedMode == state;
    }

    @Override
    public void resetQuery() {
        query = null;
    }

    @Override
    public void set(String token) {
        this.token = token;
    }

    @Override
    public void setQuery(String query) {
        this.query = query;
    }

    @Override
    public void setState(FeedModeEnum state) {
        this.state = state;
    }

}
