package org.alrirex.auth;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import org.alrirex.auth.view.ui.activity.ActivityBase;
import org.alrirex.auth.view.util.callback.IPhotoSelectListener;
import org.alrirex.model.UserObject;

/**
 * Общий интерфейс для получения событий на приложении
 */

public interface ILibAuthCallback {

    /**
     * Завершена авторизация или регистрация
     */
    void onFinishAuth(AppCompatActivity activity, String token, UserObject userObject);

    /**
     * Запросить фото для выбора
     */
    void requestPhotoSelect(AppCompatActivity activity, IPhotoSelectListener listener);

    /**
     * Генерация события
     */
    void trackEvent(int category, int action, String value);

    /**
     * Открытие ссылки в browser
     */
    void openUrl(Context context, String url);

    /**
     * Навигация на вход
     */
    void navigateLogin(ActivityBase activity);

    /**
     * Навигация на лайвтрансляции
     */
    void navigateLivebroadcast(ActivityBase activity);

    /**
     * Навигация на календарь
     */
    void navigateCalendar(ActivityBase activity);

    /**
     * Навигация на посты заметки
     */
    void navigatePostCreate(ActivityBase activity);

    /**
     * Навигация на профиль друзья
     */
    void navigateFriends(ActivityBase activity);

    /**
     * Произошла регистрация
     */
    void onRegister(UserObject user, String token);
}
