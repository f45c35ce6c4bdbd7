/*
 * Presenter contract for the chat-categories screen: lifecycle hooks, tab-selection events, and a
 * request for the chat-type switch dialog.
 */
package org.alrirex.chat.view.presenter;

public interface IPresenterChatCategories{

    void setCallback(IPresenterChatCategoriesCallback presenterCallback);

    void onResume();

    void onCreateView();

    void onSelectedChatsUser();

    void onSelectedChatsInteresting();

    void showCategoryChatsInteresting();

    void showChatsSwitchTypeDialog();
}
