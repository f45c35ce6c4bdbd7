/*
 * Shows user messages as toasts and alert dialogs through small builder objects. The snackbar and
 * toast factories return a ToastType holding the application context, while dialog factories keep
 * the caller's context, which AlertDialog needs. ToastType's message and error methods behave the
 * same way, and show a toast with the length mapped from Length. DialogType.error shows an alert
 * unless the context is null, the activity is finishing, or the message equals the no-internet
 * string. Its OK button calls the optional callback.
 */
package com.calvedex.baby_ru.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.calvedex.baby_ru.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Class to display messages as toasts and dialogs.
 */
@Deprecated
public class MessageDisplay {
    /**
     * Despite the name, this shows a toast through the view's application context.
     */
    public static ToastType snackbar(View view) {
        return new ToastType(view.getContext().getApplicationContext());
    }

    public static ToastType snackbar(Activity activity) {
        return new ToastType(activity.getApplicationContext());
    }

    public static ToastType toast(Context context) {
        return new ToastType(context.getApplicationContext());
    }

    public static DialogType dialog(Context context) {
        return new DialogType(context);
    }

    public static DialogType dialog(Context context, DialogType.OnDialogCallback onDialogCallback) {
        return new DialogType(context, onDialogCallback);
    }

    public static class ToastType {
        private final Context mContext;

        @Retention(RetentionPolicy.SOURCE)
        public @interface ToastLength {
        }

        private ToastType(Context context) {
            mContext = context;
        }

        public void message(@StringRes int messageResId) {
            message(messageResId, Length.SHORT);
        }

        /**
         * A null context only occurs if the factory received one without an application context;
         * the message is then skipped.
         */
        public void message(@StringRes int messageResId, Length duration) {
            if (mContext == null)
                return;

            Toast toast = makeToast(messageResId, duration);
            toast.show();
        }

        public void message(String message) {
            message(message, Length.SHORT);
        }

        public void message(String message, Length duration) {
            if (mContext == null)
                return;

            Toast toast = makeToast(message, duration);
            toast.show();
        }

        /**
         * Error toasts look exactly like message toasts; only the method name differs.
         */
        public void error(@StringRes int messageResId) {
            error(messageResId, Length.SHORT);
        }

        public void error(@StringRes int messageResId, Length duration) {
            if (mContext == null)
                return;

            Toast toast = makeToast(messageResId, duration);
            toast.show();
        }

        public void error(String message) {
            error(message, Length.SHORT);
        }

        public void error(String message, Length duration) {
            if (mContext == null)
                return;

            Toast toast = makeToast(message, duration);
            toast.show();
        }

        private Toast makeToast(String message, Length duration) {
            return Toast.makeText(mContext, message, getLength(duration));
        }

        private Toast makeToast(@StringRes int messageResId, Length duration) {
            return Toast.makeText(mContext, messageResId, getLength(duration));
        }

        /**
         * Toasts have only two lengths, so INDEFINITE maps to LENGTH_LONG like LONG does, and
         * SHORT uses LENGTH_SHORT.
         */
        private int getLength(Length duration) {
            switch (duration) {
                case LONG:
                case INDEFINITE:
                    return Toast.LENGTH_LONG;
                default:
                    return Toast.LENGTH_SHORT;
            }
        }
    }

    public static class DialogType {
        private final Context context;
        private final OnDialogCallback callback;

        private DialogType(Context context) {
            this(context, null);
        }

        private DialogType(Context context, OnDialogCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        public void error(@StringRes int titleResId, String errorMessage, @StringRes int buttonResId) {
            if (context == null)
                return;

            // A dialog shown on a finishing activity has no valid window, so it is skipped.
            if (context instanceof Activity) {
                if (((Activity) context).isFinishing())
                    return;
            }

            // no-internet errors are not shown in a dialog
            if (errorMessage.equals(context.getResources().getString(R.string.http_no_internet))) {
                return;
            }

            AlertDialog alertDialog = new AlertDialog.Builder(context)
                    .setTitle(titleResId)
                    .setMessage(errorMessage)
                    .setPositiveButton(buttonResId, (dialog, which) -> {
                        if (callback != null)
                            callback.onOk();
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }

        public void error (String message){
            // Uses the default error title and an OK button label.
            error(R.string.error_title, message, R.string.dialog_ok);
        }

        public interface OnDialogCallback {
            void onOk();
        }
    }

    /**
     * SHORT, LONG and INDEFINITE; ToastType maps INDEFINITE to a long toast.
     */
    public enum Length {SHORT, LONG, INDEFINITE}
}
