package com.calvedex.baby_ru.controllers.data.repository.listener;

import com.calvedex.baby_ru.model.ModelAdsFullScreen;

/**
 * Receives a full-screen ad request result: the model, or an error message.
 */
public interface IRepositoryAdsFullScreenListener {

    /**
     * Returns success data.
     *
     * @param data data
     */
    void onSuccess(ModelAdsFullScreen data);

    /**
     * Returns error data.
     *
     * @param error error
     */
    void onError(String error);
}
