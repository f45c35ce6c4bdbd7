/*
 * Presenter for the Adfox banner row; getModel exposes the inherited model to the view holder in
 * the same package.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.yandexbanneradfox;

import ru.dranofen.madmixadapter.ItemPresenter;

class YandexBannerAdfoxPresenter extends ItemPresenter<YandexBannerAdfoxViewHolder, YandexBannerAdfoxModel> {
    YandexBannerAdfoxPresenter(YandexBannerAdfoxModel model) {
        super(model);
    }

    YandexBannerAdfoxModel getModel() {
        return mModel;
    }
}
