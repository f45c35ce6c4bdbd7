/*
 * Holds the update message text for an update-app item as a value fixed at construction, with no
 * checks on it.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.updateapp;

public class UpdateAppModel {
    private final String mUpdateText;

    public UpdateAppModel(String updateText) {
        this.mUpdateText = updateText;
    }

    public String getUpdateText() {
        return mUpdateText;
    }
}
