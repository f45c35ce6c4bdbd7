/*
 * Wraps the platform DatePickerDialog and forwards the date the user picks to a listener held only
 * through a weak reference. The constructor sets the picker's starting day, and cancel and show
 * simply delegate to the wrapped dialog. When a date is set, the inner ListenerDate reads the weak
 * reference and calls onDateSelect, so a listener that has already been garbage-collected gets no
 * callback.
 */
package org.alrirex.auth.view.ui.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.lang.ref.WeakReference;
import java.util.Calendar;

import org.alrirex.auth.view.util.callback.IDialogCalendarListener;

public class DialogCalendar implements IDialog {
    private final DatePickerDialog dialog;
    private final WeakReference<IDialogCalendarListener> refListener;

    public DialogCalendar(Context context, long preselectedDate, IDialogCalendarListener listener) {
        this.refListener = new WeakReference<>(listener);
        Calendar calendar = Calendar.getInstance();
        // Zero or a negative value keeps the current time from Calendar.getInstance, so the picker
        // opens on today.
        if(preselectedDate > 0) {
            calendar.setTimeInMillis(preselectedDate);
        }
        dialog = new DatePickerDialog(context, new ListenerDate(), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void cancel() {
        dialog.cancel();
    }

    @Override
    public void show() {
        dialog.show();
    }

    private class ListenerDate implements DatePickerDialog.OnDateSetListener {

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // The month passed on is zero-based, as DatePicker reports it, so January arrives as
            // 0.
            if(DialogCalendar.this.refListener != null && DialogCalendar.this.refListener.get() != null) {
                DialogCalendar.this.refListener.get().onDateSelect(year, month, dayOfMonth);
            }
        }
    }
}
