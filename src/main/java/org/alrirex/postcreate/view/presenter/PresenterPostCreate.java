/*
 * Presenter for a screen that creates a new post or edits an existing one, as plain text with
 * photos or as a "card" with a background. The draft's photos, title, body, card flag and
 * background live in an injected cache. Changes to the cache come back through listener callbacks
 * that refresh the view. The view is held through a weak reference, so setListener must run before
 * onViewCreate, which otherwise does nothing. Submits and post loads go to repositories, whose
 * success and error callbacks finish the screen or restore the form. Most user actions also notify
 * the host library listener.
 */
package org.alrirex.postcreate.view.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;

import org.alrirex.postcreate.ILibPostCreateListener;
import org.alrirex.postcreate.LibPostCreate;
import org.alrirex.postcreate.R;
import org.alrirex.postcreate.controller.data.memorycache.ICachePostCreate;
import org.alrirex.postcreate.controller.data.memorycache.ICachePostCreateBackgrounds;
import org.alrirex.postcreate.controller.data.memorycache.listener.ICachePostCreateBackgroundsListener;
import org.alrirex.postcreate.controller.data.memorycache.listener.ICachePostCreateListener;
import org.alrirex.postcreate.controller.data.repository.IRepositoryBackgrounds;
import org.alrirex.postcreate.controller.data.repository.IRepositoryPost;
import org.alrirex.postcreate.controller.data.repository.IRepositoryPostCreate;
import org.alrirex.postcreate.controller.data.repository.IRepositoryPostEdit;
import org.alrirex.postcreate.controller.data.repository.listener.IRepositoryPostCreateListener;
import org.alrirex.postcreate.controller.data.repository.listener.IRepositoryPostEditListener;
import org.alrirex.postcreate.controller.data.repository.listener.IRepositoryPostListener;
import org.alrirex.postcreate.view.INavigatorPostCreate;
import org.alrirex.postcreate.view.presenter.listener.IPresenterPostCreateListener;
import org.alrirex.postcreate.view.ui.adapter.listener.AdapterBackgroundsProvider;
import org.alrirex.postcreate.view.utils.IHelperPopup;
import org.alrirex.postcreate.view.utils.IListenerPhotoSelect;

public class PresenterPostCreate implements IPresenterPostCreate {

    /**
     * Card length limits. They are checked live while typing, which turns on the error color, and
     * again on submit, which rejects the post: a 129-character body or a 33-character title in
     * card mode fails.
     */
    private static final int MAX_CARD_BODY = 128;
    private static final int MAX_CARD_TITLE = 32;

    /**
     * Post type value that ListenerPost.onSuccess treats as a card; any other type loads as a text
     * post.
     */
    public static final int TYPE_CARD = 2;

    /**
     * Photo cap. It is checked before opening the picker, and it also sets how many more the
     * picker may return.
     */
    private static final int MAX_IMAGES = 10;

    @Inject
    IHelperPopup helperPopup;

    @Inject
    INavigatorPostCreate navigator;

    @Inject
    ICachePostCreateBackgrounds cachePostCreateBackgrounds;

    @Inject
    ICachePostCreate cachePostCreate;

    @Inject
    IRepositoryPostCreate repositoryPostCreate;

    @Inject
    IRepositoryPostEdit repositoryPostEdit;

    @Inject
    IRepositoryBackgrounds repositoryBackgrounds;

    @Inject
    IRepositoryPost repositoryPost;

    @Inject
    WeakReference<ILibPostCreateListener> refLibListener;

    private final AdapterPhotoListener adapterPhotoListener;
    private final AdapterBackgroundsListener adapterBackgroundsListener;
    private final ListenerPhotoSelect listenerPhotoSelect;
    private final ListenerCachePostCreate listenerCachePostCreate;
    private final ListenerCachePostBackgrounds listenerCachePostBackgrounds;
    private final RepositoryPostCreateListener repostioryPostCreateListener;
    private final ListenerPost listenerPost;
    private final ListenerPostEdit listenerPostEdit;

    /**
     * Null until setListener is called; most callers check both the reference and its target
     * before use.
     */
    private WeakReference<IPresenterPostCreateListener> refListener;

