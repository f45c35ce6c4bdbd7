/*
 * Full-screen dialog that asks for an email address and passes it to a listener to start password
 * recovery. The constructor injects helperPopup through LibAuth's component, then builds the
 * dialog, its show and dismiss listeners and its soft-input mode. On show, the email field takes
 * focus. A click on the bottom button either shows a toast for an empty field or hands the text to
 * the weakly held listener and cancels. On dismiss, the keyboard is hidden using the container
 * view passed in by the caller.
 */
package org.alrirex.auth.view.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.auth.LibAuth;
import org.alrirex.auth.R;
import org.alrirex.auth.view.presenter.IHelperPopup;
import org.alrirex.auth.view.ui.dialog.callback.IDialogPasswordRecoveryListener;

public class DialogPasswordRecovery implements IDialog, View.OnClickListener {
    private final Dialog dialog;
    private final WeakReference<IDialogPasswordRecoveryListener> refListener;
    private TextView tvMail;
    /**
     * Kept only for its window token and context, which are used to hide the keyboard once this
     * dialog's own window has gone.
     */
    private final View viewContainer;

    public DialogPasswordRecovery(Context context, IDialogPasswordRecoveryListener listener, View viewContainer) {
        // Injection must run first, because onClick relies on helperPopup being set.
        LibAuth.getComponent().inject(this);
        this.refListener = new WeakReference<>(listener);
        this.viewContainer = viewContainer;
        View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_password_recovery, null, false);
        initViews(view);
        dialog = new Dialog(context, R.style.themeDialogFullscreen);
        dialog.setContentView(view);
        dialog.setOnShowListener(new ListenerOnShow());
        dialog.setOnDismissListener(new ListenerOnDismiss());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Asks for the keyboard to be shown whenever the window gets focus, and resizes the window
        // instead of panning so the button stays reachable.
        keyboardShow(dialog.getWindow());
    }

    @Inject
    IHelperPopup helperPopup;

    private void keyboardShow(Window window) {
        if(window == null) {
            return;
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE |  WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void initViews(View view) {
        tvMail = view.findViewById(R.id.etMail);
        view.findViewById(R.id.tvAuthBottomButton).setOnClickListener(this);
    }

    @Override
    public void cancel() {
        dialog.cancel();
    }

    @Override
    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // An empty field keeps the dialog open and sends no callback; any text that is not empty
        // is passed on as it is, with no trimming or format check.
        if(TextUtils.isEmpty(tvMail.getText())) {
            helperPopup.showToast(R.string.password_reset_email_empty);
            return;
        }
        notifyListenerSuccess(tvMail.getText().toString());
        cancel();
    }

    private void notifyListenerSuccess(String mail) {
        if(refListener != null && refListener.get() != null) {
            refListener.get().onClickRecovery(mail);
        }
    }

    private class ListenerOnShow implements DialogInterface.OnShowListener {

        @Override
        public void onShow(DialogInterface dialog) {
            tvMail.requestFocus();
        }
    }

    private void keyboardHide(Context context, View view) {
        if(context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private class ListenerOnDismiss implements DialogInterface.OnDismissListener {

        @Override
        public void onDismiss(DialogInterface dialog) {
            // Hides the keyboard from the caller's container, because the keyboard that was forced
            // visible can outlast the dismissed dialog.
            keyboardHide(viewContainer.getContext(), viewContainer);
        }
    }
}
