/*
 * Host-side hooks the banner presenter uses to load URLs and refresh the audio toggle.
 */
package com.calvedex.baby_ru.view_model;

public interface PresenterWebViewBannerCallback {
    void updateControlAudio(boolean isControlAudioEnabled, boolean isAudioOn);

    void loadUrl(String url);
}