    public PresenterPostCreate() {
        // Injection must run before anything else here, because the lines below call methods on
        // the injected cache and repository fields.
        LibPostCreate.getPostComponent().inject(this);

        // Each callback object is created once and registered with its cache or repository, so the
        // results of later requests arrive in the inner classes below.
        this.adapterPhotoListener = new AdapterPhotoListener();
        this.adapterBackgroundsListener = new AdapterBackgroundsListener();
        this.listenerPhotoSelect = new ListenerPhotoSelect();
        this.listenerCachePostCreate = new ListenerCachePostCreate();

        this.cachePostCreate.setListener(listenerCachePostCreate);

        this.listenerCachePostBackgrounds = new ListenerCachePostBackgrounds();

        this.cachePostCreateBackgrounds.setListener(listenerCachePostBackgrounds);

        this.repostioryPostCreateListener = new RepositoryPostCreateListener();
        this.repositoryPostCreate.setListener(repostioryPostCreateListener);

        this.listenerPost = new ListenerPost();
        this.repositoryPost.setListener(listenerPost);

        this.listenerPostEdit = new ListenerPostEdit();
        this.repositoryPostEdit.setListener(listenerPostEdit);
    }

    @Override
    public void onViewCreate(boolean isEdit, long postId, long userId, String selectedPhotoUrl, ArrayList<String> selectedPhotoUrls) {
        // Without a live view nothing is initialised, not even the photos passed in.
        if(refListener != null && refListener.get() != null) {
            refListener.get().initAdapters(adapterPhotoListener, adapterBackgroundsListener);
            // Photos handed in by the caller are added to the draft: the list first, then the
            // single URL.
            cachePostCreate.addPhoto(selectedPhotoUrls);
            cachePostCreate.addPhoto(selectedPhotoUrl);
            // Edit mode shows a loading state until ListenerPost fills in the loaded title, text
            // and card type; create mode starts straight in the text form.
            if(isEdit) {
                refListener.get().setStateLoading();
                repositoryPost.request(postId, userId);
            } else {
                refListener.get().setStateText();
            }
            refListener.get().setTitle(isEdit ? R.string.post_create_title_edit : R.string.post_create_title);
            // The hint and the settings entry are only offered when creating, not when editing.
            refListener.get().setHintVisible(!isEdit);
            refListener.get().setSettingsVisible(!isEdit);
            refListener.get().setPrivacyPolicyVisible(refLibListener.get().needShowPrivacyPolicy());

            notifyPostCreateOpen();
        }
    }

    @Override
    public void onDestroy() {
        // Clears the cached draft when the view is destroyed, so its photos and text don't carry
        // into a later screen.
        cachePostCreate.resetCache();
    }

    private void initView() {
        refListener.get().setStateText();
        cachePostCreate.setTypeCard(false);
        cachePostCreate.setItemBackground(null);
        refListener.get().setText("", "");
    }

    private void notifyPostCreateOpen() {
        if(refLibListener != null && refLibListener.get() != null) {
            refLibListener.get().notifyPostCreateOpen();
        }
    }

    @Override
    public void onClickOptions() {
        notifyPostSettingsClick();
        navigator.navigatePostCreateOptions();
    }

    private void notifyPostSettingsClick() {
        if(refLibListener != null && refLibListener.get() != null) {
            refLibListener.get().notifyPostSettingsClick();
        }
    }

    @Override
    public void onClickCheck() {
        notifyPostCreateClick();
        // Because && binds tighter than ||, this rejects the post in three cases: no photos and
        // empty text, or a card whose cached title is over 32 characters, or a card whose cached
        // body is over 128. Example: a card with a 40-character title fails even if the body is
        // fine.
        if(!cachePostCreate.isPhotosExist() && TextUtils.isEmpty(requestText())
                || cachePostCreate.isTypeCard() && getSize(cachePostCreate.getTextTitle()) > MAX_CARD_TITLE
                || cachePostCreate.isTypeCard() && getSize(cachePostCreate.getTextBody()) > MAX_CARD_BODY) {
            helperPopup.showMessage(R.string.error_post_create);
            return;
        }

        // Checked separately so an empty title gets its own message, even for a post with photos.
        if(TextUtils.isEmpty(requestTitle())) {
            helperPopup.showMessage(R.string.error_post_create_title_empty);
            return;
        }

        // The loading state stays until a repository callback either finishes the view or restores
        // the card or text form.
        refListener.get().setStateLoading();
        // Title and text are read from the view, not the cache; the edit request also carries the
        // post and user ids, while create carries the anons id.
        if(requestIsEdit()) {
            repositoryPostEdit.request(requestPostId(), requestUserId(), requestTitle(), requestText(), requestCommunityId());
        } else {
            repositoryPostCreate.request(requestTitle(), requestText(), requestCommunityId(), requestAnonsId());
        }
    }

