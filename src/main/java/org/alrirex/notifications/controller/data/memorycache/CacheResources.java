/*
 * Looks up string resources through a weakly held Android Context given to setContext. Before
 * setContext, or after the Context has been collected, both lookups return null instead of a
 * string.
 */
package org.alrirex.notifications.controller.data.memorycache;

import android.content.Context;

import java.lang.ref.WeakReference;

public class CacheResources implements ICacheResources {
  private WeakReference<Context> refContext;


  @Override
  public String getString(int resId) {
    return refContext != null && refContext.get() != null
        ? refContext.get().getString(resId)
        : null;
  }

  @Override
  public String getQuantityString(int resId, int quantity) {
    // The quantity both picks the plural form and is passed as the only format argument, so a
    // plural with one placeholder receives the count.
    return refContext != null && refContext.get() != null
        ? refContext.get().getResources().getQuantityString(resId, quantity, quantity)
        : null;
  }

  @Override
  public void setContext(Context context) {
    refContext = new WeakReference<>(context);
  }
}
