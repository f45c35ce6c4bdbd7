/*
 * Banner subtype whose isSystem tells whether a system code is the Yandex one (2).
 */
package com.calvedex.baby_ru.model;

public class PostObjectBannerYandex extends PostObjectBanner {

    public static boolean isSystem(int system) {
        return PostObjectBanner.BANNER_TYPE_YANDEX == system;
    }
}
