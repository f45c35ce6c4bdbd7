package com.calvedex.baby_ru.usecase;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class UpdateAppInteractor {

    private final Context mContext;

    public UpdateAppInteractor(Context context) {
        mContext = context;
    }

    public void goUpdateApp(Callback callback) {
        Uri uri = Uri.parse("market://details?id=" + mContext.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // With no matching activity, startActivity would throw ActivityNotFoundException, so the
        // error callback fires and nothing starts. On the success path, onSuccess runs before the
        // activity is launched.
        if (intent.resolveActivity(mContext.getPackageManager()) == null) {
            callback.onNoAppInMarketError();
            return;
        }

        callback.onSuccess();
        mContext.startActivity(intent);
    }

    public interface Callback {
        void onSuccess();
        void onNoAppInMarketError();
    }
}
