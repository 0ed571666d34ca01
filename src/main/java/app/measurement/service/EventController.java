/*
 * Fans events out to the registered listeners in list order and keeps the latest value of each
 * user property by name.
 */
package app.measurement.service;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands each event to the callbacks it holds, and keeps the user properties it is given.
 */
public class EventController {
    public final List<EventCallback> callbacks = new ArrayList<>();
    public final Map<String, Object> userProperties = new HashMap<>();

    public void dispatchEvent(String name, String origin, long timestamp, Bundle params, boolean persist,
            boolean sendToCloud, boolean internal, String appId) {
        // Callbacks run synchronously on the caller's thread in registration order; the persist,
        // cloud, internal and appId arguments are not passed on.
        for (EventCallback callback : callbacks) {
            callback.onEvent(name, origin, params, timestamp);
        }
    }

    public void setUserProperty(String name, String origin, Object value, long timestamp) {
        // A repeated name replaces the earlier value, and the origin and timestamp are not stored.
        userProperties.put(name, value);
    }
}
