/*
 * Tints an icon, and for text views also the text, in blush when selected or gray when not.
 */
package com.calvedex.baby_ru.view.utils;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvedex.baby_ru.R;

public class PostViewUtils {

    public static void setViewSelected(boolean selected, TextView view, int imgRes) {
        int color = view.getContext().getResources().getColor(selected
                ? R.color.blush : R.color.happy_mama_gray);
        // mutate() gives this view its own drawable state, so the color filter does not spread to
        // other users of the same resource drawable.
        final Drawable drawable = view.getContext().getResources()
                .getDrawable(imgRes).mutate();

        drawable.setColorFilter(
                color,
                PorterDuff.Mode.SRC_IN);

        view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        view.setTextColor(color);
    }

    public static void setViewSelected(boolean selected, ImageView view, int imgRes) {
        int color = view.getContext().getResources().getColor(selected
                ? R.color.blush : R.color.happy_mama_gray);

        view.setImageDrawable(
                view.getContext().getResources()
                        .getDrawable(imgRes)
        );

        // Here the tint is set on the ImageView rather than on the drawable, so no mutate() is
        // needed.
        view.setColorFilter(color);
    }
}
