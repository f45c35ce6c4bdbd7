/*
 * Keeps the configuration of an interstitial ad block together with when it was last shown and
 * when the app started. The block id lives in the params map under the key "id". Interval and
 * offset fall back to one hour and half an hour when unset or non-positive. equals compares
 * params, the enabled flag, interval and timeout, but not the timing fields.
 */
package com.calvedex.baby_ru.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ModelInterstitialAd implements Serializable {

    private static final long DEFAULT_INTERVAL = 3600000;  // one hour

    private static final long DEFAULT_OFFSET = 1800000; // half an hour

    private Map<String, String> params;

    private long lastShownTimeMillis;
    private long appStartTimeMillis;
    private long interval;
    private long timeout;
    private boolean enabled;

    public String getBlockId(){
        // Returns null when params is absent or has no "id" key.
        return params != null && params.containsKey("id") ? params.get("id") : null;
    }

    public void setBlockId(String id){

        // Creates the map lazily so setting an id works even before setParams.
        if (params == null){
            params = new HashMap<>();
        }

        params.put("id", id);
    }

    public boolean equals(Object obj) {

        return obj instanceof ModelInterstitialAd &&
                isParamsEquals((ModelInterstitialAd) obj) &&
                enabled == ((ModelInterstitialAd) obj).enabled &&
                interval == ((ModelInterstitialAd) obj).interval &&
                timeout == ((ModelInterstitialAd) obj).timeout;
    }

    private boolean isParamsEquals(ModelInterstitialAd obj){
        // A null map on either side makes the result false, so equals holds only when both
        // instances carry params.
        if (params == null || obj.params == null || obj.params.keySet().size() != this.params.keySet().size()){
            return false;
        }

        // With sizes already equal, finding every key of this map in the other with an equal value
        // (two nulls count as equal) means the maps match.
        for (String key : params.keySet()){
            if (!obj.params.containsKey(key) || !(this.params.get(key) == null
                    ? obj.params.get(key) == null
                    : this.params.get(key).equals(obj.params.get(key)))){
                return false;
            }
        }

        return true;
    }

    public long getAppTimeStartMillis(){
        return appStartTimeMillis;
    }

    public long getInterval(){
        // Zero or negative means unset: interval 0 gives 3600000 ms, while 600000 is returned as
        // is.
        return interval <= 0 ? DEFAULT_INTERVAL : interval;
    }

    public long getLastTimeShownMillis(){
        return lastShownTimeMillis;
    }

    public long getOffset(){
        return timeout <= 0 ? DEFAULT_OFFSET : timeout;
    }

    public Map<String, String> getParams(){
        return params;
    }

    public boolean isEnabled(){
        return enabled;
    }

    public void resetLastTimeShown(){
        lastShownTimeMillis = 0;
    }

    public void setAppStartTimeMillis(long startTimeMillis){
        // Records only the first non-zero start time: after a call with 1000, a later call with
        // 2000 is ignored; passing 0 leaves the field open to a later call.
        if (appStartTimeMillis != 0) {
            return;
        }
        appStartTimeMillis = startTimeMillis;
    }

    public void setEnabled(boolean isEnabled){
        enabled = isEnabled;
    }

    public void setInterval(long interval){
        this.interval = interval;
    }

    public void setLastTimeShowMillis(long currentMillis){
        lastShownTimeMillis = currentMillis;
    }

    public void setOffset(long offset){
        timeout = offset;
    }

    public void setParams(Map<String, String> params){
        this.params = params;
    }
}