    private void notifyPostCreateClick() {
        if(refLibListener != null && refLibListener.get() != null) {
            refLibListener.get().notifyPostCreateClick();
        }
    }

    /**
     * Null counts as length 0, so an unset title or body never exceeds a limit.
     */
    private int getSize(String text) {
        return text == null ? 0 : text.length();
    }

    /**
     * The request* helpers read the current values from the view and fall back to 0, false or null
     * when the view is gone.
     */
    private long requestPostId() {
        if(refListener != null && refListener.get() != null) {
            return refListener.get().getPostId();
        }
        return 0;
    }

    private long requestUserId() {
        if(refListener != null && refListener.get() != null) {
            return refListener.get().getUserId();
        }
        return 0;
    }

    private boolean requestIsEdit() {
        if(refListener != null && refListener.get() != null) {
            return refListener.get().isPostEdit();
        }
        return false;
    }

    private String requestCommunityId() {
        if(refListener != null && refListener.get() != null) {
            return refListener.get().getCommunityId();
        }
        return null;
    }

    private int requestAnonsId() {
        if(refListener != null && refListener.get() != null) {
            return refListener.get().getAnonsId();
        }
        return 0;
    }

    private String requestText() {
        if(refListener != null && refListener.get() != null) {
            return refListener.get().getText();
        }
        return null;
    }

    private String requestTitle() {
        if(refListener != null && refListener.get() != null) {
            return refListener.get().getTitle();
        }
        return null;
    }

    private void notifyThemeAddClick() {
        if(refLibListener != null && refLibListener.get() != null) {
            refLibListener.get().notifyPostThemeAdd();
        }
    }

    private void notifyThemeRemoveClick() {
        if(refLibListener != null && refLibListener.get() != null) {
            refLibListener.get().notifyPostThemeRemove();
        }
    }

    @Override
    public void onClickPhotoAdd() {
        notifyPostCreatePhotoAdd();
        // Below the cap the host opens its picker with listenerPhotoSelect, which receives the
        // chosen paths; at or above 10 photos only the max notification is sent.
        if(cachePostCreate.getPhotosNum() < MAX_IMAGES) {
            refLibListener.get().requestPhotoSelect(listenerPhotoSelect);
        } else {
            notifyPostCreatePhotoMax();
        }
    }

    private void notifyPostCreatePhotoMax() {
        if(refLibListener != null && refLibListener.get() != null) {
            refLibListener.get().notifyPostPhotoAddMax();
        }
    }

    private void notifyPostCreatePhotoAdd() {
        if(refLibListener != null && refLibListener.get() != null) {
            refLibListener.get().notifyPostPhotoAdd();
        }
    }

    private void notifyCardAdd() {
        if(refLibListener != null && refLibListener.get() != null) {
            refLibListener.get().notifyPostCardAdd();
        }
    }

    @Override
    public void onClickBackgroundAdd() {
        notifyCardAdd();
        // Backgrounds are fetched only when the backgrounds cache reports no data, so switching to
        // card mode again does not request them again.
        if(!cachePostCreateBackgrounds.isDataExist()) {
            repositoryBackgrounds.request();
        }
        // The card flag drives the length checks, the error colors and the visibility of the photo
        // and background buttons.
        cachePostCreate.setTypeCard(true);
        if(refListener != null && refListener.get() != null) {
            refListener.get().setStateCard();
        }
    }

    @Override
    public void onClickCardCancel() {
        // Only the card flag is cleared; the chosen background and the text stay in the cache.
        cachePostCreate.setTypeCard(false);
        if(refListener != null && refListener.get() != null) {
            refListener.get().setStateText();
        }
    }

