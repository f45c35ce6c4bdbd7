/*
 * Pairs a label, an icon and an integer id for one settings entry. The constructor takes them in
 * the order text, drawable, id, and only getters expose them.
 */
package com.calvedex.baby_ru.navigation_drawer;

import android.graphics.drawable.Drawable;

public class SettingsItem {
    private Drawable drawable;
    private String text;
    private int id;

    public SettingsItem(String text, Drawable drawable, int id) {
        this.drawable = drawable;
        this.text = text;
        this.id = id;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
