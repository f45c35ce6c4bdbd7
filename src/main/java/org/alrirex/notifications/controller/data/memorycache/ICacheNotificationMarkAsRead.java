/*
 * Contract for storing one notification id and reading it back.
 */
package org.alrirex.notifications.controller.data.memorycache;

public interface ICacheNotificationMarkAsRead {
  String getItemId();
  void setData(String id);
}
