/*
 * Presenter for the post settings screen, backed by the shared post cache. Every user action
 * writes one flag to the cache and then calls updateView, which reads all three flags back and
 * pushes them to the view through setData. The screen therefore shows the cached values rather
 * than its own widget state.
 */
package org.alrirex.postcreate.view;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.postcreate.LibPostCreate;
import org.alrirex.postcreate.controller.data.memorycache.ICachePostCreate;
import org.alrirex.postcreate.view.presenter.IPresenterPostCreateSettings;
import org.alrirex.postcreate.view.presenter.listener.IPresenterPostCreateSettingsListener;

public class PresenterPostCreateSettings implements IPresenterPostCreateSettings {

    @Inject
    ICachePostCreate cachePostCreate;

    /**
     * Held weakly; once the view is gone, updateView quietly skips while cache writes still
     * happen.
     */
    private WeakReference<IPresenterPostCreateSettingsListener> refListener;

    public PresenterPostCreateSettings() {
        LibPostCreate.getPostComponent().inject(this);
    }

    @Override
    public void setListener(IPresenterPostCreateSettingsListener listener) {
        this.refListener = new WeakReference<>(listener);
    }

    @Override
    public void onViewCreated() {
        updateView();
    }

    private void updateView() {

        if (refListener == null || refListener.get() == null) return;

        refListener.get().setData(cachePostCreate.isPostVisibleAll(),
                cachePostCreate.isPostFeedVisible(),
                cachePostCreate.isPostPinned());

    }

    @Override
    public void onCheckPinned(boolean isChecked) {
        cachePostCreate.setPostPinned(isChecked);
        updateView();
    }

    @Override
    public void setCheckedFeed(boolean isChecked) {
        cachePostCreate.setPostFeedVisible(isChecked);
        updateView();
    }

    @Override
    public void onClickAll() {
        // All and Friends share one flag: All sets it true, Friends sets it false.
        cachePostCreate.setPostVisibleAll(true);
        updateView();
    }

    @Override
    public void onClickFriends() {
        cachePostCreate.setPostVisibleAll(false);
        updateView();
    }

}
