/*
 * Reads and writes the app's settings in one private preferences file named my_preference, opened
 * through the application context. getInstance builds a new wrapper on every call, but each
 * wrapper reads the same file, so a value saved through one is seen by the next. Every setter
 * commits with apply(), which updates memory at once and writes to disk later. Keys come from the
 * callers, and unset keys read as 0 or false.
 */
package com.cyroRia.dontTouchMyMobilePhone;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in one SharedPreferences file: alarm tone, pocket or surface mode,
 * vibration, PIN, PIN lock switch, the intro flag and the alarm delays.
 */
public class MyPreference {
    private final SharedPreferences prefs;

    private MyPreference(Context context) {
        // The application context keeps the wrapper from holding on to the activity that asked for
        // it.
        prefs = context.getApplicationContext().getSharedPreferences("my_preference", Context.MODE_PRIVATE);
    }

    public static MyPreference getInstance(Context context) {
        return new MyPreference(context);
    }

    public int get_tone(String key) {
        return prefs.getInt(key, 0);
    }

    public void save_tone(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public boolean get_mode(String key) {
        return prefs.getBoolean(key, false);
    }

    public void set_mode(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean get_vib(String key) {
        return prefs.getBoolean(key, false);
    }

    public void set_vib(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public String get_pass(String key) {
        return prefs.getString(key, "");
    }

    public void save_pass(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public boolean get_sw(String key) {
        return prefs.getBoolean(key, false);
    }

    public void set_sw(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void set_inst(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public int get_surface_delay(String key) {
        return prefs.getInt(key, 0);
    }

    public int get_pocket_delay(String key) {
        return prefs.getInt(key, 0);
    }
}
