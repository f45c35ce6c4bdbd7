/*
 * Packs the request code, result code and Intent of one activity result into an object whose
 * fields cannot change after construction.
 */
package com.calvedex.baby_ru.events;

import android.content.Intent;

/**
 * Результат активности, переданный фрагментам через EventBus
 */
public class OnActivityResultEvent {

    private final int mRequestCode;
    private final int mResultCode;
    /**
     * Can be null, since an activity result may come back without a data Intent.
     */
    private final Intent mData;

    public OnActivityResultEvent(int requestCode, int resultCode, Intent data) {
        mRequestCode = requestCode;
        mResultCode = resultCode;
        mData = data;
    }

    public int getRequestCode() {
        return mRequestCode;
    }

    public int getResultCode() {
        return mResultCode;
    }

    public Intent getData() {
        return mData;
    }
}
