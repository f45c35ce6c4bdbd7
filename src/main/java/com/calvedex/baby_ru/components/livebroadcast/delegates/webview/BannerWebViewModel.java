package com.calvedex.baby_ru.components.livebroadcast.delegates.webview;

import java.util.Map;

/**
 * A web-view banner row: the params its page is loaded with.
 */
public class BannerWebViewModel {
    private final Map<String, String> params;

    public BannerWebViewModel(Map<String, String> params) {
        this.params = params;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
