/*
 * Serves the post-creation library in three ways. It answers data requests for the access token
 * and the privacy policy flag from Config and Preference. It forwards photo selection and post
 * opening to a navigator held through a weak reference. It reports editor actions to analytics,
 * where most notify methods send the same debug event with type_post and a per-action resource,
 * while notifyPostCreate builds a three-entry map from its flags. setNavigatorListener must be
 * called before any navigation request, since the reference field is null until then, and the
 * caller must keep the navigator reachable so that get() still returns it.
 */
package com.calvedex.baby_ru.view.utils;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.app.Preference;
import com.calvedex.baby_ru.view.utils.callback.IListenerNavigatorLibPostCreate;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.alrirex.postcreate.ILibPostCreateListener;
import org.alrirex.postcreate.view.utils.IListenerPhotoSelect;

public class LibPostCreateListener implements ILibPostCreateListener {

    /**
     * Weak, so this listener does not keep the navigator reachable; it is dereferenced on every
     * navigation call.
     */
    private WeakReference<IListenerNavigatorLibPostCreate> refListenerNavigator;

    public LibPostCreateListener() {
        BabyApplication.getComponent().inject(this);
    }

    @Override
    public String requestToken() {
        return Config.getAppAccessToken();
    }

    @Override
    public void requestPhotoSelect(IListenerPhotoSelect listenerSelect) {
        // There is no null check here, so the navigator must still be alive when the library asks
        // for photos.
        refListenerNavigator.get().requestPhotos(listenerSelect);
    }

    @Override
    public void openPost(long postId) {
        refListenerNavigator.get().openPost(postId);
    }

    @Override
    public boolean needShowPrivacyPolicy() {
        return Preference.needShowPrivacyPolicy();
    }

    @Override
    public void openPostOnly(long postId) {
        refListenerNavigator.get().openPostOnly(postId);
    }

    /**
     * Each flag picks one of two resource strings; for example isCard=true, isVisibleToAll=false
     * and isFeedVIsible=true map type_post to type_card, type_access to type_visible_friends and
     * type_visibility to type_visible_feed.
     */
    @Override
    public void notifyPostCreate(boolean isCard, boolean isVisibleToAll, boolean isFeedVIsible) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(str(R.string.type_post), str(isCard ? R.string.type_card : R.string.type_text));
        params.put(str(R.string.type_access), str(isVisibleToAll ? R.string.type_visible_all : R.string.type_visible_friends));
        params.put(str(R.string.type_visibility), str(isFeedVIsible ? R.string.type_visible_feed : R.string.type_visible_journal));
        StatTracker.trackYandex(R.string.event_post_add_success, params);
    }

    @Override
    public void notifyPostCreateOpen() {
        // Opening the editor is reported twice, as a screen event and as a debug action.
        StatTracker.trackEvent(R.string.event_screen_post_create);
        StatTracker.trackYandex(R.string.event_post_create_debug, R.string.type_post, R.string.action_post_create_open);
    }

    @Override
    public void notifyPostThemeAdd() {
        StatTracker.trackYandex(R.string.event_post_create_debug, R.string.type_post, R.string.action_post_theme_add);
    }

    @Override
    public void notifyPostPhotoAdd() {
        StatTracker.trackYandex(R.string.event_post_create_debug, R.string.type_post, R.string.action_post_photo_add);
    }

    @Override
    public void notifyPostThemeRemove() {
        StatTracker.trackYandex(R.string.event_post_create_debug, R.string.type_post, R.string.action_post_theme_remove);
    }

    @Override
    public void notifyPostPhotoAddMax() {
        StatTracker.trackYandex(R.string.event_post_create_debug, R.string.type_post, R.string.action_post_photo_max);
    }

    @Override
    public void notifyPostPhotoRemove() {
        StatTracker.trackYandex(R.string.event_post_create_debug, R.string.type_post, R.string.action_post_photo_remove);
    }

    @Override
    public void notifyPostCardAdd() {
        StatTracker.trackYandex(R.string.event_post_create_debug, R.string.type_post, R.string.action_post_card_add);
    }

    @Override
    public void notifyPostbackgroundChange() {
        StatTracker.trackYandex(R.string.event_post_create_debug, R.string.type_post, R.string.action_post_background_change);
    }

    @Override
    public void notifyPostSettingsClick() {
        StatTracker.trackYandex(R.string.event_post_create_debug, R.string.type_post, R.string.action_post_settings_click);
    }

    @Override
    public void notifyPostSettingsPrivacyClick() {
        StatTracker.trackYandex(R.string.event_post_create_debug, R.string.type_post, R.string.action_post_privacy_click);
    }

    @Override
    public void notifyPostFeedVisibilityChange() {
        StatTracker.trackYandex(R.string.event_post_create_debug, R.string.type_post, R.string.action_post_visiblity_change);
    }

    @Override
    public void notifyPostCreateClick() {
        StatTracker.trackYandex(R.string.event_post_create_debug, R.string.type_post, R.string.action_post_create_click);
    }

    @Override
    public void notifyPostEdit(boolean isCard) {
        // Unlike notifyPostCreate, an edit reports only the card-or-text kind, passed as the
        // event's label.
        StatTracker.trackYandex(R.string.event_post_edit, R.string.type_post, isCard ? R.string.type_card: R.string.type_text);
    }

    @Override
    public void notifyClosePrivacyPolicy() {
        // Persists false through Preference; this object keeps no copy of the flag.
        Preference.saveShowPrivacyPolicy(false);
    }

    /**
     * Resolves a string resource through the application instance, so map keys and values are the
     * resource texts, not their ids.
     */
    private String str(int idRes){
        return BabyApplication.getInstance().getString(idRes);
    }

    /**
     * Each call wraps the new navigator in a fresh weak reference, replacing the previous one.
     */
    public void setNavigatorListener(IListenerNavigatorLibPostCreate listenerNavigator) {
        this.refListenerNavigator = new WeakReference<>(listenerNavigator);
    }
}
