/*
 * Fills the injectable fields of an existing Navigator for Dagger. It holds one
 * javax.inject.Provider per dependency, and injectMembers asks each provider for a value and
 * writes it straight into the matching Navigator field. The static create factory and the
 * constructor only store the providers; nothing is resolved until injectMembers runs, so the
 * Navigator passed in must already exist. Each per-field static setter can also be called on its
 * own to set a single dependency without the rest. No value is checked for null.
 */
package com.calvedex.baby_ru.view;

import com.calvedex.baby_ru.controllers.data.device.IHelperFirebasePush;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheNotificationsNum;
import com.calvedex.baby_ru.controllers.listeners.ListenerAuth;
import com.calvedex.baby_ru.view.utils.ChatLibCallback;
import com.calvedex.baby_ru.view.utils.DeepLinkHelper;
import com.calvedex.baby_ru.view.utils.IHelperAdsFullScreen;
import com.calvedex.baby_ru.view.utils.IHelperAuthError;
import com.calvedex.baby_ru.view.utils.IHelperDialogs;
import com.calvedex.baby_ru.view.utils.IHelperInterstitial;
import com.calvedex.baby_ru.view.utils.IHelperPopup;
import com.calvedex.baby_ru.view.utils.LibPostCreateListener;
import com.calvedex.baby_ru.view.utils.LibPostListener;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.auth.LibAuth;
import org.alrirex.chat.ChatLib;
import org.alrirex.imageselectdialog.ImageSelectLib;
import org.alrirex.livebroadcast.ILibLivebroadcastListener;
import org.alrirex.livebroadcast.LibLivebroadcast;
import org.alrirex.post.LibPost;
import org.alrirex.postcreate.LibPostCreate;

/**
 * Implementing MembersInjector lets Dagger inject a Navigator it did not construct itself, so
 * Navigator receives its dependencies after creation.
 */
public final class Navigator_MembersInjector implements MembersInjector<Navigator> {
  /**
   * Providers are held unresolved and get is called only inside injectMembers, so a provider may
   * hand out a fresh or a shared instance per injection, depending on how its binding is scoped.
   */
  private final Provider<IHelperAuthError> helperAuthErrorProvider;

  private final Provider<IHelperPopup> helperPopupProvider;

  private final Provider<IHelperAdsFullScreen> helperAdsFullScreenProvider;

  private final Provider<IHelperInterstitial> helperInterstitialProvider;

  private final Provider<ImageSelectLib> imageSelectLibProvider;

  private final Provider<IHelperDialogs> helperDialogsProvider;

  private final Provider<LibAuth> libAuthProvider;

  private final Provider<LibPostCreate> libPostCreateProvider;

  private final Provider<LibPostCreateListener> libPostCreateListenerProvider;

  private final Provider<ListenerAuth> listenerAuthProvider;

  private final Provider<IHelperFirebasePush> helperFirebasePushProvider;

  private final Provider<DeepLinkHelper> deepLinkHelperProvider;

  private final Provider<LibPost> libPostProvider;

  private final Provider<LibPostListener> libPostListenerProvider;

  private final Provider<ILibLivebroadcastListener> listenerLibLivebroadcastProvider;

  private final Provider<LibLivebroadcast> libLivebroadcastProvider;

  private final Provider<ICacheNotificationsNum> cacheNotificationsNumProvider;

  private final Provider<ChatLibCallback> chatLibCallbackProvider;

  private final Provider<ChatLib> chatLibProvider;

