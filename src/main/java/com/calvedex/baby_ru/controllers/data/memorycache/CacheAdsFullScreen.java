/*
 * Holds the full-screen ad settings, persisted through ICacheStorage under ADS_FULLSCREEN, and
 * decides when the ad may be shown. setData merges changed settings, saves them and downloads the
 * ad's media to a fixed file in the app's files directory, with video preferred over image. On
 * success the local path is written into the model and saved again. A weakly held listener gets
 * onUpdate after a settings change and after each finished download.
 */
package com.calvedex.baby_ru.controllers.data.memorycache;

import android.content.Context;
import android.text.TextUtils;

import com.calvedex.baby_ru.controllers.data.memorycache.listener.ICacheAdsFullScreenListener;
import com.calvedex.baby_ru.model.ModelAdsFullScreen;
import com.calvedex.baby_ru.util.DownloadFileUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;

import org.alrirex.storage.FileEnum;
import org.alrirex.storage.ICacheStorage;

public class CacheAdsFullScreen implements ICacheAdsFullScreen {
    private ModelAdsFullScreen mData;
    private WeakReference<ICacheAdsFullScreenListener> refListener;
    private final ICacheStorage mStorageHelper;
    private final DownloadFileUtil mDownloadFileUtil;
    private Disposable mDownloadMediaDisposable;
    /**
     * Fixed paths mean each new download reuses the single slot for its media type.
     */
    private final String mImageFilePath, mVideoFIlePath;

    public CacheAdsFullScreen(Context context, ICacheStorage storageHelper) {
        mStorageHelper = storageHelper;
        // mStorageHelper must already be set because loadData reads through it. The stored model
        // is loaded, or a default is created if nothing is stored, so mData is never null
        // afterwards.
        mData = loadData();
        mDownloadFileUtil = new DownloadFileUtil(context);
        mImageFilePath = new File(context.getFilesDir(), "IMAGE_ADS.JPEG").getAbsolutePath();
        mVideoFIlePath = new File(context.getFilesDir(), "VIDEO_ADS.MP4").getAbsolutePath();
    }

    @Override
    public boolean isNeedToShow() {
        long now = System.currentTimeMillis();
        // Shows only when the ad is enabled, the stored start time is in the past and the interval
        // has passed since the last show. For example, last shown 1000 with interval 60000
        // qualifies only once now exceeds 61000. Saving now as the last-shown time makes an
        // immediate second call return false.
        if (isEnabled() && mData.getAppStartTimeMillis() < now && mData.getLastShownTimeMillis() + mData.getInterval() < now) {
            mData.setLastShownTime(now);
            saveData();
            return true;
        }
        return false;
    }

    @Override
    public void setData(ModelAdsFullScreen data) {
        // Changed settings are copied into mData by update, saved, their media re-downloaded and
        // the listener notified.
        if (!mData.equals(data)) {
            mData.update(data);
            saveData();
            downloadMedia();
            notifyListener();
        } else {
            // With unchanged settings, a download is retried only when a remote URL is set but its
            // local path is still empty.
            if (!TextUtils.isEmpty(mData.getVideoUrl()) && TextUtils.isEmpty(mData.getLocalVideoUrl()) ||
                    !TextUtils.isEmpty(mData.getImageUrl()) && TextUtils.isEmpty(mData.getLocalImageUrl())) {
                downloadMedia();
            }
        }
    }

    @Override
    public void setListener(ICacheAdsFullScreenListener listener) {
        refListener = new WeakReference<>(listener);
    }

    @Override
    public void setAppTimeStartMillis(long timeMillis) {
        mData.setAppStartTime(timeMillis);
        saveData();
    }

    @Override
    public ModelAdsFullScreen getData() {
        return mData;
    }

    private boolean isEnabled() {
        return mData != null && mData.isEnable();
    }

    private void saveData() {
        mStorageHelper.writeData(mData, FileEnum.ADS_FULLSCREEN);
    }

    private ModelAdsFullScreen loadData() {
        if (mData == null) {
            mData = mStorageHelper.readFile(FileEnum.ADS_FULLSCREEN, ModelAdsFullScreen.class);
        }
        if (mData == null) {
            mData = new ModelAdsFullScreen();
        }
        return mData;
    }

    /**
     * Downloads one file: the video URL if set, else the image URL, and nothing when both are
     * empty.
     */
    private void downloadMedia() {
        String downloadUrl, filePathToSave;
        boolean isNewFileVideo;
        // video takes precedence over image
        if (!TextUtils.isEmpty(mData.getVideoUrl())) {
            downloadUrl = mData.getVideoUrl();
            filePathToSave = mVideoFIlePath;
            isNewFileVideo = true;
        } else if (!TextUtils.isEmpty(mData.getImageUrl())) {
            downloadUrl = mData.getImageUrl();
            filePathToSave = mImageFilePath;
            isNewFileVideo = false;
        } else {
            return;
        }
        if (filePathToSave == null || filePathToSave.isEmpty()) {
            return;
        }

        // A running download is cancelled and both old files are deleted first, so files from
        // earlier settings do not stay on disk.
        if (mDownloadMediaDisposable != null) {
            mDownloadMediaDisposable.dispose();
        }
        deleteMedia();

        // Only results whose isDownload is true pass through. Their path is saved into the model
        // before the listener is notified, and errors are only printed.
        mDownloadMediaDisposable = mDownloadFileUtil.downloadFile(downloadUrl, filePathToSave)
                .filter(DownloadFileUtil.DownloadResult::isDownload)
                .map(DownloadFileUtil.DownloadResult::getFile)
                .doOnSuccess(file -> saveMedia(file, isNewFileVideo))
                .observeOn(Schedulers.io())
                .subscribe(result -> notifyListener(), Throwable::printStackTrace);
    }

    /**
     * Persisting the path lets it survive a restart, and it stops setData from retrying the
     * download.
     */
    private void saveMedia(File file, boolean isVideo) {
        if (isVideo) {
            mData.setLocalVideoUrl(file.getAbsolutePath());
        } else {
            mData.setLocalImageUrl(file.getAbsolutePath());
        }
        saveData();
    }

    private void deleteMedia() {
        deleteFile(mVideoFIlePath);
        deleteFile(mImageFilePath);
    }

    private void deleteFile(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    private void notifyListener() {
        if (refListener != null && refListener.get() != null) {
            refListener.get().onUpdate();
        }
    }
}
