/*
 * Plugs the Adfox banner row into a MadMix adapter. It registers YandexBannerAdfoxModel as its
 * item type, wraps each model in a YandexBannerAdfoxPresenter, and inflates rows that become
 * YandexBannerAdfoxViewHolder instances. Callers building the list use wrap to turn an ad id and a
 * parameter map into an adapter item.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.yandexbanneradfox;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import ru.dranofen.madmixadapter.ItemPresenter;
import ru.dranofen.madmixadapter.ItemWrapper;
import ru.dranofen.madmixadapter.MadMixDelegate;

public class YandexBannerAdfoxDelegate extends MadMixDelegate<YandexBannerAdfoxModel, YandexBannerAdfoxPresenter> {
    public YandexBannerAdfoxDelegate() {
        super(YandexBannerAdfoxModel.class);
    }

    @Override
    protected YandexBannerAdfoxPresenter newPresenter(YandexBannerAdfoxModel model, int position) {
        return new YandexBannerAdfoxPresenter(model);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        View rootView = layoutInflater.inflate(YandexBannerAdfoxViewHolder.layoutId, parent, false);
        return new YandexBannerAdfoxViewHolder(rootView);
    }

    public static ItemWrapper<YandexBannerAdfoxModel, ItemPresenter<YandexBannerAdfoxViewHolder, YandexBannerAdfoxModel>> wrap(String adId, Map<String, String> params) {
        return new ItemWrapper<>(new YandexBannerAdfoxModel(adId, params));
    }
}
