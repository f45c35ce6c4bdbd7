/*
 * Holds the latest user list and campaign in memory and answers lookups by id. Each setter
 * replaces the stored value and then synchronously notifies the registered callback, so the
 * listener can read fresh data from the getters while handling the update. The getters return null
 * rather than throwing when nothing has been stored yet.
 */
package org.alrirex.mapusers.controller.data.memorycache;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.alrirex.mapusers.controller.data.memorycache.callback.ICacheMapPinsCallback;
import org.alrirex.mapusers.model.MapCampaign;
import org.alrirex.mapusers.model.MapCampaignButton;
import org.alrirex.mapusers.model.MapCampaignPin;
import org.alrirex.mapusers.model.MapUser;

public class CacheMapPins implements ICacheMapPins {

    private ArrayList<MapUser> users;
    private MapCampaign campaignData;

    /**
     * The listener is held weakly so the cache does not keep it alive; once it is collected,
     * updates are stored with no notification. Calling setCallback again replaces any earlier
     * listener.
     */
    private WeakReference<ICacheMapPinsCallback> refCallback;

    @Override
    public void setCallback(ICacheMapPinsCallback callback) {
        refCallback = new WeakReference<>(callback);
    }

    @Override
    public void setUsers(ArrayList<MapUser> users) {
        // The list is kept as given and not copied, so later changes by the caller show through
        // getUsers.
        this.users = users;
        notifyListenersUsers();
    }

    @Override
    public void setCampaign(MapCampaign campaignData) {
        this.campaignData = campaignData;
        notifyListenersCampaign();
    }

    @Override
    public ArrayList<MapCampaignPin> getPinsMapCampaign() {
        return campaignData == null ? null : campaignData.getPins();
    }

    @Override
    public MapCampaignButton getCampaingButton() {
        return campaignData == null ? null : campaignData.getButton();
    }

    @Override
    public MapUser getUserByUUID(String uuid) {
        if (users == null) return null;
        MapUser userData = null;
        // A linear scan returns the first user whose UUID equals the argument, and a null argument
        // or no match yields null.
        for (MapUser user : users)
            if (user.getUUID().equals(uuid)) {
                userData = user;
                break;
            }
        return userData;
    }

    @Override
    public MapCampaignPin getCampaignPinDataByUUID(String uuid) {
        if (campaignData == null || campaignData.getPins() == null) return null;
        MapCampaignPin campaignPinData = null;
        for (MapCampaignPin campaignPin : campaignData.getPins())
            if (campaignPin.getId().equals(uuid)) {
                campaignPinData = campaignPin;
                break;
            }
        return campaignPinData;
    }

    @Override
    public String getCampaingButtonUrl() {
        return campaignData != null && campaignData.getButton() != null ?
                campaignData.getButton().getUrl() : null;
    }

    private void notifyListenersUsers() {
        ICacheMapPinsCallback callback = refCallback == null ? null : refCallback.get();
        if (callback == null) return;
        callback.onUpdateUsers();
    }

    private void notifyListenersCampaign() {
        ICacheMapPinsCallback callback = refCallback == null ? null : refCallback.get();
        if (callback == null) return;
        callback.onUpdateCampaign();
    }

    @Override
    public ArrayList<MapUser> getUsers() {
        return users;
    }
}
