/*
 * Callbacks a map view implements so the presenter can redraw user and campaign pins, set the
 * campaign map button and show a popup for either pin type.
 */
package org.alrirex.mapusers.view.presenter.callback;

import java.util.ArrayList;

import org.alrirex.mapusers.model.MapCampaignButton;
import org.alrirex.mapusers.model.MapCampaignPin;
import org.alrirex.mapusers.model.MapUser;

public interface IPresenterMapCallback {
  void setPins(ArrayList<MapUser> pinsMapUsers, ArrayList<MapCampaignPin> pinsMapCampaign);

  void setMapButton(MapCampaignButton button);

  void showPopup(MapCampaignPin data);

  void showPopup(MapUser data);
}
