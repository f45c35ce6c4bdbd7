/*
 * Keeps interstitial ad settings persisted through ICacheStorage under INTERSTITIAL_AD and decides
 * when the ad may be shown. getData lazily loads the model from storage or creates a default, and
 * other methods go through it. setData replaces the fields only when the incoming model differs,
 * then resets the last-shown time, saves and notifies a weakly held listener. isNeedToShow
 * requires both an offset after app start and an interval after the last show, and records the
 * show time whenever it returns true.
 */
package com.calvedex.baby_ru.controllers.data.memorycache;

import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.controllers.data.memorycache.listener.ICacheInterstitialAdListener;
import com.calvedex.baby_ru.model.ModelInterstitialAd;
import com.calvedex.baby_ru.view.utils.IHelperDebug;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Map;

import javax.inject.Inject;

import org.alrirex.storage.FileEnum;
import org.alrirex.storage.ICacheStorage;

public class CacheInterstitialAd implements ICacheInterstitialAd {

    @Inject
    ICacheStorage mStorageHelper;
    @Inject
    IHelperDebug mHelperDebug;
    private ModelInterstitialAd mData;
    private WeakReference<ICacheInterstitialAdListener> refListener;

    public CacheInterstitialAd() {
        // Injection must happen first, because getData and saveData use the injected
        // mStorageHelper.
        BabyApplication.getComponent().inject(this);
    }

    private void saveData() {
        mStorageHelper.writeData(mData, FileEnum.INTERSTITIAL_AD);
    }

    @Override
    public String getBlockId() {
        return getData().getBlockId();
    }

    private ModelInterstitialAd getData() {
        if (mData == null) {
            mData = mStorageHelper.readFile(FileEnum.INTERSTITIAL_AD, ModelInterstitialAd.class);
        }
        if (mData == null) {
            mData = new ModelInterstitialAd();
        }
        return mData;
    }

    @Override
    public void setData(ModelInterstitialAd data) {
        // The debug helper reports whether the settings are equal. Equal settings leave everything
        // untouched, including the last-shown time.
        mHelperDebug.showMessage("interstitial ad data is " + (getData().equals(data) ? "equal" : "not equal"));
        if (getData().equals(data)) {
            return;
        }

        getData().setBlockId(data.getBlockId());
        getData().setParams(data.getParams());
        getData().setOffset(data.getOffset());
        getData().setInterval(data.getInterval());
        getData().setEnabled(data.isEnabled());
        // New settings begin with a reset last-shown time rather than keeping the previous one.
        getData().resetLastTimeShown();
        saveData();
        notifyListeners();
    }

    private void notifyListeners() {
        if (refListener == null || refListener.get() == null) {
            return;
        }
        refListener.get().onUpdate();
    }

    @Override
    public void setAppTimeStartMillis(long timeMillis) {
        getData().setAppStartTimeMillis(timeMillis);
        saveData();
    }

    @Override
    public String getDebugMessage() {
        // Offset and interval are divided by 1000 below, so they appear in seconds, labelled c.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM HH:mm:ss");
        return "app start first time " + dateFormat.format(getData().getAppTimeStartMillis()) +
                "\n last time shown " + (getData().getLastTimeShownMillis() == 0 ? "0" : dateFormat.format(getData().getLastTimeShownMillis())) +
                "\n timeout " + getData().getOffset() / 1000 +
                " c\n interval " + getData().getInterval() / 1000 +
                " c\n enabled " + getData().isEnabled() +
                "\n before show " + beforeShow();
    }

    /**
     * While still inside the start offset, this reports the seconds until the offset ends;
     * otherwise it reports the seconds until the interval ends. With start 0, offset 30000 and now
     * 10000, it gives from offset 20 c.
     */
    private String beforeShow() {
        long now = System.currentTimeMillis();

        long beforeInterval = (getData().getLastTimeShownMillis() + getData().getInterval() - now) / 1000;

        if (getData().getOffset() + getData().getAppTimeStartMillis() > now) {
            long beforeOffset = (getData().getOffset() + getData().getAppTimeStartMillis() - now) / 1000;
            return "from offset " + beforeOffset + " c";
        }

        return "from interval " + (beforeInterval < 0 ? " need to show NOW" : beforeInterval + " c");
    }

    @Override
    public Map<String, String> getParams() {
        return getData().getParams();
    }

    @Override
    public void setListener(ICacheInterstitialAdListener listener) {
        refListener = new WeakReference<>(listener);
    }

    @Override
    public boolean isNeedToShow() {
        long now = System.currentTimeMillis();
        // Both bounds are strict. With start 0, offset 60000, last shown 100000 and interval
        // 300000, it first returns true once now exceeds 400000.
        if (getData().isEnabled() &&
                getData().getOffset() + getData().getAppTimeStartMillis() < now &&
                getData().getLastTimeShownMillis() + getData().getInterval() < now) {
            getData().setLastTimeShowMillis(now);
            saveData();
            return true;
        }
        return false;
    }
}
