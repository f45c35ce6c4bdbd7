/*
 * Holds a pending group edit: a chosen avatar URI and a new title. A null field means that part
 * has not been chosen, which isAvatarSelected and isTitleSelected test. resetCache clears both
 * fields.
 */
package org.alrirex.chat.controller.data.memorycache;

public class CacheGroupInfoEdit implements ICacheGroupInfoEdit {

    private boolean isEdit;
    private String avatarUrl;
    private String title;

    public CacheGroupInfoEdit() {
        resetCache();
    }

    @Override
    public String getAvatar() {
        return avatarUrl;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * An empty string still counts as selected; only null means nothing was chosen.
     */
    @Override
    public boolean isAvatarSelected() {
        return avatarUrl != null;
    }

    @Override
    public boolean isTitleSelected() {
        return title != null;
    }

    @Override
    public void resetCache() {
        avatarUrl = null;
        title = null;

        isEdit = false;
    }

    @Override
    public void setPhoto(String uri) {
        this.avatarUrl = uri;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

}
