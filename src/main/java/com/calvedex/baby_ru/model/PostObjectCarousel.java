/*
 * Feed item of type "carousel" holding an ordered list of slides.
 */
package com.calvedex.baby_ru.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PostObjectCarousel extends PostObjectBase implements Serializable {

    private static final String TYPE_CAROUSEL = "carousel";

    private ArrayList<SlideBase> slides;

    public static boolean isType(String type) {
        return type.equals(TYPE_CAROUSEL);
    }

    /**
     * Returns null rather than throwing when the list is unset or the position is out of range;
     * with 3 slides, positions 0 to 2 are valid and 3 gives null.
     */
    public SlideBase getSlide(int position) {
        if (slides != null && position >= 0 && position < slides.size()) {
            return slides.get(position);
        } else {
            return null;
        }
    }

    /**
     * An unset list counts as 0 slides.
     */
    public int getSlidesNum() {
        return slides == null ? 0 : slides.size();
    }

    public void setSlides(ArrayList<SlideBase> slides) {
        this.slides = slides;
    }

}
