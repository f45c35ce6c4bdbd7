/*
 * Has no fields; the only signal it gives is its type.
 */
package com.calvedex.baby_ru.events;

public class CheckVisibleNoDataImageEvent {
}
