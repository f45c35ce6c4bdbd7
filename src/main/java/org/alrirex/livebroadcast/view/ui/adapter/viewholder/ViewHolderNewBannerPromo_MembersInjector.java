/*
 * Dagger MembersInjector that sets the banner presenter on ViewHolderNewBannerPromo. injectMembers
 * draws one presenter from the provider per call and writes it to the holder's package-visible
 * presenter field.
 */
package org.alrirex.livebroadcast.view.ui.adapter.viewholder;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.livebroadcast.view.presenter.IPresenterNewBannerPromo;

@SuppressWarnings("WeakerAccess")
public final class ViewHolderNewBannerPromo_MembersInjector implements MembersInjector<ViewHolderNewBannerPromo> {
    private final Provider<IPresenterNewBannerPromo> presenterProvider;

    public ViewHolderNewBannerPromo_MembersInjector(Provider<IPresenterNewBannerPromo> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ViewHolderNewBannerPromo> create(Provider<IPresenterNewBannerPromo> presenterProvider) {
        return new ViewHolderNewBannerPromo_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ViewHolderNewBannerPromo instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static entry point that assigns a given presenter directly, bypassing the provider.
     */
    public static void injectPresenter(ViewHolderNewBannerPromo instance, IPresenterNewBannerPromo presenter) {
        instance.presenter = presenter;
    }
}
