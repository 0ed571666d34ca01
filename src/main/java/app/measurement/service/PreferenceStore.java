/*
 * Wraps the service's SharedPreferences and hands out typed flags, each reading and writing one
 * boolean key. StoredFlag is an inner class so that it reaches the enclosing store's preferences.
 */
package app.measurement.service;

import android.content.SharedPreferences;

/**
 * The service's stored preferences, with the paused flag that the activity lifecycle keeps.
 */
public class PreferenceStore {
    public final SharedPreferences preferences;
    public final StoredFlag pausedFlag;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
        // Reads false until a value has been written under the key paused.
        pausedFlag = new StoredFlag("paused", false);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    /** A boolean kept in the preferences under its key. */
    public final class StoredFlag {
        public final String key;
        public final boolean defaultValue;

        public StoredFlag(String key, boolean defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public boolean get() {
            return preferences.getBoolean(key, defaultValue);
        }

        public void set(boolean value) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a following get already sees the new value.
            preferences.edit().putBoolean(key, value).apply();
        }
    }
}
