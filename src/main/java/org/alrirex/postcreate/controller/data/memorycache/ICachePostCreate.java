/*
 * Contract for the in-memory post draft: text, photo paths, a card background chosen by id or url,
 * the pinned, visibility, feed and card-type flags, and one change listener.
 */
package org.alrirex.postcreate.controller.data.memorycache;

import java.util.ArrayList;

import org.alrirex.postcreate.controller.data.memorycache.listener.ICachePostCreateListener;

public interface ICachePostCreate {

    void addPhoto(ArrayList<String> url);

    void setBody(String s);

    void setTitle(String s);

    void removePhoto(int position);

    String getPhotoUrl(int position);

    int getPhotosNum();

    void addPhoto(String url);

    void resetCache();

    /**
     * Two overloads let the background be set either by an id from the backgrounds list or
     * directly by url.
     */
    void setItemBackground(int id);

    void setItemBackground(String url);

    String getTextBody();

    String getTextTitle();

    String getCardBackgroundUrl();

    void setListener(ICachePostCreateListener listener);

    boolean isPhotosExist();

    int getCardBackgroundId();

    boolean isPostPinned();

    void setPostPinned(boolean isPinned);

    boolean isPostVisibleAll();

    void setPostVisibleAll(boolean visibleAll);

    boolean isTypeCard();

    void setTypeCard(boolean typeCard);

    boolean isPostFeedVisible();

    void setPostFeedVisible(boolean feedVisible);
}
