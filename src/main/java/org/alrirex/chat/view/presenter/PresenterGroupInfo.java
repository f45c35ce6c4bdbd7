/*
 * Presents the group info screen for editing a group. Edits such as a new photo are written into
 * the group-info edit cache, and saving asks the edit repository to persist them. The repository
 * reports back through RepositoryGroupChatEditCallback, which refreshes the view or shows and
 * hides a progress alert. A photo change runs in order: admin check, image selection via the
 * navigator, cache update and view refresh, then an immediate save. onCreate clears the edit cache
 * so each opening starts without earlier edits.
 */
package org.alrirex.chat.view.presenter;

import android.net.Uri;

import java.io.File;
import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.data.memorycache.ICacheGroupInfoEdit;
import org.alrirex.chat.controller.data.memorycache.ICacheHelperChatSelected;
import org.alrirex.chat.controller.data.repository.IRepositoryGroupChatEdit;
import org.alrirex.chat.controller.data.repository.callback.IRepositoryGroupChatEditCallback;
import org.alrirex.chat.view.Navigator;
import org.alrirex.chat.view.presenter.callback.IPresenterGroupInfoCallback;
import org.alrirex.imageselectdialog.IImageSelectCallback;

public class PresenterGroupInfo implements IPresenterGroupInfo {

    private final WeakReference<ICacheHelperChatSelected> refCacheHelperChatSelected;
    private final WeakReference<ICacheGroupInfoEdit> refCacheGroupInfoEdit;
    private final WeakReference<IRepositoryGroupChatEdit> refRepositoryGroupChatEdit;
    private final WeakReference<IPresenterChatInfo> refPresenterChatInfo;
    private final WeakReference<IPresenterGroupInfoAdapterItem> refPresenterGroupInfoAdapterItem;
    private final WeakReference<Navigator> refNavigator;
    /**
     * Stored so the presenter keeps its own reference to the callback given to the repository.
     */
    private final RepositoryGroupChatEditCallback callbackRepositpory;

    private WeakReference<IPresenterGroupInfoCallback> refCallback;

    private final IImageSelectCallback imageChooserCallback;

    public PresenterGroupInfo(
            ICacheHelperChatSelected refCacheHelperChatSelected,
            ICacheGroupInfoEdit refCacheGroupInfoEdit,
            IRepositoryGroupChatEdit refRepositoryGroupChatEdit,
            IPresenterChatInfo refPresenterChatInfo,
            IPresenterGroupInfoAdapterItem refPresenterGroupInfoAdapterItem,
            Navigator refNavigator) {

        this.refCacheHelperChatSelected = new WeakReference<>(refCacheHelperChatSelected);
        this.refCacheGroupInfoEdit = new WeakReference<>(refCacheGroupInfoEdit);
        this.refRepositoryGroupChatEdit = new WeakReference<>(refRepositoryGroupChatEdit);
        this.refPresenterChatInfo = new WeakReference<>(refPresenterChatInfo);
        this.refPresenterGroupInfoAdapterItem = new WeakReference<>(refPresenterGroupInfoAdapterItem);
        this.refNavigator = new WeakReference<>(refNavigator);

        // Registered once in the constructor; save results reach the view only through this
        // callback.
        this.refRepositoryGroupChatEdit.get().setCallback(callbackRepositpory = new RepositoryGroupChatEditCallback());

        imageChooserCallback = new ImageChooserCallback();

    }

    @Override
    public void setCallback(IPresenterGroupInfoCallback callback) {
        this.refCallback = new WeakReference<>(callback);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSaveChatSettings() {
        saveChanges();
    }

    private void saveChanges() {
        // Persists whatever is currently held in the edit cache.
        refRepositoryGroupChatEdit.get().requestSaveChanges();
    }

    @Override
    public void onBackPressed() {
        if (refCallback == null || refCallback.get() == null) {
            return;
        }

        refCallback.get().finish();
    }

    @Override
    public void onPhotoSelectClick() {
        // Only admins, as the adapter item presenter reports, can open the image selector. For
        // anyone else the click does nothing.
        if (refPresenterGroupInfoAdapterItem.get().isAdmin()) {
            refNavigator.get().openImageSelect(imageChooserCallback);
        }
    }

    private void onGroupPhotoSelected(String path) {
        // The cache is written first so the following updateView renders the new photo.
        refCacheGroupInfoEdit.get().setPhoto(path);
        if (refCallback != null && refCallback.get() != null) {
            refCallback.get().updateView();
        }
    }

    @Override
    public void finishChatView() {
        // With the view callback cleared, neither screen is finished. Otherwise this view finishes
        // first, then the chat info presenter.
        if (refCallback == null || refCallback.get() == null) {
            return;
        }
        refCallback.get().finish();
        refPresenterChatInfo.get().finish();
    }

    @Override
    public void onCreate() {
        // Discards edits left in the cache from an earlier opening.
        refCacheGroupInfoEdit.get().resetCache();
    }

    @Override
    public void showAlertSettings() {
        if (refCallback == null || refCallback.get() == null) {
            return;
        }

        refCallback.get().showAlertSettings();
    }

    @Override
    public void showOptions() {
        if (refCallback == null || refCallback.get() == null) {
            return;
        }

        refCallback.get().showOptions();
    }

    private void updateView() {
        if (refCallback == null || refCallback.get() == null) {
            return;
        }

        refCallback.get().updateView();

    }

    private class RepositoryGroupChatEditCallback implements IRepositoryGroupChatEditCallback {
        @Override
        public void onSuccess() {
            if (refCallback == null || refCallback.get() == null) {
                return;
            }

            // After a successful save the view redraws from the current data.
            refCallback.get().updateView();
        }

        @Override
        public void showAlert() {
            if (refCallback == null || refCallback.get() == null) {
                return;
            }

            refCallback.get().showAlert();
        }

        @Override
        public void hideAlert() {
            if (refCallback == null || refCallback.get() == null) {
                return;
            }

            refCallback.get().hideAlert();
        }
    }

    private class ImageChooserCallback implements IImageSelectCallback {
        @Override
        public void onSuccess(String[] result) {
            // An empty result neither changes the photo nor saves. Otherwise only the first path
            // is used.
            if (result == null || result.length == 0) {
                return;
            }
            setAvatar(result[0]);
            PresenterGroupInfo.this.saveChanges();
        }

        private void setAvatar(String path) {
            onGroupPhotoSelected(path);
        }

        @Override
        public void onSuccess(String result) {
            // Like the array variant, the single path is stored and then saved straight away.
            setAvatar(result);
            PresenterGroupInfo.this.saveChanges();
        }

        @Override
        public void onError() {

        }

        @Override
        public Uri getFileUri(File file) {
            // The navigator turns the file into the Uri that the image selector writes to.
            return refNavigator.get().requestFileUri(file);
        }

    }

}
