/*
 * Dagger member injector for AdapterPostPhotos: it keeps a provider of the post photos presenter
 * and, each time injectMembers runs, writes one presenter from it into the adapter's
 * presenterPostPhoto field.
 */
package org.alrirex.livebroadcast.view.ui.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.livebroadcast.view.presenter.IPresenterPostPhotos;

public final class AdapterPostPhotos_MembersInjector implements MembersInjector<AdapterPostPhotos> {
  private final Provider<IPresenterPostPhotos> presenterPostPhotoProvider;

  public AdapterPostPhotos_MembersInjector(
      Provider<IPresenterPostPhotos> presenterPostPhotoProvider) {
    this.presenterPostPhotoProvider = presenterPostPhotoProvider;
  }

  public static MembersInjector<AdapterPostPhotos> create(
      Provider<IPresenterPostPhotos> presenterPostPhotoProvider) {
    return new AdapterPostPhotos_MembersInjector(presenterPostPhotoProvider);
  }

  @Override
  public void injectMembers(AdapterPostPhotos instance) {
    // The method name follows the field name presenterPostPhoto, not the presenter's type.
    injectPresenterPostPhoto(instance, presenterPostPhotoProvider.get());
  }

  public static void injectPresenterPostPhoto(AdapterPostPhotos instance,
      IPresenterPostPhotos presenterPostPhoto) {
    // This works only because the field is package-private and in the same package.
    instance.presenterPostPhoto = presenterPostPhoto;
  }
}
