package com.calvedex.baby_ru.view.utils.callback;

import org.alrirex.postcreate.view.utils.IListenerPhotoSelect;

/**
 * Navigation the post-creation library hands to the app: opening posts and requesting photos.
 */
public interface IListenerNavigatorLibPostCreate {

    /**
     * Открывает новый пост сообщества.
     */
    void openPost(long postId);

    /**
     * Отражает результиющий пост, единственный оставшийся после работы библиотеки.
     */
    void openPostOnly (long postId);

    /**
     * Делегирует запрос фотографий.
     */
    void requestPhotos (IListenerPhotoSelect iListenerPhotoSelect);
}
