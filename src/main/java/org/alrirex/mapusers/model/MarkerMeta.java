package org.alrirex.mapusers.model;

import com.google.android.gms.maps.model.Marker;

/**
 * Дополнительная модель для таблицы соответствий id маркеров и пользователей.
 */
public class MarkerMeta {

    /**
     * Only USER and CAMPAIGN are ever assigned, because the private constructor is reached only
     * through the two factories.
     */
    private final static int TYPE_UNKNOWN = 0;
    private final static int TYPE_USER = 1;
    private final static int TYPE_CAMPAIGN = 2;

    /**
     * Конструктор объекта для добавления привязки маркера к кампании на карте.
     *
     * @param id     идентификатор пользователя или кампании.
     * @param marker маркер.
     * @return новый объект соответствия.
     */
    public static MarkerMeta getCampaign(String id, Marker marker) {
        return new MarkerMeta(TYPE_CAMPAIGN, id, marker);
    }

    /**
     * Конструктор объекта для добавления привязки маркера к пользователю на карте.
     *
     * @param id     идентификатор пользователя или кампании.
     * @param marker маркер.
     * @return новый объект соответствия.
     */
    public static MarkerMeta getUser(String id, Marker marker){
        return new MarkerMeta(TYPE_USER, id, marker);
    }


    private final String id;
    private final int type;

    /**
     * Only the marker's id is kept, not the marker itself, so this object holds no reference to
     * the map marker.
     */
    private final String markerId;

    /**
     * Конструктор.
     * @param type тип маркера.
     * @param id идентификатор пользователя или кампании.
     * @param marker маркер.
     */
    private MarkerMeta(int type, String id, Marker marker) {
        this.type = type;
        this.id = id;
        // marker must not be null, because getId() is called on it right away.
        this.markerId = marker.getId();
    }

    /**
     * Метод проверяет id маркера на соответствие с объектом.
     * @param markerId проверяемый id.
     * @return true, если id привязан к маркеру объекта.
     */
    public boolean isMarker(String markerId) {
        // A null argument always returns false. The stored markerId is never null only if
        // Marker.getId() returned a value.
        return markerId != null && this.markerId.equals(markerId);
    }

    /**
     * Возвращает id пользователя или кампании.
     * @return идентификатор пользователя или кампании.
     */
    public String getId() {
        return this.id;
    }

    /**
     * Возвращает истину, если маркер на карте является пользователем.
     * @return true, если тип маркера - пользователь.
     */
    public boolean isTypeUser() {
        return this.type == TYPE_USER;
    }

    /**
     * Возвращает истину, если маркер на карте является кампанией.
     * @return true, если тип маркера - кампания.
     */
    public boolean isTypeCampaign() {
        return this.type == TYPE_CAMPAIGN;
    }
}
