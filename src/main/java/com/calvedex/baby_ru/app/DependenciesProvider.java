/*
 * Lets code obtain the shared ApiHappymama; BabyApplication implements it by returning its
 * injected instance.
 */
package com.calvedex.baby_ru.app;

import com.calvedex.baby_ru.api.ApiHappymama;

public interface DependenciesProvider {
    ApiHappymama provideApiHappymama();
}
