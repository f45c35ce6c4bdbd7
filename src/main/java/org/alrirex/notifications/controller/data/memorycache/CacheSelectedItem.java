/*
 * Keeps one selected user id in memory. It is 0 until setSelectedUserId is called.
 */
package org.alrirex.notifications.controller.data.memorycache;

public class CacheSelectedItem implements ICacheSelectedItem {
  private int userId;


  @Override
  public int getUserId() {
    return userId;
  }

  @Override
  public void setSelectedUserId(int userId) {
    this.userId = userId;
  }
}
