/*
 * Presenter contract for the map screen: the view reports map readiness, the markers it creates
 * and user clicks, and gets results back through IPresenterMapCallback.
 */
package org.alrirex.mapusers.view.presenter;

import com.google.android.gms.maps.model.Marker;

import org.alrirex.mapusers.view.presenter.callback.IPresenterMapCallback;

public interface IPresenterMap {
  void setListener(IPresenterMapCallback callback);
  void onMapReady();
  void onClickMarker(String uuid);

  void addMarkerUser(Marker marker, String uuid);

  void addMarkerCampaign(Marker marker, String uuid);

  void onClickButtonCampaign();

  void onClickCampaignButton(String uuid);

  void onClickUrl(String url);

  void onClickUserChat(String uuid);

  void onClickUserAvatar(String uuid);
}
