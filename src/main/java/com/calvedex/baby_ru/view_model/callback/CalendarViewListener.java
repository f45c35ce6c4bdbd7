/*
 * Declares a single callback that passes a title string to its implementer.
 */
package com.calvedex.baby_ru.view_model.callback;

public interface CalendarViewListener {

        void setTitle(String title);
}
