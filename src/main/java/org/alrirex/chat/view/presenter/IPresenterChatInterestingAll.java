/*
 * Presenter for a full list of interesting chats. onScrolled takes the first visible index, the
 * visible count and the total. Title, image URL and click handling are all looked up by position.
 */
package org.alrirex.chat.view.presenter;

import org.alrirex.chat.view.presenter.callback.IPresenterChatInterestingAllCallback;

public interface IPresenterChatInterestingAll {

    void setCallback(IPresenterChatInterestingAllCallback adapterCallback);

    void onCreate();

    int getItemsNum();

    void onScrolled(int firstVisibleItem, int visibleItemCount, int totalItemCount);

    void onClickItem(int position);

    String getItemImageUrl(int position);

    String getItemtitle(int position);
}
