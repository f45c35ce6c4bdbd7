/*
 * Dagger MembersInjector that writes the stories presenter into ViewHolderFeedStories. Each
 * injectMembers call takes one value from the provider and assigns it to the holder's mPresenter
 * field.
 */
package org.alrirex.livebroadcast.view.ui.adapter.viewholder;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.livebroadcast.view.presenter.IPresenterStories;

@SuppressWarnings("WeakerAccess")
public final class ViewHolderFeedStories_MembersInjector implements MembersInjector<ViewHolderFeedStories> {
    private final Provider<IPresenterStories> mPresenterProvider;

    public ViewHolderFeedStories_MembersInjector(Provider<IPresenterStories> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ViewHolderFeedStories> create(Provider<IPresenterStories> mPresenterProvider) {
        return new ViewHolderFeedStories_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ViewHolderFeedStories instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * Named after the field mPresenter; it can be called directly with a presenter the caller
     * already has.
     */
    public static void injectMPresenter(ViewHolderFeedStories instance, IPresenterStories mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
