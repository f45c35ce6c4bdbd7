/*
 * Coordinates the full-screen ad between a memory cache and a repository. load stamps the current
 * time into the cache as the app start time and asks the repository for ad data, while
 * isNeedToShow and getData answer from whatever the cache holds. show draws nothing: it only
 * reports an impression by passing the cached pixel values to the repository's counter request.
 */
package com.calvedex.baby_ru.view.utils;

import com.calvedex.baby_ru.controllers.data.memorycache.ICacheAdsFullScreen;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryAdsFullScreen;
import com.calvedex.baby_ru.model.ModelAdsFullScreen;

public class HelperAdsFullScreen implements IHelperAdsFullScreen {
    private final ICacheAdsFullScreen mCacheAdsFullScreen;
    private final IRepositoryAdsFullScreen mRepository;

    public HelperAdsFullScreen(IRepositoryAdsFullScreen repository,
            ICacheAdsFullScreen cacheAdsFullScreen) {
        mRepository = repository;
        mCacheAdsFullScreen = cacheAdsFullScreen;
    }

    @Override
    public void load() {
        mCacheAdsFullScreen.setAppTimeStartMillis(System.currentTimeMillis());
        mRepository.requestGetData();
    }

    @Override
    public void show() {
        ModelAdsFullScreen data = mCacheAdsFullScreen.getData();

        // A null or zero-length pixel array sends no counter request at all.
        if (data.getPixel() != null && data.getPixel().length > 0) {
            mRepository.requestIncrementAdsFullScreenCounter(data.getPixel());
        }
    }

    @Override
    public boolean isNeedToShow() {
        return mCacheAdsFullScreen.isNeedToShow();
    }

    @Override
    public ModelAdsFullScreen getData() {
        return mCacheAdsFullScreen.getData();
    }
}
