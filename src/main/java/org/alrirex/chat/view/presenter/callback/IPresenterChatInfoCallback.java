/*
 * Declares void setters for a chat screen's title, subtitle, avatar, greeting image, greeting
 * visibility, writeable and loading flags, plus a user avatar click by id, an unread count for
 * other chats and finish.
 */
package org.alrirex.chat.view.presenter.callback;

import org.alrirex.appshareddata.model.ImageDensity;

public interface IPresenterChatInfoCallback {
    void setChatTitle(String title);
    void setChatSubTitle(String subTitle);
    void setAvatar(String avatar);
    void setImageGreeting(ImageDensity imageDensity);
    void setVisibilityGreetings(boolean isVisible);
    void setWriteable(boolean writeable);
    void setLoading(boolean isLoading);

    void onUserAvatarClicked(long userId);

    void setOtherChatsUnreadNum(int num);
    void finish();
}
