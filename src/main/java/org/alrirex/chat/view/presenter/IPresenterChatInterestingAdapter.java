/*
 * Position-indexed data source for an interesting-chats list. It gives the count and, per item,
 * the type, title, image URL and member count, plus handlers for item clicks and the more button.
 */
package org.alrirex.chat.view.presenter;

import org.alrirex.chat.view.presenter.callback.IPresenterChatInterestingAdapterCallback;

public interface IPresenterChatInterestingAdapter {

    void setCallback(IPresenterChatInterestingAdapterCallback adapterCallback);

    int getItemsNum();

    int getItemType(int position);

    int getItemMembersCount(int position);

    void onClickItem(int position);

    void onClickButtonMore();

    String getItemImageUrl(int position);

    String getItemTitle(int position);
}
