/*
 * Sits between a message list view and two collaborators: a message cache and a removal
 * repository. Questions about item types, counts and copy text are answered by reading the cache
 * on each call, and user actions go to either the cache or the removal repository. The constructor
 * registers two inner listeners. Cache events (data updated, rows added, user id returned) are
 * forwarded to the callback from setCallback. A successful removal is fed back into the cache
 * through onMessageDelete, which closes the loop from removeMessage to an updated list.
 */
package org.alrirex.chat.controller.interactor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.alrirex.chat.controller.data.memorycache.ICacheMessages;
import org.alrirex.chat.controller.data.memorycache.callback.ICacheMessagesCallback;
import org.alrirex.chat.controller.data.repository.IRepositoryMessageRemove;
import org.alrirex.chat.controller.data.repository.callback.IRepositoryMessageRemoveCallback;
import org.alrirex.chat.controller.interactor.callback.IInteractorMessagesAdapterCallback;
import org.alrirex.chat.model.MessageInfo;

public class InteractorMessagesAdapter implements IInteractorMessagesAdapter {

    private WeakReference<ICacheMessages> refCacheMessages;
    /**
     * Kept in a field so the listener stays reachable from this object, because the cache itself
     * is only weakly referenced.
     */
    private ICacheMessagesCallback cacheMessagesCallback;

    private WeakReference<IInteractorMessagesAdapterCallback> refCallback;
    private WeakReference<IRepositoryMessageRemove> refRepositoryMessageRemove;
    private IRepositoryMessageRemoveCallback repositoryMessageRemoveCallback;


    public InteractorMessagesAdapter(ICacheMessages cacheMessages, IRepositoryMessageRemove repositoryMessageRemove) {
        refCacheMessages = new WeakReference<>(cacheMessages);
        ICacheMessages cache = refCacheMessages.get();
        cacheMessagesCallback = new CacheMessagesCallback();
        cache.setCallback(cacheMessagesCallback);

        refRepositoryMessageRemove = new WeakReference<>(repositoryMessageRemove);
        IRepositoryMessageRemove repository = refRepositoryMessageRemove.get();
        repositoryMessageRemoveCallback = new RepositoryMessageDeleteCallback();
        repository.setCallback(repositoryMessageRemoveCallback);
    }

    @Override
    public boolean isMessageUser(int type) {
        return refCacheMessages.get().isMessageUser(type);
    }

    @Override
    public boolean isMessageOther(int type) {
        return refCacheMessages.get().isMessageOther(type);
    }

    @Override
    public boolean isMessageSystem(int type) {
        return refCacheMessages.get().isMessageSystem(type);
    }

    /**
     * Copy text is looked up by list position here and by message id in the overload below, and
     * both pass the string to the callback's copyMessage.
     */
    @Override
    public void copyMessage(int position) {
        String message = refCacheMessages.get().getMessageForCopy(position);
        refCallback.get().copyMessage(message);
    }

    @Override
    public void copyMessage(long id) {
        String message = refCacheMessages.get().getMessageForCopy(id);
        refCallback.get().copyMessage(message);
    }

    @Override
    public void removeMessage(long id) {
        refRepositoryMessageRemove.get().removeMessage(id);
    }

    /**
     * A long tap opens the dialog only for a real message that is either copyable or the user's
     * own. The two flags tell the dialog which actions to offer; for example, a user message that
     * cannot be copied produces (id, false, true).
     */
    @Override
    public void onMessageLongTap(int position) {
        long id = refCacheMessages.get().getMessageId(position);
        // Stops when the cache reports that this position maps to no message id.
        if(refCacheMessages.get().isNoValue(id))
            return;
        boolean isAbleToCopy = refCacheMessages .get().isAbleToCopy(id);
        boolean isUserMessage = refCacheMessages.get().isMessageUser(id);
        if(!isAbleToCopy && !isUserMessage)
            return;
        refCallback.get().showAlertDialogMessage(id, isAbleToCopy, isUserMessage);
    }

    @Override
    public int getItemType(int position) {
        ArrayList<MessageInfo> data = refCacheMessages.get().getData();
        if(data == null){
            return refCacheMessages.get().getTypeUnknown();
        } else if( position < 0|| position > data.size()-1 ){
            return refCacheMessages.get().getTypeUnknown();
        } else {
            return data.get(position).getItemType();
        }
    }

    @Override
    public int getMessagesNum() {
        ArrayList<MessageInfo> data = refCacheMessages.get().getData();
        if(data == null){
            return 0;
        } else {
            return data.size();
        }
    }

    @Override
    public void setCallback(IInteractorMessagesAdapterCallback callback) {
        this.refCallback = new WeakReference<>(callback);
    }

    @Override
    public void requestUserId(int position) {
        refCacheMessages.get().requestUserId(position);
    }

    private class CacheMessagesCallback implements ICacheMessagesCallback {

        @Override
        public void onDataUpdated() {
            refCallback.get().onUpdate();
        }

        @Override
        public void onUserIdReturn(long id) {
            refCallback.get().onUserIdReturn(id);
        }

        @Override
        public void onDataAdded(int positionStart, int count) {
            refCallback.get().onDataAdded(positionStart, count);
        }
    }

    private class RepositoryMessageDeleteCallback implements IRepositoryMessageRemoveCallback {
        @Override
        public void onSuccess(long messageId) {
            refCacheMessages.get().onMessageDelete(messageId);
        }
        @Override
        public void onError(String error) {
        }
    }
}
