/*
 * Receives a chosen date as separate year, month and day integers.
 */
package org.alrirex.auth.view.util.callback;

public interface IDialogCalendarListener {
    void onDateSelect(int year, int month, int day);
}
