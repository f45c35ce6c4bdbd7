/*
 * Map button data; getUrl returns the actionUrl field, so the names differ.
 */
package org.alrirex.mapusers.model;

/**
 * Модель кнопки, выводимой на карте.
 */
public class MapCampaignButton {
    private String title;
    private String actionUrl;

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.actionUrl;
    }
}