  /**
   * Stores the nineteen providers without calling them; the parameter order must match the
   * argument order used by create.
   */
  public Navigator_MembersInjector(Provider<IHelperAuthError> helperAuthErrorProvider,
      Provider<IHelperPopup> helperPopupProvider,
      Provider<IHelperAdsFullScreen> helperAdsFullScreenProvider,
      Provider<IHelperInterstitial> helperInterstitialProvider,
      Provider<ImageSelectLib> imageSelectLibProvider,
      Provider<IHelperDialogs> helperDialogsProvider, Provider<LibAuth> libAuthProvider,
      Provider<LibPostCreate> libPostCreateProvider,
      Provider<LibPostCreateListener> libPostCreateListenerProvider,
      Provider<ListenerAuth> listenerAuthProvider,
      Provider<IHelperFirebasePush> helperFirebasePushProvider,
      Provider<DeepLinkHelper> deepLinkHelperProvider, Provider<LibPost> libPostProvider,
      Provider<LibPostListener> libPostListenerProvider,
      Provider<ILibLivebroadcastListener> listenerLibLivebroadcastProvider,
      Provider<LibLivebroadcast> libLivebroadcastProvider,
      Provider<ICacheNotificationsNum> cacheNotificationsNumProvider,
      Provider<ChatLibCallback> chatLibCallbackProvider, Provider<ChatLib> chatLibProvider) {
    this.helperAuthErrorProvider = helperAuthErrorProvider;
    this.helperPopupProvider = helperPopupProvider;
    this.helperAdsFullScreenProvider = helperAdsFullScreenProvider;
    this.helperInterstitialProvider = helperInterstitialProvider;
    this.imageSelectLibProvider = imageSelectLibProvider;
    this.helperDialogsProvider = helperDialogsProvider;
    this.libAuthProvider = libAuthProvider;
    this.libPostCreateProvider = libPostCreateProvider;
    this.libPostCreateListenerProvider = libPostCreateListenerProvider;
    this.listenerAuthProvider = listenerAuthProvider;
    this.helperFirebasePushProvider = helperFirebasePushProvider;
    this.deepLinkHelperProvider = deepLinkHelperProvider;
    this.libPostProvider = libPostProvider;
    this.libPostListenerProvider = libPostListenerProvider;
    this.listenerLibLivebroadcastProvider = listenerLibLivebroadcastProvider;
    this.libLivebroadcastProvider = libLivebroadcastProvider;
    this.cacheNotificationsNumProvider = cacheNotificationsNumProvider;
    this.chatLibCallbackProvider = chatLibCallbackProvider;
    this.chatLibProvider = chatLibProvider;
  }

  /**
   * Only forwards its arguments to the constructor in the same order. All nineteen provider types
   * differ, so swapping two arguments would fail to compile.
   */
  public static MembersInjector<Navigator> create(
      Provider<IHelperAuthError> helperAuthErrorProvider,
      Provider<IHelperPopup> helperPopupProvider,
      Provider<IHelperAdsFullScreen> helperAdsFullScreenProvider,
      Provider<IHelperInterstitial> helperInterstitialProvider,
      Provider<ImageSelectLib> imageSelectLibProvider,
      Provider<IHelperDialogs> helperDialogsProvider, Provider<LibAuth> libAuthProvider,
      Provider<LibPostCreate> libPostCreateProvider,
      Provider<LibPostCreateListener> libPostCreateListenerProvider,
      Provider<ListenerAuth> listenerAuthProvider,
      Provider<IHelperFirebasePush> helperFirebasePushProvider,
      Provider<DeepLinkHelper> deepLinkHelperProvider, Provider<LibPost> libPostProvider,
      Provider<LibPostListener> libPostListenerProvider,
      Provider<ILibLivebroadcastListener> listenerLibLivebroadcastProvider,
      Provider<LibLivebroadcast> libLivebroadcastProvider,
      Provider<ICacheNotificationsNum> cacheNotificationsNumProvider,
      Provider<ChatLibCallback> chatLibCallbackProvider, Provider<ChatLib> chatLibProvider) {
    return new Navigator_MembersInjector(helperAuthErrorProvider, helperPopupProvider,
        helperAdsFullScreenProvider, helperInterstitialProvider, imageSelectLibProvider,
        helperDialogsProvider, libAuthProvider, libPostCreateProvider, libPostCreateListenerProvider,
        listenerAuthProvider, helperFirebasePushProvider, deepLinkHelperProvider, libPostProvider,
        libPostListenerProvider, listenerLibLivebroadcastProvider, libLivebroadcastProvider,
        cacheNotificationsNumProvider, chatLibCallbackProvider, chatLibProvider);
  }

  /**
   * Calls get on each provider once per call, in the fixed order below, and assigns the result. If
   * a provider throws, the remaining steps are skipped, leaving earlier fields set and later ones
   * untouched.
   */
  @Override
  public void injectMembers(Navigator instance) {
    // Auth, popup, ad and dialog helpers come first; the order matters only if some provider's get
    // has side effects, since the assignments do not depend on each other.
    injectHelperAuthError(instance, helperAuthErrorProvider.get());
    injectHelperPopup(instance, helperPopupProvider.get());
    injectHelperAdsFullScreen(instance, helperAdsFullScreenProvider.get());
    injectHelperInterstitial(instance, helperInterstitialProvider.get());
    injectImageSelectLib(instance, imageSelectLibProvider.get());
    injectHelperDialogs(instance, helperDialogsProvider.get());
    injectLibAuth(instance, libAuthProvider.get());
    injectLibPostCreate(instance, libPostCreateProvider.get());
    injectLibPostCreateListener(instance, libPostCreateListenerProvider.get());
    injectListenerAuth(instance, listenerAuthProvider.get());
    injectHelperFirebasePush(instance, helperFirebasePushProvider.get());
    injectDeepLinkHelper(instance, deepLinkHelperProvider.get());
    // Post, live broadcast, notification counter and chat dependencies follow. Calling
    // injectMembers again replaces every field with newly provided values.
    injectLibPost(instance, libPostProvider.get());
    injectLibPostListener(instance, libPostListenerProvider.get());
    injectListenerLibLivebroadcast(instance, listenerLibLivebroadcastProvider.get());
    injectLibLivebroadcast(instance, libLivebroadcastProvider.get());
    injectCacheNotificationsNum(instance, cacheNotificationsNumProvider.get());
    injectChatLibCallback(instance, chatLibCallbackProvider.get());
    injectChatLib(instance, chatLibProvider.get());
  }

