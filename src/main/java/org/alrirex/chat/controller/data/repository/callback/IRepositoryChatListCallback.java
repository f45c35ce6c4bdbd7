package org.alrirex.chat.controller.data.repository.callback;

public interface IRepositoryChatListCallback {

    /**
     * isDataExist is passed straight through by InteractorChatList to its own onDataLoaded.
     */
    void onLoad(boolean isDataExist);
    void onError();

}
