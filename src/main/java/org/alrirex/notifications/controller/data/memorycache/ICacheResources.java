/*
 * Contract for looking up plain and plural strings by resource id, once a Context has been set.
 */
package org.alrirex.notifications.controller.data.memorycache;

import android.content.Context;

public interface ICacheResources {
  String getString(int resId);
  String getQuantityString(int resId, int quantity);
  void setContext(Context context);
}
