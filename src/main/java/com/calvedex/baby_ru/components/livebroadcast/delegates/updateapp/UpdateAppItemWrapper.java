/*
 * Wraps an UpdateAppModel as a list item whose generic presenter type is UpdateAppPresenter; it
 * adds only the constructor.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.updateapp;

import ru.dranofen.madmixadapter.ItemWrapper;

public class UpdateAppItemWrapper extends ItemWrapper<UpdateAppModel, UpdateAppPresenter> {

    public UpdateAppItemWrapper(final UpdateAppModel item) {
        super(item);
    }
}