  /**
   * Direct field writes like this one need the Navigator fields to be visible from this package; a
   * null argument is stored as is.
   */
  public static void injectHelperAuthError(Navigator instance,
      IHelperAuthError helperAuthError) {
    instance.helperAuthError = helperAuthError;
  }

  public static void injectHelperPopup(Navigator instance, IHelperPopup helperPopup) {
    instance.helperPopup = helperPopup;
  }

  public static void injectHelperAdsFullScreen(Navigator instance,
      IHelperAdsFullScreen helperAdsFullScreen) {
    instance.helperAdsFullScreen = helperAdsFullScreen;
  }

  public static void injectHelperInterstitial(Navigator instance,
      IHelperInterstitial helperInterstitial) {
    instance.helperInterstitial = helperInterstitial;
  }

  /**
   * Overwrites any earlier imageSelectLib value on the instance; nothing is released or compared
   * first.
   */
  public static void injectImageSelectLib(Navigator instance, ImageSelectLib imageSelectLib) {
    instance.imageSelectLib = imageSelectLib;
  }

  public static void injectHelperDialogs(Navigator instance,
      IHelperDialogs helperDialogs) {
    instance.helperDialogs = helperDialogs;
  }

  public static void injectLibAuth(Navigator instance, LibAuth libAuth) {
    instance.libAuth = libAuth;
  }

  /**
   * The library and its listener are separate fields, and each is written only by its own setter.
   */
  public static void injectLibPostCreate(Navigator instance, LibPostCreate libPostCreate) {
    instance.libPostCreate = libPostCreate;
  }

  public static void injectLibPostCreateListener(Navigator instance,
      LibPostCreateListener libPostCreateListener) {
    instance.libPostCreateListener = libPostCreateListener;
  }

  public static void injectListenerAuth(Navigator instance, ListenerAuth listenerAuth) {
    instance.listenerAuth = listenerAuth;
  }

  public static void injectHelperFirebasePush(Navigator instance,
      IHelperFirebasePush helperFirebasePush) {
    instance.helperFirebasePush = helperFirebasePush;
  }

  public static void injectDeepLinkHelper(Navigator instance,
      DeepLinkHelper deepLinkHelper) {
    instance.deepLinkHelper = deepLinkHelper;
  }

  /**
   * Same pattern for the post library, whose listener arrives through injectLibPostListener.
   */
  public static void injectLibPost(Navigator instance, LibPost libPost) {
    instance.libPost = libPost;
  }

  public static void injectLibPostListener(Navigator instance,
      LibPostListener libPostListener) {
    instance.libPostListener = libPostListener;
  }

  /**
   * Takes the listener interface type, so any ILibLivebroadcastListener binding or test double can
   * be passed.
   */
  public static void injectListenerLibLivebroadcast(Navigator instance,
      ILibLivebroadcastListener listenerLibLivebroadcast) {
    instance.listenerLibLivebroadcast = listenerLibLivebroadcast;
  }

  public static void injectLibLivebroadcast(Navigator instance,
      LibLivebroadcast libLivebroadcast) {
    instance.libLivebroadcast = libLivebroadcast;
  }

  /**
   * Assigns the cache reference itself; no count is read or reset here.
   */
  public static void injectCacheNotificationsNum(Navigator instance,
      ICacheNotificationsNum cacheNotificationsNum) {
    instance.cacheNotificationsNum = cacheNotificationsNum;
  }

  public static void injectChatLibCallback(Navigator instance,
      ChatLibCallback chatLibCallback) {
    instance.chatLibCallback = chatLibCallback;
  }

  /**
   * Last field written by injectMembers; once that call returns, all nineteen Navigator fields
   * listed here hold provider results.
   */
  public static void injectChatLib(Navigator instance, ChatLib chatLib) {
    instance.chatLib = chatLib;
  }
}
