/*
 * Mutable holder for a post being written. It keeps the text fields, the card background choice, a
 * lazily created photo list and three visibility flags, which start as visible to all, shown in
 * the feed and not pinned.
 */
package org.alrirex.postcreate.model;

import java.util.ArrayList;

public class PostCreateModel {

    private boolean typeCard;

    private String body;
    private String title;

    private int cardBackgroundId;
    private String cardBackgroundUrl;

    /**
     * Stays null until the first addPhoto, so every reader checks for null before using it.
     */
    private ArrayList<String> photos;

    private boolean postVisibleAll = true;
    private boolean postFeedVisible = true;
    private boolean postPinned = false;

    public PostCreateModel() {

    }

    public void addPhoto(String photoUrl) {

        if (photos == null) {
            photos = new ArrayList<>();
        }

        photos.add(photoUrl);

    }

    /**
     * When no list exists yet, the passed list is adopted by reference, not copied, so later
     * changes the caller makes to it show up here; otherwise its items are appended.
     */
    public void addPhoto(ArrayList<String> newPhotos) {

        if (photos == null) {
            photos = newPhotos;
            return;
        }

        photos.addAll(newPhotos);

    }

    public int getPhotosNum() {
        // Example: a fresh model gives 0; after addPhoto("a") and then a two-item list, it gives
        // 3.
        return photos == null ? 0 : photos.size();
    }

    public String getPhotoUrl(int pos) {
        return photos == null || pos < 0 || pos >= photos.size() ? null : photos.get(pos);
    }

    public void removePhoto(int pos) {
        if (photos == null) return;
        // Callers must pass 0 <= pos < getPhotosNum(), or ArrayList.remove throws
        // IndexOutOfBoundsException; a null list makes this a no-op.
        photos.remove(pos);
    }

    public String getBody() {
        return body;
    }

    public int getCardBackgroundId() {
        return cardBackgroundId;
    }

    public String getCardBackgroundUrl() {
        return cardBackgroundUrl;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPostFeedVisible() {
        return postFeedVisible;
    }

    public boolean isPostPinned() {
        return postPinned;
    }

    public boolean isPostVisibleAll() {
        return postVisibleAll;
    }

    public boolean isTypeCard() {
        return typeCard;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCardBackgroundId(int cardBackgroundId) {
        this.cardBackgroundId = cardBackgroundId;
    }

    public void setCardBackgroundUrl(String cardBackgroundUrl) {
        this.cardBackgroundUrl = cardBackgroundUrl;
    }

    public void setPostFeedVisible(boolean postFeedVisible) {
        this.postFeedVisible = postFeedVisible;
    }

    public void setPostPinned(boolean postPinned) {
        this.postPinned = postPinned;
    }

    public void setPostVisibleAll(boolean postVisibleAll) {
        this.postVisibleAll = postVisibleAll;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeCard(boolean typeCard) {
        this.typeCard = typeCard;
    }

}
