package com.calvedex.baby_ru.model;

import java.io.Serializable;

/**
 * Common base of the feed items (posts, comments, communities, banners), told apart by type.
 */
public class PostObjectBase implements Serializable {

    protected long id;
    protected String type;
    /**
     * Set by the app on the advertising rows it puts between comments.
     */
    private transient boolean isAdx;
    private transient boolean isAdxBig;

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public boolean isAdx() {
        return isAdx;
    }

    public void setAdx(boolean adx) {
        isAdx = adx;
    }

    public boolean isAdxBig() {
        return isAdxBig;
    }

    public void setAdxBig(boolean adxBig) {
        isAdxBig = adxBig;
    }
}
