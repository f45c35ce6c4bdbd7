/*
 * Lets the user pick a date from a calendar dialog and hands it to helperPregnancy. Calendar picks
 * arrive in ListenerCalendar, which rejects future dates, keeps the date in dateSelected and shows
 * it as formatted text. The bottom button does nothing until a date is held; then it closes the
 * view and passes the date on. onCreateView clears the pick, so each new view starts empty.
 */
package org.alrirex.auth.view.presenter;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import org.alrirex.auth.ILibAuthListenerAnalytics;
import org.alrirex.auth.LibAuth;
import org.alrirex.auth.R;
import org.alrirex.auth.view.presenter.callback.IPresenterFragmentRegisterPregnantCalcListener;
import org.alrirex.auth.view.util.IHelperDialog;
import org.alrirex.auth.view.util.IHelperPregnancy;
import org.alrirex.auth.view.util.callback.IDialogCalendarListener;

public class PresenterFragmentRegisterPregnantCalc implements IPresenterFragmentRegisterPregnantCalc {

    @Inject IHelperDialog helperDialog;
    @Inject IHelperPregnancy helperPregnancy;
    @Inject IHelperPopup helperPopup;
    @Inject WeakReference<ILibAuthListenerAnalytics> refLibListener;

    private final IDialogCalendarListener listenerCalendar;
    /**
     * Two-digit day, full month name and four-digit year; SimpleDateFormat built from a pattern
     * alone uses the default locale for month names.
     */
    private final SimpleDateFormat dateFormat;

    private WeakReference<IPresenterFragmentRegisterPregnantCalcListener> refListener;

    /**
     * Null means nothing has been picked yet; set only by ListenerCalendar after the future-date
     * check passes.
     */
    private Date dateSelected;

    public PresenterFragmentRegisterPregnantCalc() {
        LibAuth.getComponent().inject(this);
        listenerCalendar = new ListenerCalendar();
        dateFormat = new SimpleDateFormat("dd MMMM yyyy");
    }

    @Override
    public void onClickBottomButton() {
        // Without a picked date the click is ignored, with no message shown.
        if (dateSelected == null) {
            return;
        }
        // The view is closed before the date is handed to helperPregnancy.
        notifyViewFinish();
        helperPregnancy.setDate(dateSelected);
    }

    @Override
    public void onClickDate() {
        // 0L is passed when nothing is picked yet; otherwise the dialog gets the current pick in
        // epoch milliseconds.
        helperDialog.showCalendar(listenerCalendar,
                dateSelected == null ? 0L : dateSelected.getTime());
    }

    @Override
    public void setListener(IPresenterFragmentRegisterPregnantCalcListener listener) {
        refListener = new WeakReference<>(listener);
    }

    @Override
    public void onResume() {
        refLibListener.get().trackPregnantCalc();
    }

    private void notifyListenerDate() {
        if (refListener == null || refListener.get() == null) {
            return;
        }
        // Formats the stored date for display; called only after dateSelected has been set.
        refListener.get().setDate(dateFormat.format(dateSelected));
    }

    private void notifyViewFinish() {
        if (refListener == null || refListener.get() == null) {
            return;
        }
        refListener.get().finishView();
    }

    @Override
    public void onCreateView() {
        // Clears any earlier pick so a recreated view does not reuse it.
        dateSelected = null;
    }

    private class ListenerCalendar implements IDialogCalendarListener {

        @Override
        public void onDateSelect(int selectedYear,
                                 int selectedMonth,
                                 int selectedDay) {
            // getInstance starts at the current moment, so only the date fields change and the
            // time of day stays at now; selectedMonth goes in unchanged, so it must be zero-based
            // as Calendar.MONTH expects.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, selectedYear);
            calendar.set(Calendar.MONTH, selectedMonth);
            calendar.set(Calendar.DAY_OF_MONTH, selectedDay);
            // dates in the future are rejected
            if (calendar.getTimeInMillis() > System.currentTimeMillis()) {
                helperPopup.showToast(R.string.error_date);
                return;
            }
            dateSelected = calendar.getTime();
            notifyListenerDate();
        }
    }
}
