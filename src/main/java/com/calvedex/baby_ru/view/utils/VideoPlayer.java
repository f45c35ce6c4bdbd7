/*
 * A VideoView that keeps a handle on its MediaPlayer so it can toggle sound between a default
 * level and mute. saveMediaPlayer must be called before switchMute, because setVolume writes to
 * the stored player.
 */
package com.calvedex.baby_ru.view.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

public class VideoPlayer extends VideoView {

    private static final int DEFAULT_VOLUME = 50;
    private MediaPlayer mediaPlayer;
    private int currentVolume;

    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public VideoPlayer(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, -1);
    }

    public VideoPlayer(Context context, AttributeSet attrs, int defStyle, int deprecatedDefStyle) {
        super(context, attrs, defStyle, deprecatedDefStyle);
    }

    public void saveMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;

        setVolume(DEFAULT_VOLUME);
    }

    public void switchMute() {
        if (currentVolume == 0) {
            setVolume(DEFAULT_VOLUME);
        } else {
            setVolume(0);
        }
    }

    private void setVolume(int volume) {
        // Maps 0..100 to a gain of 1 - ln(100 - v) / ln(100). So 0 gives 0, 50 gives 1 - 3.91/4.61
        // ≈ 0.15, and 100 uses 0 for the log term and gives 1.
        int log1 = 100 - volume;
        // logarithmic scale of the 0..100 volume
        float volumeValue = (float) (1 - (log1 > 0 ? Math.log(log1) : 0) / (Math.log(100)));

        currentVolume = volume;

        mediaPlayer.setVolume(volumeValue, volumeValue);
    }

    public boolean isMuted() {
        // Reflects the last volume set by this class, not the player's own state.
        return currentVolume == 0;
    }
}
