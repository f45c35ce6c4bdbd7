/*
 * Manages sending one image into the chat. A tap opens the navigator's image picker, and the first
 * chosen file is handed to the image-send repository. The view's send button and sending indicator
 * follow the isSending flag, which the repository callback clears on both result and error. A
 * successful result is also added to the messages cache, while an error shows its text. onStart
 * re-applies the flag, so a view attached later reflects a send still in progress.
 */
package org.alrirex.chat.view.presenter;

import android.net.Uri;

import java.io.File;
import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.data.memorycache.ICacheMessages;
import org.alrirex.chat.controller.data.repository.IRepositoryImageSend;
import org.alrirex.chat.controller.data.repository.callback.IRepositoryImageSendCallback;
import org.alrirex.chat.model.MessageInfo;
import org.alrirex.chat.view.Navigator;
import org.alrirex.chat.view.presenter.callback.IPresenterImageSendCallback;
import org.alrirex.imageselectdialog.IImageSelectCallback;

public class PresenterImageSend implements IPresenterImageSend {
    private WeakReference<IPresenterImageSendCallback> refCallback;
    private WeakReference<IRepositoryImageSend> refRepositoryImageSend;
    private WeakReference<Navigator> refNavigator;
    private WeakReference<ICacheMessages> refCacheMessages;
    private RepositoryImageSendCallback repositoryCallback;
    private IImageSelectCallback imageChooserCallback;
    /**
     * True from the moment a file is handed to the repository until onResult or onError runs. It
     * lives in the presenter, so a view attached later through setCallback is brought up to date
     * in onStart.
     */
    private boolean isSending = false;


    public PresenterImageSend(IRepositoryImageSend repositoryImageSend,
                              Navigator navigator,
                              ICacheMessages cacheMessages) {
        refRepositoryImageSend = new WeakReference<>(repositoryImageSend);
        refNavigator = new WeakReference<>(navigator);
        refCacheMessages = new WeakReference<>(cacheMessages);
        IRepositoryImageSend repository = refRepositoryImageSend.get();
        repositoryCallback = new RepositoryImageSendCallback();
        repository.setCallback(repositoryCallback);

        imageChooserCallback = new ImageChooserCallback();
    }

    @Override
    public void setCallback(IPresenterImageSendCallback callback) {
        refCallback = new WeakReference<>(callback);
    }

    @Override
    public void onStart() {
        if (null != refCallback && null != refCallback.get()) {
            // Example: while a send is in progress, the button is disabled and the sending view is
            // shown.
            refCallback.get().setImageSendEnabled(!isSending);
            checkSending();
        }
    }

    @Override
    public void checkSending() {
        if (null != refCallback && null != refCallback.get()) {
            refCallback.get().setImageSendingView(isSending);
        }
    }

    @Override
    public void onClickImageSelect() {
        refNavigator.get().openImageSelect(imageChooserCallback);
    }

    private void onImageSelected(String fileUri) {
        refRepositoryImageSend.get().sendImage(fileUri);
        // The flag is set right after the hand-off, before the view is switched to its sending
        // state.
        isSending = true;
        showImageSending();
    }

    private void showImageSending() {
        if (null != refCallback && null != refCallback.get()) {
            refCallback.get().setImageSendEnabled(false);
            refCallback.get().setImageSendingView(true);
        }
    }


    private class RepositoryImageSendCallback implements IRepositoryImageSendCallback {

        @Override
        public void onResult(long id, MessageInfo messageInfo) {
            // The sent message is stored under its id in the messages cache before the view is
            // re-enabled.
            refCacheMessages.get().onNewMessage(id, messageInfo);
            isSending = false;
            if (null != refCallback && null != refCallback.get()) {
                refCallback.get().setImageSendEnabled(true);
                refCallback.get().setImageSendingView(false);
            }
        }

        @Override
        public void onError(String error) {
            // An error clears the flag just as a result does, so a new image can be chosen
            // straight away.
            isSending = false;
            if (null != refCallback && null != refCallback.get()) {
                refCallback.get().setImageSendEnabled(true);
                refCallback.get().setImageSendingView(false);
                refCallback.get().showMessageSendError(error);
            }
        }
    }

    private class ImageChooserCallback implements IImageSelectCallback {

        @Override
        public void onSuccess(String[] fileUris) {
            // Only the first file is sent. A null or empty array sends nothing and leaves the
            // sending state unchanged.
            if (null == fileUris) {
                return;
            }
            if (fileUris.length == 0) {
                return;
            }
            onImageSelected(fileUris[0]);
        }

        @Override
        public void onSuccess(String fileUri) {
            onImageSelected(fileUri);
        }

        /**
         * A picker error leaves isSending and the view as they were.
         */
        @Override
        public void onError() {

        }

        @Override
        public Uri getFileUri(File imageFile) {
            return refNavigator.get().requestFileUri(imageFile);
        }
    }
}
