/*
 * Contract for the in-memory notification list. It has getters by position for each row's type,
 * text, date, ids and read state, plus calls that load, reset, mark as read or remove rows. A
 * callback is told of changes.
 */
package org.alrirex.notifications.controller.data.memorycache;

import android.text.Spanned;

import java.util.ArrayList;

import org.alrirex.notifications.controller.data.memorycache.callback.ICacheNotificationsCallback;
import org.alrirex.notifications.model.NotificationObject;

public interface ICacheNotifications {
  void setCallback(ICacheNotificationsCallback callback);
  int getDataSize();
  int getItemViewType(int position);
  String getAvatarUrl(int position);
  long getDate(int position);
  void resetCache();
  /**
   * The unread list is added before the read list. last_id is stored and returned later by
   * getLastId.
   */
  void addData(ArrayList<NotificationObject> unreadData,
               ArrayList<NotificationObject> readData,
               long last_id);
  Spanned getMessage(int position);
  String getLinkTitle(int position);
  int getUserId(int position);
  long getItemDataId(int position);
  long getItemDataCommentId(int position);
  long getItemDataCommentParentId(int position);
  long getItemDataOwnerId(int position);
  String getItemId(int position);
  void markAsRead(int position);
  /**
   * True for any position that has no read state of its own.
   */
  boolean isReaded(int position);
  int getUserRequestNum();
  void removeNotificationFriendRequest(int position);
  long getLastId();
}
