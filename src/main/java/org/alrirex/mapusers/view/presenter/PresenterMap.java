/*
 * Drives the map screen. When the map is ready it drops the known markers and asks the user and
 * campaign repositories to load. The pin cache later reports updates through an inner callback,
 * which pushes pins and the campaign button to the view. The view registers each marker it draws
 * under a uuid, and marker clicks are resolved back to cached user or campaign data for a popup.
 * The view listener is held weakly, so updates made before setListener is called, or after the
 * view is collected, are dropped.
 */
package org.alrirex.mapusers.view.presenter;

import android.text.TextUtils;

import com.google.android.gms.maps.model.Marker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;

import org.alrirex.mapusers.LibMapUsers;
import org.alrirex.mapusers.controller.data.memorycache.ICacheMapPins;
import org.alrirex.mapusers.controller.data.memorycache.callback.ICacheMapPinsCallback;
import org.alrirex.mapusers.controller.data.repository.IRepositoryMapCampaigns;
import org.alrirex.mapusers.controller.data.repository.IRepositoryMapUsers;
import org.alrirex.mapusers.model.MapCampaignPin;
import org.alrirex.mapusers.model.MapUser;
import org.alrirex.mapusers.model.MarkerMeta;
import org.alrirex.mapusers.view.INavigator;
import org.alrirex.mapusers.view.presenter.callback.IPresenterMapCallback;

public class PresenterMap implements IPresenterMap{

  @Inject
  IRepositoryMapUsers repositoryMapUsers;
  @Inject
  IRepositoryMapCampaigns repositoryMapCampaigns;

  @Inject
  INavigator navigator;

  @Inject
  ICacheMapPins cacheMapPins;

  private CacheCallback cacheCallback;

  private WeakReference<IPresenterMapCallback> refCallback;

  private ArrayList<MarkerMeta> markers;

  public PresenterMap() {
    // Injection has to run first, because cacheMapPins stays null until the component fills it.
    // The cache then holds this presenter's callback for its whole life.
    LibMapUsers.getComponent().inject(this);
    cacheCallback = new CacheCallback();
    cacheMapPins.setCallback(cacheCallback);
  }

  @Override
  public void onMapReady() {
    // Clearing first means marker clicks resolve to nothing until the view registers markers
    // again.
    clearPins();
    repositoryMapUsers.request();
    repositoryMapCampaigns.request();
  }

  @Override
  public void setListener(IPresenterMapCallback callback) {
    refCallback = new WeakReference<>(callback);
  }

  @Override
  public void onClickMarker(String uuid) {
    if(markers == null) return;
    MarkerMeta markerMeta = getMarkerMeta(uuid);
    if(markerMeta == null) return;

    if(markerMeta.isTypeUser()) {
      showPopupUser(cacheMapPins.getUserByUUID(markerMeta.getId()));
    }
    if(markerMeta.isTypeCampaign()) {
      showPopupCampaign(cacheMapPins.getCampaignPinDataByUUID(markerMeta.getId()));
    }
  }

  private void showPopupCampaign(MapCampaignPin data) {
    if (refCallback != null && refCallback.get() != null) {
      refCallback.get().showPopup(data);
    }
  }

  private void showPopupUser(MapUser data) {
    if (refCallback != null && refCallback.get() != null) {
      refCallback.get().showPopup(data);
    }
  }

  /**
   * Scans in insertion order and returns the first entry whose isMarker matches. It returns null
   * when no entry matches or no marker has been added yet.
   */
  private MarkerMeta getMarkerMeta(String uuid) {
    if(markers == null) return null;
    for(MarkerMeta metaData : markers) {
      if(metaData.isMarker(uuid)) return metaData;
    }
    return null;
  }

  @Override
  public void addMarkerUser(Marker marker, String uuid) {
    if(markers == null) markers = new ArrayList<>();
    // Unlike campaign markers, user markers are appended without checking for an existing id.
    markers.add(MarkerMeta.getUser(uuid, marker));
  }

  @Override
  public void addMarkerCampaign(Marker marker, String uuid) {
    if(markers == null) markers = new ArrayList<>();
    // A campaign uuid that is already present under any marker type is ignored, so the first
    // marker registered for that id is kept.
    if(isMarkersContains(uuid)) return;
    markers.add(MarkerMeta.getCampaign(uuid, marker));
  }

  @Override
  public void onClickButtonCampaign() {
    String data = cacheMapPins.getCampaingButtonUrl();
    // TextUtils.isEmpty treats both null and "" as empty, so neither value reaches the navigator.
    if(TextUtils.isEmpty(data)) {
      return;
    }
    navigator.openUrl(data);
  }

  @Override
  public void onClickCampaignButton(String uuid) {
    MapCampaignPin data = cacheMapPins.getCampaignPinDataByUUID(uuid);
    if (data == null) return;
    navigator.openUrl(data.getButton() == null ? null : data.getButton().getUrl());
  }

  @Override
  public void onClickUrl(String url) {
    if(TextUtils.isEmpty(url)) return;
    navigator.openUrl(url);
  }

  @Override
  public void onClickUserChat(String uuid) {
    MapUser user = cacheMapPins.getUserByUUID(uuid);
    if(user == null) return;
    // The navigator takes the user's numeric account id, not the uuid used for the cache lookup.
    navigator.openChat(user.getId());
  }

  @Override
  public void onClickUserAvatar(String uuid) {
    MapUser user = cacheMapPins.getUserByUUID(uuid);
    if(user == null) return;
    navigator.openProfile(user.getId());
  }

  private boolean isMarkersContains(String uuid) {
    if(markers == null) return false;
    for(MarkerMeta markerMeta : markers) {
      // Compares each entry's id directly rather than calling isMarker. It returns false before
      // any marker has been added.
      if(markerMeta.getId().equals(uuid)) return true;
    }
    return false;
  }

  private void updatePins() {
    clearPins();
    setPins(cacheMapPins.getUsers(), cacheMapPins.getPinsMapCampaign());
  }


  private void updatePinsUsers() {
    clearPins();
    // Passes null for the campaign list. Because clearPins runs first, every registered marker is
    // dropped, campaign markers included.
    setPins(cacheMapPins.getUsers(), null);
  }

  private void setPins(ArrayList<MapUser> pinsMapUsers, ArrayList<MapCampaignPin> pinsMapCampaign) {
    if(refCallback != null && refCallback.get() != null) {
      refCallback.get().setPins(pinsMapUsers, pinsMapCampaign);
    }
  }
  private void updateMapButton() {
    if(refCallback != null && refCallback.get() != null) {
      refCallback.get().setMapButton(cacheMapPins.getCampaingButton());
    }
  }

  private void clearPins() {
    // Setting the list to null rather than emptying it makes lookups fail until the next add,
    // which creates a new list.
    markers = null;
  }

  /**
   * An inner class, so cache events can reach the presenter's private update methods.
   */
  private class CacheCallback implements ICacheMapPinsCallback {

    @Override
    public void onUpdateUsers() {
      updatePinsUsers();
    }

    @Override
    public void onUpdateCampaign() {
      // The button is pushed before the pins, so the view gets the campaign button first and then
      // a full redraw of users and campaign pins.
      updateMapButton();
      updatePins();
    }
  }
}
