/*
 * Dagger members injector that fills CalendarPopularViewModel's package-private apiHappymama
 * field. create wraps the provider. Each injectMembers call takes a value from the provider and
 * passes it to the static injectApiHappymama, which assigns the field directly. It must run before
 * the view model issues its first request.
 */
package com.calvedex.baby_ru.view_model;

import com.calvedex.baby_ru.api.ApiHappymama;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class CalendarPopularViewModel_MembersInjector implements MembersInjector<CalendarPopularViewModel> {
    private final Provider<ApiHappymama> apiHappymamaProvider;

    public CalendarPopularViewModel_MembersInjector(Provider<ApiHappymama> apiHappymamaProvider) {
        this.apiHappymamaProvider = apiHappymamaProvider;
    }

    public static MembersInjector<CalendarPopularViewModel> create(Provider<ApiHappymama> apiHappymamaProvider) {
        return new CalendarPopularViewModel_MembersInjector(apiHappymamaProvider);
    }

    @Override
    public void injectMembers(CalendarPopularViewModel instance) {
        injectApiHappymama(instance, apiHappymamaProvider.get());
    }

    public static void injectApiHappymama(CalendarPopularViewModel instance, ApiHappymama apiHappymama) {
        instance.apiHappymama = apiHappymama;
    }
}
