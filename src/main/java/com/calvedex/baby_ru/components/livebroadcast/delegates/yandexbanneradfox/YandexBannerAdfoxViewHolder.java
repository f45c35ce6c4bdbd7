/*
 * Concrete Adfox banner row that answers ViewHolderAdfoxBase's ad id and parameter queries from
 * its bound presenter's model; its adapter lifecycle hooks do nothing.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.yandexbanneradfox;

import android.view.View;

import com.calvedex.baby_ru.R;

import java.util.Map;

import ru.dranofen.madmixadapter.ItemView;

class YandexBannerAdfoxViewHolder extends ViewHolderAdfoxBase implements ItemView<YandexBannerAdfoxPresenter> {

    static final int layoutId = R.layout.item_post_livebroadcast_yandex_adfox;
    private YandexBannerAdfoxPresenter presenter;

    YandexBannerAdfoxViewHolder(View view) {
        super(view);
    }

    @Override
    public Map<String, String> getParameters() {
        return presenter.getModel().getParams();
    }

    @Override
    public String getAdId() {
        return presenter.getModel().getAdId();
    }

    @Override
    public void onRecycled() {

    }

    @Override
    public void onAttached() {

    }

    @Override
    public void onDetached() {

    }

    @Override
    public void setPresenter(YandexBannerAdfoxPresenter itemPresenter) {
        // The presenter is assigned before setData because getAdId and getParameters dereference
        // it, and calling setData first would hit a null presenter.
        presenter = itemPresenter;
        presenter.bind(this);
        setData(getAdapterPosition());
    }
}
