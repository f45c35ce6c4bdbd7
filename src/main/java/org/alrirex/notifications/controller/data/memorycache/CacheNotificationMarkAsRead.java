/*
 * Holds a single notification id in memory: setData stores it and getItemId returns it, or null
 * before the first setData.
 */
package org.alrirex.notifications.controller.data.memorycache;

public class CacheNotificationMarkAsRead implements ICacheNotificationMarkAsRead {
  private String itemId;

  @Override
  public String getItemId() {
    return itemId;
  }

  @Override
  public void setData(String id) {
    itemId = id;
  }
}
