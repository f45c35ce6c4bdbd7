package com.calvedex.baby_ru.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Typed access to the app's preferences file "BabyPreferences". Lists are kept as JSON.
 */
public class SharedPreferenceWorker {

    private static final String PREFERENCES_NAME = "BabyPreferences";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public SharedPreferenceWorker(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void setInteger(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public int getInteger(String key) {
        return preferences.getInt(key, 0);
    }

    public void setLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0);
    }

    /**
     * With rewrite the stored list is replaced, otherwise the objects are added to it.
     */
    public <T> void setObjectsList(String key, List<T> objects, boolean rewrite) {
        List<Object> list = new ArrayList<>();
        if (!rewrite)
            list.addAll(getObjectsList(key, Object.class));
        list.addAll(objects);
        setString(key, gson.toJson(list));
    }

    /**
     * The stored list, empty when nothing is stored.
     */
    public <T> List<T> getObjectsList(String key, Class<T> clazz) {
        String json = getString(key);
        if (json == null)
            return new ArrayList<>();
        return gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