    @Override
    public void onClickClosePrivacyPolicy() {
        refListener.get().setPrivacyPolicyVisible(false);
        refLibListener.get().notifyClosePrivacyPolicy();
    }

    @Override
    public String getCardBackgroundUrl(Context context) {
        // A URL stored directly in the cache, as set when an edited post loads, wins; otherwise
        // the background chosen by id is resolved through the backgrounds cache.
        String url = cachePostCreate.getCardBackgroundUrl();
        if(!TextUtils.isEmpty(url)) {
            return url;
        }
        int itemId = cachePostCreate.getCardBackgroundId();
        return cachePostCreateBackgrounds.getItemUrlById(context, itemId);
    }

    @Override
    public int isBackgroundVisible() {
        // Parsed as (isTypeCard() || requestIsEdit()) ? GONE : VISIBLE, so the button is hidden in
        // card mode and while editing. isPhotoVisible below follows the same rule.
        return cachePostCreate.isTypeCard() || requestIsEdit() ? View.GONE : View.VISIBLE;
    }

    @Override
    public int isPhotoVisible() {
        return cachePostCreate.isTypeCard() || requestIsEdit() ? View.GONE : View.VISIBLE;
    }

    @Override
    public String getTextTitle() {
        return cachePostCreate.getTextTitle();
    }

    @Override
    public String getTextBody() {
        return cachePostCreate.getTextBody();
    }

    @Override
    public void onTextChangedTitle(String s) {
        // The error color is computed from the new text before it is stored; a 33-character title
        // in card mode shows as an error, while the same title in text mode does not.
        notifyTitleColor(cachePostCreate.isTypeCard() && getSize(s) > MAX_CARD_TITLE);
        cachePostCreate.setTitle(s);
    }

    private void notifyBodyColor(boolean isError) {
        if(refListener != null && refListener.get() != null) {
            refListener.get().setBodyColor(isError);
        }
    }

    private void notifyTitleColor(boolean isError) {
        if(refListener != null && refListener.get() != null) {
            refListener.get().setTitleColor(isError);
        }
    }

    @Override
    public void onTextChangedBody(String s) {
        // Same rule as the title, with the 128-character body limit.
        notifyBodyColor(cachePostCreate.isTypeCard() && getSize(s) > MAX_CARD_BODY);
        cachePostCreate.setBody(s);
    }

    @Override
    public void setListener(IPresenterPostCreateListener listener) {
        // Wraps the view weakly, so the presenter does not keep a destroyed view in memory.
        refListener = new WeakReference<>(listener);
    }

    /**
     * After a new post is created the view is finished first, then the host opens the post by id.
     * notifyListenerOpenOnly does the same for edits but calls openPostOnly.
     */
    private void notifyListener(long id) {
        if(refListener != null && refListener.get() != null) {
            refListener.get().finishView();
        }
        refLibListener.get().openPost(id);
    }

    private void notifyListenerOpenOnly(long id) {
        if(refListener != null && refListener.get() != null) {
            refListener.get().finishView();
        }
        refLibListener.get().openPostOnly(id);
    }

    private void notifyPostCreatePhotoRemove() {
        if(refLibListener != null && refLibListener.get() != null) {
            refLibListener.get().notifyPostPhotoRemove();
        }
    }

    private void notifyBackgroundChange() {
        if(refLibListener != null && refLibListener.get() != null) {
            refLibListener.get().notifyPostbackgroundChange();
        }
    }

    private void notifyPostEdit(boolean isCard) {
        if(refLibListener != null && refLibListener.get() != null) {
            refLibListener.get().notifyPostEdit(isCard);
        }
    }

    /**
     * Runs when the draft cache changes, for example when photos are added or removed, and
     * refreshes the view and the photo strip's visibility.
     */
    private class ListenerCachePostCreate implements ICachePostCreateListener {

        @Override
        public void onUpdate() {
            if(refListener != null && refListener.get() != null) {
                refListener.get().updateView();
                refListener.get().setPhotosVisible(cachePostCreate.isPhotosExist());
            }
        }
    }

