/*
 * Defines the in-memory store of map users and campaign data. Setters replace contents and notify
 * the registered callback, and getters look up users, pins and the campaign button, which in
 * CacheMapPins return null when nothing matches.
 */
package org.alrirex.mapusers.controller.data.memorycache;

import java.util.ArrayList;

import org.alrirex.mapusers.controller.data.memorycache.callback.ICacheMapPinsCallback;
import org.alrirex.mapusers.model.MapCampaign;
import org.alrirex.mapusers.model.MapCampaignButton;
import org.alrirex.mapusers.model.MapCampaignPin;
import org.alrirex.mapusers.model.MapUser;

public interface ICacheMapPins {

    void setCallback(ICacheMapPinsCallback callback);

    void setUsers(ArrayList<MapUser> markers);
    void setCampaign(MapCampaign mapCampaign);

    ArrayList<MapUser> getUsers();
    ArrayList<MapCampaignPin> getPinsMapCampaign();
    MapCampaignButton getCampaingButton();
    MapUser getUserByUUID(String uuid);
    MapCampaignPin getCampaignPinDataByUUID(String uuid);
    String getCampaingButtonUrl();
}
