/*
 * Fieldless type; an instance holds no state beyond its class.
 */
package com.calvedex.baby_ru.events;

public class LiveBroadcastTabsVisibleEvent {

    public LiveBroadcastTabsVisibleEvent() {
        // empty
    }

}
