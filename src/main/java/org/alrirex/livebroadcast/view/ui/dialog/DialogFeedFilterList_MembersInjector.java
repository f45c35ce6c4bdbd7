package org.alrirex.livebroadcast.view.ui.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.livebroadcast.view.presenter.IPresenterFeedFilterList;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DialogFeedFilterList_MembersInjector implements MembersInjector<DialogFeedFilterList> {
  private final Provider<IPresenterFeedFilterList> presenterProvider;

  public DialogFeedFilterList_MembersInjector(
      Provider<IPresenterFeedFilterList> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DialogFeedFilterList> create(
      Provider<IPresenterFeedFilterList> presenterProvider) {
    return new DialogFeedFilterList_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DialogFeedFilterList instance) {
    // Uses whatever the provider returns at the moment of injection.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DialogFeedFilterList instance,
      IPresenterFeedFilterList presenter) {
    instance.presenter = presenter;
  }
}
