/*
 * Serves one message row and its image attachments from the shared message cache. setPosition sets
 * the row index, and updateData uses it to push that MessageInfo to the item callback. The image
 * methods take an explicit position and attachment index and report to a separate image callback.
 * Every lookup goes through getMessage, which returns null for an unset or out-of-range position,
 * so the callers then do nothing.
 */
package org.alrirex.chat.controller.interactor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.alrirex.chat.controller.data.memorycache.ICacheMessages;
import org.alrirex.chat.controller.interactor.callback.IInteractorMessagesItemCallback;
import org.alrirex.chat.controller.interactor.callback.IInteractorMessagesItemImageCallback;
import org.alrirex.chat.model.MessageInfo;

public class InteractorMessagesItem implements IInteractorMessagesItem {

    private WeakReference<ICacheMessages> refCacheMessages;
    private WeakReference<IInteractorMessagesItemCallback> refCallback;
    private WeakReference<IInteractorMessagesItemImageCallback> refCallbackImage;
    private int position;

    public InteractorMessagesItem(ICacheMessages cacheMessages) {
        refCacheMessages = new WeakReference<>(cacheMessages);
        // -1 means no row has been bound yet, so updateData does nothing until setPosition is
        // called.
        position = -1;
    }

    @Override
    public void setCallback(IInteractorMessagesItemCallback callback) {
        refCallback = new WeakReference<>(callback);
    }

    @Override
    public void updateData() {
        MessageInfo infoMessage = getMessage(position);
        if(infoMessage==null)
            return;
        refCallback.get().setData(infoMessage);
    }

    /**
     * Reads the cache's current list on every call, so each lookup sees the latest data.
     */
    private MessageInfo getMessage(int position) {
        if(position == -1)
            return null;
        ArrayList<MessageInfo> data = refCacheMessages.get().getData();
        if(data == null){
            return null;
        } else if( position < 0|| position > data.size()-1 ){
            return null;
        } else {
            return data.get(position);
        }
    }

    @Override
    public void setCallbackImages(IInteractorMessagesItemImageCallback callback) {
        refCallbackImage = new WeakReference<>(callback);
    }

    @Override
    public void updateDataImages(int position, int index) {
        MessageInfo infoMessage = getMessage(position);
        if(infoMessage==null)
            return;
        if(infoMessage.getAttachments() != null){
            // The index must lie in 0..size-1. For example, with 3 attachments, index 3 is
            // ignored.
            if(index >= 0 && index < infoMessage.getAttachments().size()){
                refCallbackImage.get().setData(infoMessage.getAttachments().get(index));
            }
        }
    }

    @Override
    public void onItemClick(int position, int index) {
        MessageInfo infoMessage = getMessage(position);
        if(infoMessage==null)
            return;
        if(infoMessage.getAttachments() != null) {
            if (infoMessage.getAttachments().size() > index)
                refCallbackImage.get().onItemClicked(infoMessage.getAttachments().get(index));
        }
    }

    @Override
    public String getMessageDate(int position) {
        // The date text and creation timestamp come straight from the cache by position, without
        // going through getMessage's range checks.
        return refCacheMessages.get().getMessageDate(position);
    }

    @Override
    public long getMessageCreateAtDate(int position) {
        return refCacheMessages.get().getMessageCreateAtDate(position);
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }


}
