/*
 * Central object handed to every component: it builds one Logger, Config, PreferenceStore and
 * Clock and shares them through getters. Logging goes to android.util.Log under a single tag, at
 * each channel's priority. Config answers flag lookups from its own map and falls back to each
 * flag's default. The preferences live in a private file opened from the given context.
 */
package app.measurement.service;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * What the components of the measurement service share: its logger, its settings, its stored
 * preferences, whether it is enabled, and its clock.
 */
public class ServiceHost implements FeatureHost {
    /**
     * Every channel logs under this tag, so filtering the log by it shows all output from the
     * service.
     */
    public static final String TAG = "Measurement";

    public final Logger logger = new Logger();
    public final Config config = new Config();
    public final PreferenceStore storage;
    public final Clock clock = new Clock();
    /**
     * Starts true, and nothing in the host turns it off.
     */
    public boolean enabled = true;

    public ServiceHost(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        storage = new PreferenceStore(context.getSharedPreferences("measurement", Context.MODE_PRIVATE));
    }

    public Logger getLogger() {
        return logger;
    }

    public Config getConfig() {
        return config;
    }

    public PreferenceStore getStorage() {
        return storage;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Clock getClock() {
        return clock;
    }

    /** Writes to android.util.Log, one channel a level. */
    public static final class Logger {
        public final Channel verbose = new Channel(Log.VERBOSE);
        public final Channel warn = new Channel(Log.WARN);
        public final Channel error = new Channel(Log.ERROR);

        public Channel verbose() {
            return verbose;
        }

        public Channel warn() {
            return warn;
        }

        public Channel error() {
            return error;
        }
    }

    public static final class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, TAG, message);
        }

        public void log(String message, Object value) {
            // The value is joined by string concatenation, so null prints as null and an exception
            // prints its toString, with no stack trace.
            Log.println(priority, TAG, message + ": " + value);
        }
    }

    /** The service's settings: each flag has its default until a value is set for it. */
    public static final class Config {
        public final Map<String, Object> values = new HashMap<>();
        public boolean timerEnabled;

        public boolean getBoolean(String appId, ConfigFlag<Boolean> flag) {
            Object value = values.get(flag.name);
            // Stored values are cast to Boolean, so whatever is kept under this flag's name must
            // be a Boolean; set keeps that by taking the flag's own type.
            return value != null ? (Boolean) value : flag.defaultValue;
        }

        public <T> void set(ConfigFlag<T> flag, T value) {
            values.put(flag.name, value);
        }

        public boolean isTimerEnabled() {
            return timerEnabled;
        }
    }

    public static final class Clock {
        public long now() {
            // Wall-clock milliseconds, so recorded times can jump when the device clock changes.
            return System.currentTimeMillis();
        }
    }
}
