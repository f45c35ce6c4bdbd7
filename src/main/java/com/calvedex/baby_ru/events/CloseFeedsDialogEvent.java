/*
 * Fieldless type; an instance carries no data, only its class.
 */
package com.calvedex.baby_ru.events;

public class CloseFeedsDialogEvent {

    public CloseFeedsDialogEvent() {
    }
}
