/*
 * Keeps notifications in memory as one flat list in which section title rows come before the items
 * they head, and answers display queries for each position. addData appends the unread list and
 * then the read list through fillData, which adds a friend request, new or old title the first
 * time that kind of row appears. resetCache throws the list away. The getters return null, 0 or
 * the UNKNOWN type for a position out of range or an item of the wrong subtype, and do not throw.
 * Every change to the list or to read state calls onUpdate on the weakly held callback, and
 * message text is built from string resources.
 */
package org.alrirex.notifications.controller.data.memorycache;

import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.alrirex.notifications.R;
import org.alrirex.notifications.controller.data.memorycache.callback.ICacheNotificationsCallback;
import org.alrirex.notifications.model.NotificationFriendRequest;
import org.alrirex.notifications.model.NotificationItem;
import org.alrirex.notifications.model.NotificationItemCalendar;
import org.alrirex.notifications.model.NotificationItemWithUser;
import org.alrirex.notifications.model.NotificationObject;
import org.alrirex.notifications.model.TYPE_NOTIFICATION;

public class CacheNotifications implements ICacheNotifications {
  /**
   * Last id given to addData. getLastId returns it and resetCache sets it back to 0.
   */
  private long last_id;
  /**
   * Title rows and items in display order. It stays null until fillData first has something to
   * add, and becomes null again after resetCache; the getters treat null as an empty list.
   */
  private ArrayList<NotificationObject> data;
  /**
   * Held weakly, so the cache does not keep the listener alive. notifyListeners skips it once it
   * has been collected.
   */
  private WeakReference<ICacheNotificationsCallback> refCallback;
  private WeakReference<ICacheResources> refCacheResources;



  /***************************************************
   * ICacheNotifications override methods
   ***************************************************/

  public CacheNotifications(ICacheResources cacheResources) {
    // Held weakly; getMessage calls get() on it each time it formats a string resource.
    refCacheResources = new WeakReference<>(cacheResources);
  }

  @Override
  public void setCallback(ICacheNotificationsCallback callback) {
    refCallback = new WeakReference<>(callback);
  }

  @Override
  public int getDataSize() {
    return data == null
        ? 0
        : data.size();
  }

  @Override
  public int getItemViewType(int position) {
    NotificationObject item = getItem(position);

    // A position out of range gives the value of UNKNOWN rather than an exception.
    return item == null
        ? TYPE_NOTIFICATION.UNKNOWN.getValue()
        : item.getType();
  }

  @Override
  public String getAvatarUrl(int position) {
    NotificationObject item = getItem(position);

    // Users and friend requests expose the avatar through different getters. Any other object, or
    // null, gives null.
    return item instanceof NotificationItemWithUser
        ? ((NotificationItemWithUser) item).getAvatarUrl()
        : item instanceof NotificationFriendRequest
              ? ((NotificationFriendRequest) item).getAvatar()
              : null;
  }

  @Override
  public long getDate(int position) {
    NotificationObject item = getItem(position);

    // instanceof is false for null, so a missing position or any object that is not a
    // NotificationItem gives 0.
    return !(item instanceof NotificationItem)
        ? 0
        : ((NotificationItem) item).getDate();
  }

  @Override
  public void resetCache() {
    // Setting the list to null, rather than clearing it, lets the next fillData add the title rows
    // again from scratch.
    data = null;
    last_id = 0;
    notifyListeners();
  }

  @Override
  public void addData(ArrayList<NotificationObject> unreadData,
                      ArrayList<NotificationObject> readData,
                      long lastId) {
    // The second fillData sees the titles added by the first, so each title appears at most once
    // across both lists.
    fillData(unreadData);
    fillData(readData);
    last_id = lastId;
    notifyListeners();
  }

