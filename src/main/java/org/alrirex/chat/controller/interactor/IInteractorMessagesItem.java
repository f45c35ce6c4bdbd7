package org.alrirex.chat.controller.interactor;

import org.alrirex.chat.controller.interactor.callback.IInteractorMessagesItemCallback;
import org.alrirex.chat.controller.interactor.callback.IInteractorMessagesItemImageCallback;

public interface IInteractorMessagesItem {

    void setCallback(IInteractorMessagesItemCallback interactorMessagesItemCallback);
    void setCallbackImages(IInteractorMessagesItemImageCallback interactorMessagesItemImageCallback);
    void updateData();
    /**
     * Loads the image at index among the attachments of the message at position.
     */
    void updateDataImages(int position, int index);
    /**
     * Reports a click on the image at index among the attachments of the message at position.
     */
    void onItemClick(int position, int index);
    void setPosition(int position);
    long getMessageCreateAtDate(int position);
    String getMessageDate(int position);

}
