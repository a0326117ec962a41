package com.belbevo.demo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and what a login leaves behind, kept in one SharedPreferences file. Set up
 * once by the application; absent keys read as null, 0 or false.
 */
public class PreferenceService {

    public static final String PREFERENCES_NAME = "belbevo_preferences";
    private static PreferenceService instance;
    private final SharedPreferences preferences;

    private PreferenceService(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new PreferenceService(context.getApplicationContext());
    }

    public static PreferenceService getInstance() {
        return instance;
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
