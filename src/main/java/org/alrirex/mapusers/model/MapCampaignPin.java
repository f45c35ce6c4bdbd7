package org.alrirex.mapusers.model;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.UUID;

import org.alrirex.appshareddata.model.ImageDensity;

/**
 * Кампания, находящаяся на карте.
 */
public class MapCampaignPin {

    private String id;
    private float latitude;
    private float longitude;
    private ImageDensity pinIcon;
    private ImageDensity pinActiveIcon;
    private ArrayList<MapCampaignInfo> info;
    private MapCampaignButton button;

    /**
     * Creates a new LatLng on each call. The floats widen to double, so precision stays at float
     * level.
     */
    public LatLng getLatLng() {
        return new LatLng(this.latitude, this.longitude);
    }

    /**
     * Возвращает URI картинки пина.
     * @param context контекст.
     * @return адрес картинки.
     */
    public String getImage(Context context) {
        // pinIcon must be non-null. pinActiveIcon is not used here.
        return this.pinIcon.getImageUri(context);
    }

    /**
     * Возвращает идентификатор объекта. В случае, если объект содержит null - создается новый идентификатор.
     * @return строковый идентификатор.
     */
    public String getId() {
        // The generated id is stored, so repeated calls on the same object return the same value.
        if (this.id == null) {
            this.id = UUID.randomUUID().toString();
        }

        return id;
    }

    public MapCampaignButton getButton() {
        return this.button;
    }

    public ArrayList<MapCampaignInfo> getInfo() {
        return info;
    }
}
