package org.alrirex.notifications.controller.data.memorycache;

/**
 * Holds the access token passed to NotificationsLib.with.
 */
public class CacheToken {
  private String token;


  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }
}
