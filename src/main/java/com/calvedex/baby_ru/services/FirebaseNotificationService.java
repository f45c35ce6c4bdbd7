/*
 * Receives push messages and new registration tokens from Firebase Cloud Messaging. Each incoming
 * message is parsed into a NotificationInfo, and messages that fail to parse are dropped. Each
 * remaining message goes to the main thread, where its type decides whether the shared
 * notification counter cache gets a message increment or an event increment, and then a push-open
 * analytics event is logged. A new token is forwarded to the server repository. The counter cache
 * is injected in onCreate, which the service lifecycle runs before any message is delivered.
 */
package com.calvedex.baby_ru.services;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.controllers.ControllerFirebaseAnalytics;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheNotificationsNum;
import com.calvedex.baby_ru.model.NotificationInfo;
import com.calvedex.baby_ru.model.NotificationsTypeEnum;
import com.calvedex.baby_ru.server.ServerRepoFactory;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.util.NotificationChannelHelper;

public class FirebaseNotificationService extends FirebaseMessagingService
{
  /**
   * Counter cache shared with other code through injection; it stays null until the injector fills
   * it during onCreate.
   */
  @Inject
	ICacheNotificationsNum cacheNotificationsNum;

	@Override
	public void onCreate()
	{
		super.onCreate();
    // Fills cacheNotificationsNum, which the posted runnable reads for every notification.
    BabyApplication.getComponent().inject(this);
		// Notification channels are set up once each time the service is created.
		NotificationChannelHelper.initChannels(this);
	}

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage)
	{
    NotificationInfo notificationInfo = NotificationInfo.parse(remoteMessage);
    // When NotificationInfo.parse returns null, the message is ignored and neither the counters
    // nor analytics are touched.
    if (notificationInfo == null)
      return;

    // Counter updates and analytics run later on the main thread through its Looper, not on the
    // thread that delivered the message.
    new Handler(Looper.getMainLooper())
            .post(new RunnableNotifications(notificationInfo));
	}

  @Override
  public void onNewToken(String s)
  {
    super.onNewToken(s);

    // Every token refresh is forwarded to the repository at once; nothing here stores the token.
    ServerRepoFactory.getInstance()
            .getRepository()
            .updatePushAndDeviceID(s);
  }

  /**
   * Учёт счётчиков полученного уведомления и логирование открытия push
   */
  private class RunnableNotifications
          implements Runnable
  {
    /**
     * Parsed notification; it is never null, because onMessageReceived returns early on a null
     * parse.
     */
    private final NotificationInfo info;

    RunnableNotifications(NotificationInfo info)
    {
      this.info = info;
    }

    /**
     * Compares the notification's type with each enum's type. MESSAGE adds to the message counter;
     * COMMENT, COMMENT_COMMENT, COMMENT_PHOTO, FRIENDS, POST, LIKE and BIRTHDAY each add one to
     * the event counter; any other type changes no counter. For example, a LIKE push adds one
     * event.
     */
    @Override
    public void run()
    {
      // количество сообщений
      if (info.getType().equals(NotificationsTypeEnum.MESSAGE.getType()))
      {
        cacheNotificationsNum.addMessage();
      }

      // количество event'ов
      else if (info.getType().equals(NotificationsTypeEnum.COMMENT.getType()))
      {
        cacheNotificationsNum.addEvent();
      }
      else if (info.getType().equals(NotificationsTypeEnum.COMMENT_COMMENT.getType()))
      {
        cacheNotificationsNum.addEvent();
      }
      else if (info.getType().equals(NotificationsTypeEnum.COMMENT_PHOTO.getType()))
      {
        cacheNotificationsNum.addEvent();
      }
      else if (info.getType().equals(NotificationsTypeEnum.FRIENDS.getType()))
      {
        cacheNotificationsNum.addEvent();
      }
      else if (info.getType().equals(NotificationsTypeEnum.POST.getType()))
      {
        cacheNotificationsNum.addEvent();
      }
      else if (info.getType().equals(NotificationsTypeEnum.LIKE.getType()))
      {
        cacheNotificationsNum.addEvent();
      }
      else if (info.getType().equals(NotificationsTypeEnum.BIRTHDAY.getType()))
      {
        cacheNotificationsNum.addEvent();
      }

      // Logged for every parsed notification, whether or not a counter changed.
      ControllerFirebaseAnalytics.getInstance().logEventPushOpen(info);
    }
  }
}
