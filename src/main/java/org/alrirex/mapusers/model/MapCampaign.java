package org.alrirex.mapusers.model;

import java.util.ArrayList;

/**
 * Объект кампании, включающий список маркеров на карте и параметры кнопки.
 */
public class MapCampaign {

    private ArrayList<MapCampaignPin> pins;
    private MapCampaignButton button;

    public MapCampaignButton getButton() {
        return this.button;
    }

    /**
     * Returns the stored list itself, so any change to it changes this campaign.
     */
    public ArrayList<MapCampaignPin> getPins() {
        return this.pins;
    }
}
