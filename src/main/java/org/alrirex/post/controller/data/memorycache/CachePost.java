/*
 * Keeps one post and its comment banner in memory and exposes the post's fields through getters
 * that return null, false or zero until setData has run. Besides the post, it stores the id of the
 * comment the user is answering and the user's reaction, and keeps the per-reaction counts in the
 * post's own map. Three notify methods send events to the registered listeners: setData sends
 * onUpdate, setAnswer and resetUserAnswer send onAnswerChange, and addReaction and removeReaction
 * send onUpdateReaction. setBookmarked changes the stored post but notifies no one.
 */
package org.alrirex.post.controller.data.memorycache;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import org.alrirex.model.Children;
import org.alrirex.post.controller.data.memorycache.listener.ICachePostListener;
import org.alrirex.post.model.LinkData;
import org.alrirex.post.model.ModelCommentBanner;
import org.alrirex.post.model.ModelPost;
import org.alrirex.post.model.ModelPostBannerTGB;

public class CachePost implements ICachePost {
    /**
     * These values are compared against ModelPost.getType(); getPostType returns zero, the
     * TYPE_POST_UNKNOWN value, both for that type and when no post is stored.
     */
    public static final int TYPE_POST_UNKNOWN = 0;
    public static final int TYPE_POST_TEXT = 1;
    public static final int TYPE_POST_COLORED = 2;

    private ModelPost data;
    /**
     * Zero means no comment is being answered, and resetUserAnswer sets it back to zero.
     */
    private long answerCommentId;
    private ModelCommentBanner banner;
    /**
     * Keyed by listener class name, so there is at most one listener per class, and a second
     * instance of the same class replaces the first. The listeners are held weakly, so a closed
     * screen's listener is not kept.
     */
    private WeakHashMap<String, WeakReference<ICachePostListener>> refListeners;

    public CachePost(String id) {

    }

    @Override
    public void setData(ModelPost data, ModelCommentBanner banner) {
        this.data = data;
        this.banner = banner;
        notifyListeners();
    }

    @Override
    public void addListener(ICachePostListener listener) {
        // The map is created lazily, so each notify method returns early while no listener has
        // been added.
        if (refListeners == null) {
            refListeners = new WeakHashMap<>();
        }
        refListeners.put(listener.getClass().getName(), new WeakReference<>(listener));
    }

    @Override
    public String getTitle() {
        return data == null ? null : data.getTitle();
    }

    @Override
    public boolean isPostColored() {
        return data != null && data.getType() == TYPE_POST_COLORED;
    }

    @Override
    public boolean isPostText() {
        return data != null && data.getType() == TYPE_POST_TEXT;
    }

    @Override
    public boolean isPostWeb() {
        return data != null && data.isWeb();
    }

    @Override
    public String getText() {
        return data == null ? null : data.getText();
    }

    @Override
    public boolean isPhotoExist() {
        return data != null && data.getPhotosNum() != 0;
    }

    @Override
    public String getUserAvatar() {
        return data == null ? null : data.getUserAvatar();
    }

    @Override
    public String getUserName() {
        return data == null ? null : data.getUserName();
    }

    @Override
    public String getUserCity() {
        return data == null ? null : data.getUserCity();
    }

    @Override
    public String getCommunityTitle() {
        return data == null ? null : data.getCommunityTitle();
    }

    @Override
    public boolean isPostFromCommunity() {
        return data != null && data.isCommunityExist();
    }

    @Override
    public int getCommunityUsersNum() {
        return data == null ? 0 : data.getCommunityUsersNum();
    }

    @Override
    public String getCommunityAvatar() {
        return data == null ? null : data.getCommunityAvatar();
    }

    @Override
    public ArrayList<Children> getUserChilds() {
        return data == null ? null : data.getUserChilds();
    }

    @Override
    public boolean isChildsExist() {
        return data != null && data.isChildsExist();
    }

    @Override
    public boolean isUserPregnant() {
        return data != null && data.isPregnant();
    }

    @Override
    public boolean isUserPlanning() {
        return data != null && data.isPlanning();
    }

    @Override
    public long getUserDatePregnancy() {
        return data == null ? 0 : data.getDatePregnancy();
    }

    @Override
    public long getCommunityId() {
        return data == null ? 0 : data.getCommunityId();
    }

    @Override
    public long getUserId() {
        return data == null ? 0 : data.getUserId();
    }

    @Override
    public boolean isBookmarked() {
        return data != null && data.isBookmarked();
    }

    @Override
    public void setBookmarked(boolean bookmarked) {
        if (data == null) {
            return;
        }
        data.setBookmarked(bookmarked);
    }

    @Override
    public long getDate() {
        return data == null ? 0 : data.getDate();
    }

