/*
 * Contract for storing the selected user id and reading it back.
 */
package org.alrirex.notifications.controller.data.memorycache;

public interface ICacheSelectedItem {
  int getUserId();
  void setSelectedUserId(int userId);
}