    /**
     * Backs the photo list adapter directly from the draft cache, so indexes match the cache's
     * photo order.
     */
    private class AdapterPhotoListener implements org.alrirex.postcreate.view.ui.adapter.listener.AdapterPhotoListener {

        @Override
        public int getItemsNum() {
            return cachePostCreate.getPhotosNum();
        }

        @Override
        public String getItem(int index) {
            return cachePostCreate.getPhotoUrl(index);
        }

        @Override
        public void onClickRemove(int index) {
            notifyPostCreatePhotoRemove();
            // Removing from the cache triggers ListenerCachePostCreate.onUpdate, which redraws the
            // list.
            cachePostCreate.removePhoto(index);
        }
    }

    private class ListenerCachePostBackgrounds implements ICachePostCreateBackgroundsListener {

        @Override
        public void onUpdate() {
            if(refListener != null && refListener.get() != null) {
                refListener.get().updateView();
            }
        }
    }

    /**
     * Backs the background picker from the backgrounds cache; a click stores the chosen item's id
     * in the draft.
     */
    private class AdapterBackgroundsListener implements AdapterBackgroundsProvider {

        @Override
        public int getItemsNum() {
            return cachePostCreateBackgrounds.getItemsNum();
        }

        @Override
        public void onClickItem(int index) {
            notifyBackgroundChange();
            cachePostCreate.setItemBackground(cachePostCreateBackgrounds.getItemId(index));
        }

        @Override
        public String getItem(Context context, int index) {
            return cachePostCreateBackgrounds.getItemUrl(context, index);
        }
    }

    private class ListenerPhotoSelect implements IListenerPhotoSelect {

        @Override
        public void onSelect(ArrayList<String> paths) {
            cachePostCreate.addPhoto(paths);
        }

        @Override
        public int getImagesNum() {
            // Remaining picker capacity; with 3 photos already in the draft the picker may return
            // up to 7.
            return MAX_IMAGES - cachePostCreate.getPhotosNum();
        }
    }

    private class RepositoryPostCreateListener implements IRepositoryPostCreateListener {

        @Override
        public void onSuccess(long id) {
            notifyListener(id);
        }

        /**
         * On a failed create the message is shown and the form matching the current card flag
         * comes back in place of the loading state.
         */
        @Override
        public void onError(String message) {
            helperPopup.showMessage(message);
            if(refListener != null && refListener.get() != null) {
                if(cachePostCreate.isTypeCard()) {
                    refListener.get().setStateCard();
                } else {
                    refListener.get().setStateText();
                }
            }
        }
    }

    private class ListenerPost implements IRepositoryPostListener {

        /**
         * If loading the post for editing fails, the loading state is replaced by the card or text
         * form, chosen by the cached card flag.
         */
        @Override
        public void onError() {
            if(refListener != null && refListener.get() != null) {
                if(cachePostCreate.isTypeCard()) {
                    refListener.get().setStateCard();
                } else {
                    refListener.get().setStateText();
                }
            }
        }

        @Override
        public void onSuccess(String title, String text, int type, String backgroundUrl) {
            if(refListener != null && refListener.get() != null) {
                // The view state, the cache's card flag and the background are all set before the
                // text, so the loaded title and body are applied in the right mode.
                notifyPostEdit(type == TYPE_CARD);
                if (type == TYPE_CARD) {
                    refListener.get().setStateCard();
                } else {
                    refListener.get().setStateText();
                }
                cachePostCreate.setTypeCard(type == TYPE_CARD);
                // Takes the background URL from the loaded post.
                cachePostCreate.setItemBackground(backgroundUrl);
                refListener.get().setText(title, text);
            }
        }
    }

    /**
     * Edit results: on success the screen finishes and the post is opened through openPostOnly; on
     * error the form is restored as for a failed create.
     */
    private class ListenerPostEdit implements IRepositoryPostEditListener {

        @Override
        public void onSuccess(long id) {
            notifyListenerOpenOnly(id);
        }

        @Override
        public void onError(String message) {
            helperPopup.showMessage(message);
            if(refListener != null && refListener.get() != null) {
                if(cachePostCreate.isTypeCard()) {
                    refListener.get().setStateCard();
                } else {
                    refListener.get().setStateText();
                }
            }
        }
    }
}
