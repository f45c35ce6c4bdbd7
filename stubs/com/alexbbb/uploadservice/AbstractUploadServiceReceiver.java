// Stand-in for com.alexbbb.uploadservice.AbstractUploadServiceReceiver (android-upload-service,
// not served): hears the UploadService broadcasts while registered.
package com.alexbbb.uploadservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public abstract class AbstractUploadServiceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String id = intent.getStringExtra("id");
        String status = intent.getStringExtra("status");
        if (UploadService.STATUS_IN_PROGRESS.equals(status)) {
            onProgress(id, intent.getIntExtra("progress", 0));
        } else if (UploadService.STATUS_COMPLETED.equals(status)) {
            onCompleted(id, intent.getIntExtra("serverResponseCode", 0), intent.getStringExtra("serverResponseMessage"));
        } else if (UploadService.STATUS_ERROR.equals(status)) {
            onError(id, (Exception) intent.getSerializableExtra("errorException"));
        }
    }

    public void register(Context context) {
        IntentFilter filter = new IntentFilter(UploadService.getActionBroadcast());
        // From API 33 this stub registers the receiver as not exported, so only this app's
        // broadcasts reach it; the library's receiver registers without that flag.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, filter);
        }
    }

    public void unregister(Context context) {
        context.unregisterReceiver(this);
    }

    public abstract void onProgress(String uploadId, int progress);

    public abstract void onError(String uploadId, Exception exception);

    public abstract void onCompleted(String uploadId, int serverResponseCode, String serverResponseMessage);
}
