package org.alrirex.chat.controller.data.memorycache;

/**
 * Title and photo edited on the group info screen, not yet saved.
 */
public interface ICacheGroupInfoEdit {

    String getAvatar();

    String getTitle();

    boolean isAvatarSelected();

    boolean isTitleSelected();

    void resetCache();

    void setPhoto(String uri);

    void setTitle(String title);
}
