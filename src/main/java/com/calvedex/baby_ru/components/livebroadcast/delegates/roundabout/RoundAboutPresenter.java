/*
 * Holds a feed post for a carousel row and, on bind, asks the holder to build the carousel from
 * it.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.roundabout;

import com.calvedex.baby_ru.model.PostObjectBase;
import com.calvedex.baby_ru.model.PostObjectCarousel;

import ru.dranofen.madmixadapter.ItemPresenter;

class RoundAboutPresenter<VH extends RoundAboutViewHolder> extends ItemPresenter<VH, PostObjectBase> {

    RoundAboutPresenter(PostObjectBase model) {
        super(model);
    }

    public PostObjectCarousel getModel() {
        // Any post that is not a carousel gives null, which showRoundabout then passes on to
        // AdapterSlides.
        if (mModel instanceof PostObjectCarousel) {
            return (PostObjectCarousel) mModel;
        } else {
            return null;
        }
    }

    @Override
    public void bind(VH view) {
        super.bind(view);
        // Runs after the base bind, so the holder's own presenter field is already set and
        // getModel can be called from it.
        view.showRoundabout();
    }
}
