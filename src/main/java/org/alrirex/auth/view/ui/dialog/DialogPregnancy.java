/*
 * Bottom sheet that shows a pregnancy term and an expected date of birth and asks the user to
 * confirm or cancel. The constructor fills both labels and wires both buttons to this object.
 * Either button first cancels the sheet and then calls onClickConfirm or onClickCancel on the
 * weakly held listener. The cancel button sends its own onClickCancel callback, but dismissing the
 * sheet some other way sends none.
 */
package org.alrirex.auth.view.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.alrirex.auth.R;
import org.alrirex.auth.view.ui.dialog.callback.IDialogPregnancyListener;

public class DialogPregnancy implements IDialog, View.OnClickListener {
    private final BottomSheetDialog dialog;
    private final WeakReference<IDialogPregnancyListener> refListener;

    public DialogPregnancy(Context context, int week, int days, long dateOfBirth, IDialogPregnancyListener listener) {
        this.refListener = new WeakReference<>(listener);
        View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_pregnancy, null);
        initView(view, week, days, dateOfBirth);
        dialog = new BottomSheetDialog(context);
        dialog.setContentView(view);
    }

    private void initView(View view, int week, int days, long dateOfBirth) {
        TextView tvDate = view.findViewById(R.id.tvDate);
        // The format string receives four arguments in order: the week count, the matching plural
        // word for weeks, the day count, and the plural word for days. For example, week 12 and
        // days 3 fill it with 12, the plural form for 12, 3, and the plural form for 3.
        tvDate.setText(String.format(view.getContext().getResources().getString(R.string.auth_register_pregnant_date_format), week, view.getContext().getResources().getQuantityString(org.alrirex.appshareddata.R.plurals.plurals_weeks_welcome ,week), days, view.getContext().getResources().getQuantityString(org.alrirex.appshareddata.R.plurals.plurals_days_welcome , days)));
        // Uses the default locale, so the month name appears in the device language.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy");
        TextView tvDateOfBirth = view.findViewById(R.id.tvDateBirth);
        // dateOfBirth is read as epoch milliseconds.
        tvDateOfBirth.setText(String.format(view.getContext().getString(R.string.auth_register_pregnancy_date_birth_format), dateFormat.format(new Date(dateOfBirth))));
        view.findViewById(R.id.tvConfirm).setOnClickListener(this);
        view.findViewById(R.id.tvCancel).setOnClickListener(this);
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
        if(v.getId() == R.id.tvConfirm) {
            notifyConfirm();
        }
        if(v.getId() == R.id.tvCancel) {
            notifyCancel();
        }
    }

    /**
     * Cancelling first means the sheet closes even when the listener has been collected.
     */
    private void notifyCancel() {
        cancel();
        if(refListener != null && refListener.get() != null) {
            refListener.get().onClickCancel();
        }
    }

    private void notifyConfirm() {
        cancel();
        if(refListener != null && refListener.get() != null) {
            refListener.get().onClickConfirm();
        }
    }
}
