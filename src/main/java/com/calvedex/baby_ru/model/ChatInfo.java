/*
 * Gson-mapped chat details exposed through getters only; the package-private fields are filled by
 * Gson from the annotated keys. valueOf converts an org.json JSONObject by turning it into a
 * string and parsing that with a fresh Gson.
 */
package com.calvedex.baby_ru.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

import timber.log.Timber;

public class ChatInfo {

    @SerializedName("name")
    String mName;
    @SerializedName("logo")
    String mLogo;
    @SerializedName("notify_flag")
    boolean mNotifyFlag;
    @SerializedName("users_number")
    int mUsersNumber;
    @SerializedName("is_admin")
    boolean mIsAdmin;

    public String getName() {
        return mName;
    }

    public String getLogoUrl() {
        return mLogo;
    }

    public boolean isNotifyFlag() {
        return mNotifyFlag;
    }

    public int getUsersNumber() {
        return mUsersNumber;
    }

    public boolean isAdmin() {
        return mIsAdmin;
    }

    /**
     * Returns null for null input and also when parsing throws; the exception is only logged
     * through Timber, so callers must check for null. Input {"name":"a"} yields name "a" with the
     * other fields at false, 0 or null.
     */
    public static ChatInfo valueOf(JSONObject result) {
        ChatInfo info = null;
        try {
            info = result == null ? null
                    : new Gson().fromJson(result.toString(), ChatInfo.class);
        } catch (Exception e) {
            Timber.e(e, "");
        }
        return info;
    }
}
