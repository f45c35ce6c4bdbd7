/*
 * Holds the settings of a full-screen ad as parsed from JSON by Gson field names, plus four
 * client-side fields (local media paths, last-shown and app-start times) that no JSON key maps to.
 * update() merges a fresh server copy into an existing instance, touching only the JSON-mapped
 * fields, so the local paths and timings survive a refresh. equals() likewise compares only the
 * JSON-mapped fields, so two copies of the same server config compare equal whatever their local
 * state. isVideo() and isImage() pick the media kind from which URL is present.
 */
package com.calvedex.baby_ru.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class ModelAdsFullScreen implements Serializable {

    @SerializedName("enabled")
    private boolean mEnabled;

    @SerializedName("show_time")
    private String mShowTime;

    @SerializedName("image")
    private String mImageUrl;

    @SerializedName("video")
    private String mVideoUrl;

    @SerializedName("btn_color")
    private String mBtnColor;

    @SerializedName("btn_text")
    private String mBtnText;

    @SerializedName("btn_bottom_text")
    private String mBtnBottomText;

    @SerializedName("pixel")
    private String[] mPixel;

    @SerializedName("click")
    private String mClick;

    @SerializedName("interval")
    private long mInterval;

    //For local video or Image
    private String mLocalVideoUrl;
    private String mLocalImageUrl;
    /**
     * Neither this nor mAppStartTimeMillis is read by equals, hashCode or update; they change only
     * through their setters.
     */
    private long mLastShownTimeMillis;
    private long mAppStartTimeMillis;

    /**
     * Copies each JSON-mapped field from model when it differs; a null model leaves this instance
     * untouched, and the four local fields are never copied. Null values in model do overwrite
     * non-null ones, e.g. a model with no image clears mImageUrl.
     */
    public void update(ModelAdsFullScreen model){

        if (model == null){
            return;
        }

        if (!Objects.equals(model.mEnabled, this.mEnabled)){
            this.mEnabled = model.mEnabled;
        }

        if (!Objects.equals(model.mShowTime, this.mShowTime)){
            this.mShowTime = model.mShowTime;
        }

        if (!Objects.equals(model.mImageUrl, this.mImageUrl)){
            this.mImageUrl = model.mImageUrl;
        }

        if (!Objects.equals(model.mVideoUrl, this.mVideoUrl)){
            this.mVideoUrl = model.mVideoUrl;
        }

        if (!Objects.equals(model.mBtnColor, this.mBtnColor)){
            this.mBtnColor = model.mBtnColor;
        }

        if (!Objects.equals(model.mBtnText, this.mBtnText)){
            this.mBtnText = model.mBtnText;
        }

        if (!Objects.equals(model.mBtnBottomText, this.mBtnBottomText)){
            this.mBtnBottomText = model.mBtnBottomText;
        }

        // Arrays.equals compares contents, so an array with equal contents keeps the existing
        // reference rather than adopting model's.
        if (!Arrays.equals(model.mPixel, this.mPixel)){
            this.mPixel = model.mPixel;
        }

        if (!Objects.equals(model.mClick, this.mClick)){
            this.mClick = model.mClick;
        }

        if (!Objects.equals(model.mInterval, this.mInterval)){
            this.mInterval = model.mInterval;
        }
    }

    /**
     * True only when a video URL is set and no image URL is; if both or neither are non-empty,
     * isVideo and isImage are both false.
     */
    public boolean isVideo(){
        return !TextUtils.isEmpty(mVideoUrl) && TextUtils.isEmpty(mImageUrl);
    }

    public boolean isImage(){
        return !TextUtils.isEmpty(mImageUrl) && TextUtils.isEmpty(mVideoUrl);
    }

    /**
     * A null show time gives 0; otherwise the string is parsed as a base-10 int, e.g. "5" gives 5,
     * and an empty or non-numeric string throws NumberFormatException.
     */
    public int getShowTime(){
        return mShowTime != null ? Integer.valueOf(mShowTime) : 0;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (!(o instanceof ModelAdsFullScreen)) return false;
        ModelAdsFullScreen that = (ModelAdsFullScreen) o;
        // Equal only when every JSON-mapped field matches; the pixel arrays compare by content,
        // and the local paths and timings are ignored.
        return !(!Objects.equals(this.mEnabled, that.mEnabled) ||
                !Objects.equals(this.mShowTime, that.mShowTime) ||
                !Objects.equals(this.mImageUrl, that.mImageUrl) ||
                !Objects.equals(this.mVideoUrl, that.mVideoUrl) ||
                !Objects.equals(this.mBtnColor, that.mBtnColor) ||
                !Objects.equals(this.mBtnText, that.mBtnText) ||
                !Objects.equals(this.mBtnBottomText, that.mBtnBottomText) ||
                !Arrays.equals(this.mPixel, that.mPixel) ||
                !Objects.equals(this.mClick, that.mClick) ||
                !Objects.equals(this.mInterval, that.mInterval));
    }

    @Override
    public int hashCode() {

        // Hashes the same fields as equals except the pixel array, so instances that differ only
        // in pixels share a hash while equal objects still hash alike.
        int result = java.util.Objects.hash(mEnabled, mShowTime, mImageUrl, mVideoUrl,
                                            mBtnColor, mBtnText, mBtnBottomText, mClick, mInterval);
        result = 31 * result + result;
        return result;
    }

    public long getAppStartTimeMillis() {
        return mAppStartTimeMillis;
    }

    public String getBtnBottomText() {
        return mBtnBottomText;
    }

    public String getBtnColor() {
        return mBtnColor;
    }

    public String getBtnText() {
        return mBtnText;
    }

    public String getClick() {
        return mClick;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public long getInterval() {
        return mInterval;
    }

    public long getLastShownTimeMillis() {
        return mLastShownTimeMillis;
    }

    public String getLocalImageUrl() {
        return mLocalImageUrl;
    }

    public String getLocalVideoUrl() {
        return mLocalVideoUrl;
    }

    public String[] getPixel() {
        return mPixel;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public boolean isEnable() {
        return mEnabled;
    }

    public void setAppStartTime(long appStartTimeMillis) {

        this.mAppStartTimeMillis = appStartTimeMillis;
    }

    public void setLastShownTime(long lastShownTimeMillis) {

        this.mLastShownTimeMillis = lastShownTimeMillis;
    }

    public void setLocalImageUrl(String path) {
        this.mLocalImageUrl = path;
    }

    public void setLocalVideoUrl(String path) {

        this.mLocalVideoUrl = path;
    }
}
