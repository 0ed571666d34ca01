/*
 * Owns one AppDataManager that keeps a data map per app, keyed by appInfo.a, and can reset or
 * remove an app's map.
 */
package app.measurement.service;

import com.google.android.gms.measurement.internal.zzp;

import java.util.HashMap;
import java.util.Map;

/**
 * Owns the manager of the data kept for each app.
 */
public class ServiceController {
    public final AppDataManager manager = new AppDataManager();

    public static AppDataManager getManager(ServiceController controller) {
        return controller.manager;
    }

    /** The data kept for each app, by its package name. */
    public static final class AppDataManager {
        /**
         * This is null until prepare runs, and resetApp and clearApp use it directly, so prepare
         * must be called first.
         */
        public Map<String, Map<String, Object>> data;

        /** Makes the store ready before a change. */
        public void prepare() {
            if (data == null) {
                data = new HashMap<>();
            }
        }

        /** The app's data starts again, empty. */
        public void resetApp(zzp appInfo) {
            // Any map already kept under the same key is replaced by a new empty one.
            data.put(appInfo.a, new HashMap<>());
        }

        /** The app's data is removed. */
        public void clearApp(zzp appInfo) {
            data.remove(appInfo.a);
        }
    }
}
