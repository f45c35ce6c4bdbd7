/*
 * Two dialog helpers built with AlertDialog.Builder. The first asks the user to confirm and
 * reports a boolean through ConfirmCallback. The second, EnableSpottingDialog, offers to go to
 * settings and reports onEnable or onCancel. Neither returns a value; results come only through
 * the callbacks.
 */
package com.calvedex.baby_ru.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.calvedex.baby_ru.R;

public class DialogUtils {

    /**
     * The context must be an Activity, since it is cast before anything else. A finishing Activity
     * gets no dialog, and the callback is never called.
     */
    public static void showConfirmDialog(Context context, int title, String message,
            int positiveResId, int negativeResId, final ConfirmCallback confirmCallback) {
        if (!((Activity) context).isFinishing()) {
            new AlertDialog.Builder(context).setTitle(context.getString(title))
                    .setMessage(message)
                    .setPositiveButton(context.getString(positiveResId),
                            new DialogInterface.OnClickListener() {
                                @Override public void onClick(DialogInterface dialog, int which) {
                                    // Positive reports true and negative reports false. Closing by
                                    // back press calls neither.
                                    confirmCallback.onConfirm(true);
                                    dialog.dismiss();
                                }
                            })
                    .setNegativeButton(context.getString(negativeResId),
                            new DialogInterface.OnClickListener() {
                                @Override public void onClick(DialogInterface dialog, int which) {
                                    confirmCallback.onConfirm(false);
                                    dialog.dismiss();
                                }
                            })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
    }

    /**
     * Resolves the message resource to a string and delegates, so the same Activity requirement
     * applies.
     */
    public static void showConfirmDialog(Context context, int title, int message,
            int positiveResId, int negativeResId, final ConfirmCallback confirmCallback) {

        showConfirmDialog(context, title, context.getString(message), positiveResId, negativeResId,
                confirmCallback);
    }

    /**
     * Keeps one context and one callback so the same instance can be shown several times with
     * different texts.
     */
    public static final class EnableSpottingDialog {
        private final Context mContext;
        private final Callback mCallback;

        public EnableSpottingDialog(Context context, Callback callback) {
            mContext = context;
            mCallback = callback;
        }

        /**
         * Positive reports onEnable, and the dialog's default button handling closes it. Negative
         * reports onCancel and then cancels. A back press reaches neither callback.
         */
        public void showWithTitle(int title, int messageId) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(mContext.getString(title));
            builder.setMessage(mContext.getString(messageId));
            builder.setPositiveButton(R.string.go_to_settings,
                    (dialog, which) -> mCallback.onEnable());
            builder.setNegativeButton(android.R.string.no, (dialog, which) -> {
                mCallback.onCancel();
                dialog.cancel();
            });
            builder.show();
        }

        /**
         * Same buttons and callbacks as showWithTitle, but with no title.
         */
        public void show(int messageId) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setMessage(mContext.getString(messageId));
            builder.setPositiveButton(R.string.go_to_settings,
                    (dialog, which) -> mCallback.onEnable());
            builder.setNegativeButton(android.R.string.no, (dialog, which) -> {
                mCallback.onCancel();
                dialog.cancel();
            });
            builder.show();
        }

        public interface Callback {
            void onEnable();

            void onCancel();
        }
    }

    public interface ConfirmCallback {
        void onConfirm(boolean result);
    }
}
