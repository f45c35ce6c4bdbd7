/*
 * Holds a banner web-view model and exposes its parameter map, which BannerWebViewHolder reads
 * through getParams.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.webview;

import java.util.Map;

import ru.dranofen.madmixadapter.ItemPresenter;

public class BannerWebViewPresenter extends ItemPresenter<BannerWebViewHolder, BannerWebViewModel> {
    public BannerWebViewPresenter(BannerWebViewModel model) {
        super(model);
    }

    public Map<String, String> getParams() {
        return mModel.getParams();
    }
}
