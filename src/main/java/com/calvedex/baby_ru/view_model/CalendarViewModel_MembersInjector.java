/*
 * Dagger members injector that fills CalendarViewModel's package-private imageSelectLib field.
 * create wraps the provider. Each injectMembers call takes a value from the provider and passes it
 * to the static injectImageSelectLib, which assigns the field directly. It must run before
 * CalendarViewModel uses imageSelectLib.
 */
package com.calvedex.baby_ru.view_model;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.imageselectdialog.ImageSelectLib;

@SuppressWarnings("WeakerAccess")
public final class CalendarViewModel_MembersInjector implements MembersInjector<CalendarViewModel> {
    private final Provider<ImageSelectLib> imageSelectLibProvider;

    public CalendarViewModel_MembersInjector(Provider<ImageSelectLib> imageSelectLibProvider) {
        this.imageSelectLibProvider = imageSelectLibProvider;
    }

    public static MembersInjector<CalendarViewModel> create(Provider<ImageSelectLib> imageSelectLibProvider) {
        return new CalendarViewModel_MembersInjector(imageSelectLibProvider);
    }

    @Override
    public void injectMembers(CalendarViewModel instance) {
        injectImageSelectLib(instance, imageSelectLibProvider.get());
    }

    public static void injectImageSelectLib(CalendarViewModel instance, ImageSelectLib imageSelectLib) {
        instance.imageSelectLib = imageSelectLib;
    }
}
