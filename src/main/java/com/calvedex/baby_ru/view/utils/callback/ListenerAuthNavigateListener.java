/*
 * Navigation callbacks for auth screens: each screen navigation takes the calling
 * AppCompatActivity, photo selection also takes a result listener, and openUrl takes only a URL.
 */
package com.calvedex.baby_ru.view.utils.callback;

import androidx.appcompat.app.AppCompatActivity;

import org.alrirex.auth.view.util.callback.IPhotoSelectListener;

public interface ListenerAuthNavigateListener {
    void navigateCalendar(AppCompatActivity activity);

    void navigateFriends(AppCompatActivity activity);

    void navigateLivebroadcast(AppCompatActivity activity);

    void navigatePostCreate(AppCompatActivity activity);

    void navigatePhotoSelect(AppCompatActivity activity, IPhotoSelectListener iPhotoSelectListener);

    void openUrl(String url);

    void navigateLogin(AppCompatActivity activity);
}
