package org.alrirex.chat.controller.data.repository.callback;

public interface IRepositoryChatListCallback {

    /**
     * isDataDifferent is passed straight through by InteractorChatList to its own onDataLoaded.
     */
    void onLoad(boolean isDataDifferent);
    void onError();

}
