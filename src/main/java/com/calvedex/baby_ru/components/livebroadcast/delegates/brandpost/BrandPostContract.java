/*
 * Pairs a view that renders a branded post with a presenter that reacts to clicks on its image.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.brandpost;

import com.calvedex.baby_ru.model.PostObject;

interface BrandPostContract {

    interface View {

        void showBrandingPost(PostObject postObject);

    }

    interface Presenter {

        void onBrandImageClicked();
    }

}