  @Override
  public Spanned getMessage(int position) {
    NotificationObject item = getItem(position);

    if (item == null) {
      return null;
    }

    // Calendar text is wrapped as it is, without HTML parsing. An empty message gives null.
    if (TYPE_NOTIFICATION.CALENDAR.getValue() == item.getType()) {
      if (!(item instanceof NotificationItemCalendar)) {
        return null;
      }

      String message = ((NotificationItemCalendar)item).getMessage();
      return TextUtils.isEmpty(message)
          ? null
          : new SpannedString(message);
    }

    if (TYPE_NOTIFICATION.FRIEND_REQUEST.getValue() == item.getType()) {
      if (!(item instanceof NotificationFriendRequest)) {
        return null;
      }

      String username = ((NotificationFriendRequest) item).getUsername();

      // The username is HTML-escaped before it goes into the format, so markup in a name shows as
      // text and is not parsed by fromHtml.
      return TextUtils.isEmpty(username)
          ? null
          : Html.fromHtml(String.format(refCacheResources.get().getString(R.string.notification_friend_request_format), TextUtils.htmlEncode(username)));
    }

    if (!(item instanceof NotificationItemWithUser)) {
      return null;
    }

    String username = ((NotificationItemWithUser) item).getUsername();

    if (TextUtils.isEmpty(username)) {
      return null;
    }

    // Escaped once here for all of the format strings below.
    username = TextUtils.htmlEncode(username);

    if (TYPE_NOTIFICATION.FRIEND_BIRTHDAY.getValue() == item.getType()) {
      return Html.fromHtml(String.format(refCacheResources.get().getString(R.string.notification_friend_birthday_format), username));
    }

    // The four invite types share one format string.
    if (TYPE_NOTIFICATION.POST_INVITE_TEXT.getValue() == item.getType()
     || TYPE_NOTIFICATION.POST_INVITE_APP.getValue()  == item.getType()
     || TYPE_NOTIFICATION.POST_INVITE_PHOTO.getValue() == item.getType()
     || TYPE_NOTIFICATION.POST_INVITE_VOTE.getValue() == item.getType()) {
      return Html.fromHtml(String.format(refCacheResources.get().getString(R.string.notification_post_invite_format), username));
    }

    if (TYPE_NOTIFICATION.RATING_PHOTO.getValue() == item.getType()) {
      return Html.fromHtml(String.format(refCacheResources.get().getString(R.string.notification_photo_like_format), username));
    }

    if (TYPE_NOTIFICATION.COMMENT_POST.getValue() == item.getType()) {
      return Html.fromHtml(String.format(refCacheResources.get().getString(R.string.notification_comment_post_format), username));
    }

    if (TYPE_NOTIFICATION.COMMENT_PHOTO.getValue() == item.getType()) {
      return Html.fromHtml(String.format(refCacheResources.get().getString(R.string.notification_comment_photo_format), username));
    }

    if (TYPE_NOTIFICATION.COMMENT_POST_ANSWER_ADD.getValue() == item.getType()) {
      return Html.fromHtml(String.format(refCacheResources.get().getString(R.string.notification_answer_post_format), username));
    }

    if (TYPE_NOTIFICATION.COMMENT_PHOTO_ANSWER_ADD.getValue() == item.getType()) {
      return Html.fromHtml(String.format(refCacheResources.get().getString(R.string.notification_answer_photo_format), username));
    }

    // Any type with no format of its own, such as a title row, ends up here and gets null.
    return null;
  }

  @Override
  public String getLinkTitle(int position) {
    NotificationObject item = getItem(position);

    // Photo rating, photo comment and photo answer rows have no link title, and neither does any
    // object that is not a NotificationItemWithUser.
    if (item == null
        || !(item instanceof NotificationItemWithUser)
        || item.getType() == TYPE_NOTIFICATION.RATING_PHOTO.getValue()
        || item.getType() == TYPE_NOTIFICATION.COMMENT_PHOTO.getValue()
        || item.getType() == TYPE_NOTIFICATION.COMMENT_PHOTO_ANSWER_ADD.getValue()) {
      return null;
    }

    NotificationItemWithUser itemWithUser = (NotificationItemWithUser) item;

    return itemWithUser.getDataTitle();
  }

  @Override
  public int getUserId(int position) {
    NotificationObject item = getItem(position);

    if (item == null) {
      return 0;
    }

    // A friend request keeps its user id in its own class, so it is read before the
    // NotificationItemWithUser check.
    if (TYPE_NOTIFICATION.FRIEND_REQUEST.getValue() == item.getType()) {
      if (!(item instanceof NotificationFriendRequest)) {
        return 0;
      }

      return ((NotificationFriendRequest) item).getUserId();
    }

    if (!(item instanceof NotificationItemWithUser)) {
      return 0;
    }

    return ((NotificationItemWithUser) item).getUserId();
  }

  @Override
  public long getItemDataId(int position) {
    NotificationObject item = getItem(position);
    return !(item instanceof NotificationItemWithUser)
        ? 0
        : ((NotificationItemWithUser) item).getDataId();
  }

  @Override
  public long getItemDataCommentId(int position) {
    NotificationObject item = getItem(position);
    return item instanceof NotificationItemWithUser
        ? ((NotificationItemWithUser) item).getDataCommentId()
        : 0;
  }

  @Override
  public long getItemDataCommentParentId(int position) {
    NotificationObject item = getItem(position);
    return item instanceof NotificationItemWithUser
        ? ((NotificationItemWithUser) item).getDataCommentParentId()
        : 0;
  }

  @Override
  public long getItemDataOwnerId(int position) {
    NotificationObject item = getItem(position);
    return item instanceof NotificationItemWithUser
        ? ((NotificationItemWithUser) item).getDataOwnerId()
        : 0;
  }

  @Override
  public String getItemId(int position) {
    NotificationObject item = getItem(position);

    return item == null || !(item instanceof NotificationItem)
        ? null
        : ((NotificationItem) item).getId();
  }

  @Override
  public void markAsRead(int position) {
    NotificationObject item = getItem(position);

    // Only a NotificationItem carries read state. Listeners are told only when a flag was actually
    // set.
    if (item == null || !(item instanceof NotificationItem)) {
      return;
    }

    ((NotificationItem) item).setIsRead();
    notifyListeners();
  }

