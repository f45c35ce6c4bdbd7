/*
 * Binds one navigation menu entry's icon and label to a type id, and repaints both as selected or
 * not against the currently active type. Clicks are wired only on the icon, and isViewClick lets a
 * shared listener find which entry's icon was clicked.
 */
package com.calvedex.baby_ru.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.babyk.android.R;

public class MenuItemMeta {
    private final int drawableUnselected;
    private final int drawableSelected;
    private final int type;
    private final TextView title;
    private final ImageView image;

    public MenuItemMeta(ImageView image, TextView title, int drawableSelected, int drawableUnselect, int type) {
        this.image = image;
        this.title = title;
        this.drawableSelected = drawableSelected;
        this.drawableUnselected = drawableUnselect;
        this.type = type;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        image.setOnClickListener(onClickListener);
    }

    /**
     * The entry counts as selected when navigateType equals its type. The icon then swaps drawable
     * and the label turns auth_red, otherwise feed_grey; the two colours are read from two
     * different R classes.
     */
    public void setSelected(int navigateType) {
        image.setImageResource(navigateType == type ? drawableSelected : drawableUnselected);
        title.setTextColor(title.getContext().getResources().getColor(navigateType == type ? R.color.auth_red : com.calvedex.baby_ru.R.color.feed_grey));
    }

    public int getNavigateType() {
        return type;
    }

    public boolean isViewClick(View v) {
        return v == image;
    }
}
