package org.alrirex.chat.controller.interactor;

import org.alrirex.chat.controller.interactor.callback.IInteractorMessagesItemCallback;
import org.alrirex.chat.controller.interactor.callback.IInteractorMessagesItemImageCallback;

public interface IInteractorMessagesItem {

    void setCallback(IInteractorMessagesItemCallback interactorMessagesItemCallback);
    void setCallbackImages(IInteractorMessagesItemImageCallback interactorMessagesItemImageCallback);
    void updateData();
    /**
     * Loads image data for a range of message positions, from messageStart to messageEnd.
     */
    void updateDataImages(int messageStart, int messageEnd);
    /**
     * clickType is passed on unchanged along with the item position.
     */
    void onItemClick(int itemPos, int clickType);
    void setPosition(int position);
    long getMessageCreateAtDate(int position);
    String getMessageDate(int position);

}