  @Override
  public boolean isReaded(int position) {
    NotificationObject item = getItem(position);
    // An empty position and a row that is not a NotificationItem, such as a title, report as read.
    return item == null ||
        !(item instanceof NotificationItem)
        || ((NotificationItem) item).isRead();
  }

  @Override
  public int getUserRequestNum() {
    if (data == null) {
      return 0;
    }
    int number = 0;
    // Counts only FRIEND_REQUEST rows. The title row has its own type, so it is not counted.
    for (NotificationObject object: data) {
      if (object.getType() == TYPE_NOTIFICATION.FRIEND_REQUEST.getValue()) {
        number++;
      }
    }

    return number;
  }

  @Override
  public void removeNotificationFriendRequest(int position) {
    // A position out of range returns without notifying the listeners.
    if (data == null || position < 0 || position >= data.size()) {
      return;
    }
    // Example: [TITLE_FRIEND_REQUEST, request A, TITLE_SECTION_NEW, x] with position 1 becomes
    // [TITLE_FRIEND_REQUEST, TITLE_SECTION_NEW, x]. The row at index 1 is not a request, so the
    // title at index 0 is removed as well, leaving [TITLE_SECTION_NEW, x]. Only index 0 is checked
    // for the title.
    data.remove(position);

    // drop the friend request title when no request follows it
    if (data.size() > 0
        && (data.size() == 1 || data.get(1).getType() != TYPE_NOTIFICATION.FRIEND_REQUEST.getValue())
        && data.get(0).getType() == TYPE_NOTIFICATION.TITLE_FRIEND_REQUEST.getValue()) {
      data.remove(0);
    }

    notifyListeners();
  }


  // +++++++++++++++++++++++++++++++++++++++++++++++++
  // private methods


  /**
   * Returns item by index
   *
   * @param position - index of necessary item
   * @return object of required type
   */
  private NotificationObject getItem(int position) {
    // A null list and an index out of range both give null. The position getters depend on this
    // and do not catch exceptions.
    return data != null
        && position >= 0
        && position < data.size()
        ? data.get(position)
        : null;
  }

  /**
   * Returns value of lastId
   *
   * @return value of lastId
   */
  @Override
  public long getLastId() {
    return last_id;
  }

  private void notifyListeners() {
    if (refCallback != null && refCallback.get() != null) {
      refCallback.get().onUpdate();
    }
  }

  /**
   * Append new data, inserting section titles where missing
   * @param newData - new data
   */
  private void fillData(ArrayList<? extends NotificationObject> newData) {
    // Null or empty input changes nothing. addData still notifies the listeners afterwards.
    if (newData != null && newData.size() != 0) {
      ArrayList<NotificationObject> objectsToAdd = new ArrayList<>();
      boolean titleFriendRequestStored = false;
      boolean titleSectionNewStored = false;
      boolean titleSectionOldStored = false;

      // Scans the rows already stored, so a title added by an earlier call is not added a second
      // time.
      if (data != null) {
        for (NotificationObject no: data) {
          if (no.getType() == TYPE_NOTIFICATION.TITLE_FRIEND_REQUEST.getValue()) {
            titleFriendRequestStored = true;
          }

          if (no.getType() == TYPE_NOTIFICATION.TITLE_SECTION_NEW.getValue()) {
            titleSectionNewStored = true;
          }

          if (no.getType() == TYPE_NOTIFICATION.TITLE_SECTION_OLD.getValue()) {
            titleSectionOldStored = true;
          }
        }
      }

      for (NotificationObject no: newData) {
        // Title rows in the input are skipped. Titles are added only by this method.
        if (no.getType() == TYPE_NOTIFICATION.TITLE_FRIEND_REQUEST.getValue()
            || no.getType() == TYPE_NOTIFICATION.TITLE_SECTION_NEW.getValue()
            || no.getType() == TYPE_NOTIFICATION.TITLE_SECTION_OLD.getValue()) {
          continue;
        }

        if (no.getType() == TYPE_NOTIFICATION.FRIEND_REQUEST.getValue()) {
          // friend request item
          if (!titleFriendRequestStored) {
            objectsToAdd.add(NotificationObject.getTitleFriendRequest());
            titleFriendRequestStored = true;
          }
          objectsToAdd.add(no);
        } else {
          // notification item
          if (((NotificationItem)no).isRecent() && !titleSectionNewStored) {
            objectsToAdd.add(NotificationObject.getTitleSectionNew());
            objectsToAdd.add(no);
            titleSectionNewStored = true;
          } else if (!((NotificationItem)no).isRecent()
              && !titleSectionOldStored) {
            objectsToAdd.add(NotificationObject.getTitleSectionOld());
            objectsToAdd.add(no);
            titleSectionOldStored = true;
          } else {
            objectsToAdd.add(no);
          }
        }
      }

      // This is reached only when every input row was a title. data is left as it was, even when
      // it is null.
      if (objectsToAdd.size() == 0) {
        return;
      }

      // The list is created only when there is something to add.
      if (data == null) {
        data = new ArrayList<>();
      }

      data.addAll(objectsToAdd);
    }
  }
}
