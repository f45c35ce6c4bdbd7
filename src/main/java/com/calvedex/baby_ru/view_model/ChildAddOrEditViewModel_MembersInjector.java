/*
 * Dagger members injector for ChildAddOrEditViewModel. It keeps one provider per injected
 * dependency, and injectMembers takes a value from each and writes it straight into the view
 * model's package-visible @Inject fields. The static inject methods do the same assignment without
 * an injector instance.
 */
package com.calvedex.baby_ru.view_model;

import com.calvedex.baby_ru.api.ApiHappymama;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.imageselectdialog.ImageSelectLib;

public final class ChildAddOrEditViewModel_MembersInjector implements MembersInjector<ChildAddOrEditViewModel> {
    private final Provider<ImageSelectLib> imageSelectLibProvider;
    private final Provider<ApiHappymama> apiHappymamaProvider;

    public ChildAddOrEditViewModel_MembersInjector(
            Provider<ImageSelectLib> imageSelectLibProvider,
            Provider<ApiHappymama> apiHappymamaProvider) {
        this.imageSelectLibProvider = imageSelectLibProvider;
        this.apiHappymamaProvider = apiHappymamaProvider;
    }

    public static MembersInjector<ChildAddOrEditViewModel> create(
            Provider<ImageSelectLib> imageSelectLibProvider,
            Provider<ApiHappymama> apiHappymamaProvider) {
        return new ChildAddOrEditViewModel_MembersInjector(
                imageSelectLibProvider, apiHappymamaProvider);
    }

    @Override
    public void injectMembers(ChildAddOrEditViewModel instance) {
        // The image-select library goes in first, then the API. Each call asks its provider again,
        // so whether instances are shared depends on the provider's scope.
        injectImageSelectLib(instance, imageSelectLibProvider.get());
        injectApiHappymama(instance, apiHappymamaProvider.get());
    }

    public static void injectImageSelectLib(
            ChildAddOrEditViewModel instance, ImageSelectLib imageSelectLib) {
        instance.imageSelectLib = imageSelectLib;
    }

    public static void injectApiHappymama(ChildAddOrEditViewModel instance,
                                          ApiHappymama apiHappymama) {
        instance.apiHappymama = apiHappymama;
    }
}
