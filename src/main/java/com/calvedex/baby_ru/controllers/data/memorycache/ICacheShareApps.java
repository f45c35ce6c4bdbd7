/*
 * Contract that CacheShareApps implements: item count, icon and package name by position,
 * replacing the list, and adding update listeners.
 */
package com.calvedex.baby_ru.controllers.data.memorycache;

import android.graphics.drawable.Drawable;

import com.calvedex.baby_ru.controllers.data.memorycache.listener.ICacheShareAppsListener;
import com.calvedex.baby_ru.model.ModelAppShare;

import java.util.List;

public interface ICacheShareApps {

    public int getItemsNum();

    public Drawable getAppIcon(int position);

    public void setData(List<ModelAppShare> apps);

    public void addListener(ICacheShareAppsListener listener);

    public String getAppPackageName(int position);
}
