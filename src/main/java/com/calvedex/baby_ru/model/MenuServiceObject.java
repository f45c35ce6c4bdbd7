/*
 * Describes one menu service as Gson reads it from JSON, plus an isSelectedOnce flag that has no
 * SerializedName key and can only go from false to true.
 */
package com.calvedex.baby_ru.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MenuServiceObject implements Serializable {
    @SerializedName("android_icon")
    private String iconUrl;
    /**
     * The JSON key "param" fills serviceId.
     */
    @SerializedName("param")
    private String serviceId;
    @SerializedName("name")
    private String serviceName;
    @SerializedName("url")
    private String url;

    private boolean isSelectedOnce;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelectedOnce() {
        return isSelectedOnce;
    }

    /**
     * There is no method to clear this flag, so once set it stays true on this instance.
     */
    public void setSelectedOnce() {
        isSelectedOnce = true;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
