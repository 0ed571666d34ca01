/*
 * Caches one string preference from the store's SharedPreferences: the first getValue reads it
 * once and later calls return the cached value, while setValue writes through to both the
 * preferences and the cache.
 */
package app.measurement.service;

import android.content.SharedPreferences;

import androidx.annotation.WorkerThread;
import com.google.android.gms.common.internal.Preconditions;

public final class PreferenceValue {

	public final PreferenceStore store;

	public final String key;

	public boolean loaded;
	public String value;

	public PreferenceValue(PreferenceStore prefStore, String key,
			String defaultValue) {
		store = prefStore;

		// checkNotEmpty throws for a null or empty key before the field is assigned.
		Preconditions.checkNotEmpty(key);
		this.key = key;
	}

	@WorkerThread
	public final String getValue() {
		if (!loaded) {
			loaded = true;
			// A missing key caches null, and because loaded is already true, the preferences are
			// not read again.
			value = store.getPreferences().getString(key, null);
		}

		return value;
	}

	@WorkerThread
	public final void setValue(String value) {
		SharedPreferences.Editor prefsEditor = store.getPreferences().edit();
		prefsEditor.putString(key, value);
		// The cache is updated at once even though apply writes in the background; loaded is left
		// unchanged, so a later first getValue still reads the preferences, which already hold the
		// new value in memory.
		prefsEditor.apply();
		this.value = value;
	}
}
