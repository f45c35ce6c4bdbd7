/*
 * Presents the group-creation screen. The user filters a friend list, picks an avatar through the
 * navigator's image selector and submits a title. The interactor does the work and reports
 * success, validation errors and progress alerts back through CallbackInteractor, which forwards
 * them to the view. currentQuery is shared state, so the initial load, scroll paging and filter
 * changes all query with the latest filter text. Image results come back through
 * ImageChooserCallback, which hands the path to the interactor and shows it in the view.
 */
package org.alrirex.chat.view.presenter;

import android.net.Uri;

import java.io.File;
import java.lang.ref.WeakReference;

import org.alrirex.chat.R;
import org.alrirex.chat.controller.interactor.IInteractorGroupCreate;
import org.alrirex.chat.controller.interactor.callback.IInteractorGroupCreateCallback;
import org.alrirex.chat.view.Navigator;
import org.alrirex.chat.view.presenter.callback.IPresenterGroupCreateCallback;
import org.alrirex.imageselectdialog.IImageSelectCallback;

public class PresenterGroupCreate implements IPresenterGroupCreate {

    private final WeakReference<IInteractorGroupCreate> refInteractorGroupCreate;
    private final WeakReference<Navigator> refNavigator;
    private IInteractorGroupCreateCallback callbackInteractor;

    private IImageSelectCallback imageChooserCallback;

    private WeakReference<IPresenterGroupCreateCallback> refCallback;
    /**
     * Starts empty so the first load and scroll loads work before any filter is typed.
     */
    private String currentQuery = "";

    public PresenterGroupCreate(IInteractorGroupCreate interactor, Navigator navigator) {
        this.refInteractorGroupCreate = new WeakReference<>(interactor);
        this.refInteractorGroupCreate.get().setCallback(this.callbackInteractor = new CallbackInteractor());

        this.refNavigator = new WeakReference<>(navigator);

        imageChooserCallback = new ImageChooserCallback();
    }

    @Override
    public void setCallback(IPresenterGroupCreateCallback callback) {
        this.refCallback = new WeakReference<>(callback);
    }

    @Override
    public void onClickGroupCreate(String groupTitle) {
        refInteractorGroupCreate.get().createGroup(groupTitle);
    }

    @Override
    public void onStart() {

    }

    private void onGroupPhotoSelected(String path) {
        refInteractorGroupCreate.get().setGroupPhoto(path);
    }

    @Override
    public void onScrolled(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: first visible 20 plus 10 visible reaches 30 total, so more data loads with the
        // current filter. An empty list never triggers a load.
        if (firstVisibleItem + visibleItemCount >= totalItemCount) {
            //подгружаем новые данные
            if (totalItemCount > 0) {
                refInteractorGroupCreate.get().updateData(false, currentQuery);
            }
        }
    }

    @Override
    public void onCreate() {
        // The initial load passes true, while scroll and filter loads pass false.
        refInteractorGroupCreate.get().updateData(true, currentQuery);
    }

    @Override
    public void onClickAvatarSelect() {
        refNavigator.get().openImageSelect(imageChooserCallback);
    }

    @Override
    public void onFilterChanges(String newText) {
        // Stored before the request so later scroll loads keep using this filter.
        currentQuery = newText;
        refInteractorGroupCreate.get().updateData(false, currentQuery);
    }

    /**
     * The path goes to the interactor even when the view is gone, so the chosen photo still
     * reaches group creation. The preview updates only while the view callback is alive.
     */
    private void setAvatar(String path) {
        onGroupPhotoSelected(path);
        if (refCallback != null && refCallback.get() != null) {
            refCallback.get().setAvatar(path);
        }
    }

    private class CallbackInteractor implements IInteractorGroupCreateCallback {
        @Override
        public void onGroupCreated() {
            if (refCallback != null && refCallback.get() != null) {
                // The view is finished before the navigator opens the chat. If the view callback
                // was cleared, neither happens.
                refCallback.get().finish();
                refNavigator.get().openChat();
            }
        }

        @Override
        public void onErrorEmptyTitle() {
            if (refCallback != null && refCallback.get() != null) {
                refCallback.get().showError(R.string.error_group_create_empty_title);
            }

        }

        @Override
        public void onErrorEmptyUserList() {
            if (refCallback != null && refCallback.get() != null) {
                refCallback.get().showError(R.string.error_group_create_empty_user_list);
            }
        }

        @Override
        public void showAlertGroupCreate() {
            if (refCallback != null && refCallback.get() != null) {
                refCallback.get().showAlertGroupCreate();
            }
        }

        @Override
        public void hideAlertGroupCreate() {
            if (refCallback != null && refCallback.get() != null) {
                refCallback.get().hideAlertGroupCreate();
            }
        }
    }

    private class ImageChooserCallback implements IImageSelectCallback {
        @Override
        public void onSuccess(String[] result) {
            // Only the first path is used, and a null or empty array is ignored.
            if (result != null && result.length != 0) {
                setAvatar(result[0]);
            }

        }

        @Override
        public void onSuccess(String result) {
            setAvatar(result);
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