    @Override
    public int getPostType() {
        return data == null ? 0 : data.getType();
    }

    @Override
    public long getPostId() {
        return data == null ? 0 : data.getId();
    }

    @Override
    public ArrayList<ModelPostBannerTGB> getTGB() {
        return data == null ? null : data.getTGB();
    }

    @Override
    public boolean isPostCanComment() {
        return data != null && data.isCanComment();
    }

    @Override
    public void resetUserAnswer() {
        // The reset goes through setAnswer, so listeners receive onAnswerChange for a reset too.
        setAnswer(0);
    }

    @Override
    public void setAnswer(long commentId) {
        answerCommentId = commentId;
        notifyListenersChangeAnswer();
    }

    @Override
    public String getPostUrl() {
        return data == null ? null : data.getUrl();
    }

    @Override
    public ArrayList<LinkData> getPostLinks() {
        return data == null ? null : data.getLinks();
    }

    @Override
    public Map<Integer, Integer> getReactions() {
        // With no post, an empty map lets callers iterate without a null check; a stored post can
        // still return null here, and addReaction handles that case.
        return data == null ? Collections.emptyMap() : data.getReactions();
    }

    @Override
    public Integer getSelectedReaction() {
        return data == null ? null : data.getSelectedReaction();
    }

    @Override
    public void addReaction(Integer reactionPosition) {
        if (data != null) {

            // The previous reaction is taken back first, so each user counts toward at most one
            // reaction. For example, counts {2:5, 3:1} with 3 selected become {2:6} with 2
            // selected after choosing 2, and the entry for 3 is removed because its count would
            // reach zero. Choosing the already selected reaction again cancels out: 2 drops to 5
            // and rises back to 6.
            if (data.getReactions() != null) {
                //Уберем старую реакцию
                lowerSelectedReaction();
                //Добавим новую
                Integer reactionCount = data.getReactions().get(reactionPosition);
                if (reactionCount != null) {
                    data.getReactions().put(reactionPosition, reactionCount + 1);
                } else {
                    data.getReactions().put(reactionPosition, 1);
                }
            } else {
                // With no reaction map there is nothing to take back, so a new map with the chosen
                // reaction at one is attached to the post.
                Map<Integer, Integer> reactions = new HashMap<>();
                reactions.put(reactionPosition, 1);
                data.setReactions(reactions);
            }

            data.setSelectedReaction(reactionPosition);

        }
        // Listeners are notified even when no post is stored, and then receive post id zero and
        // -1.
        notifyUpdateReaction();
    }

    @Override
    public void removeReaction() {
        // Lowers the selected reaction's count and clears the selection, so listeners then receive
        // -1.
        lowerSelectedReaction();
        notifyUpdateReaction();
    }

    private void lowerSelectedReaction() {
        // A selection exists only while a post is stored, so data is non-null inside this block. A
        // count above one is decremented, a count of one removes the key so no zero entries
        // remain, and a missing key leaves the counts unchanged, though the selection is still
        // cleared.
        if (getSelectedReaction() != null && getReactions() != null) {
            Integer reactionCount = getReactions().get(getSelectedReaction());
            if (reactionCount != null) {
                if (reactionCount > 1) {
                    getReactions().put(getSelectedReaction(), reactionCount - 1);
                } else {
                    getReactions().remove(getSelectedReaction());
                }
            }
            data.setSelectedReaction(null);
        }
    }

    private void notifyListenersChangeAnswer() {
        if (refListeners == null) {
            return;
        }
        // Listeners that have been garbage collected are skipped; the other two notify methods use
        // the same loop.
        for (String key : refListeners.keySet()) {
            ICachePostListener listener = refListeners.get(key).get();
            if (listener != null) {
                listener.onAnswerChange();
            }
        }
    }

    private void notifyUpdateReaction() {
        if (refListeners == null) {
            return;
        }
        for (String key : refListeners.keySet()) {
            ICachePostListener listener = refListeners.get(key).get();
            if (listener != null) {
                // A null selection is sent as -1.
                listener.onUpdateReaction(getPostId(), getSelectedReaction() == null ? -1 : getSelectedReaction());
            }
        }
    }

    private void notifyListeners() {
        if (refListeners == null) {
            return;
        }
        for (String key : refListeners.keySet()) {
            ICachePostListener listener = refListeners.get(key).get();
            if (listener != null) {
                listener.onUpdate();
            }
        }
    }

    @Override
    public long getAnswerCommentId() {
        return answerCommentId;
    }

    @Override
    public ModelCommentBanner getBannerPost() {
        return banner;
    }

    @Override
    public ModelPost getPost() {
        return data;
    }


}
