/*
 * Immutable pairing of an app's package name with its icon drawable; both values are fixed at
 * construction and only read back through getters.
 */
package com.calvedex.baby_ru.model;

import android.graphics.drawable.Drawable;

public class ModelAppShare {

    private final String packageName;
    private final Drawable icon;

    public ModelAppShare(String packageName, Drawable icon){

        this.packageName = packageName;
        this.icon = icon;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }
}
