/*
 * Listener that EventController calls once per dispatched event, with its name, origin, parameters
 * and timestamp.
 */
package app.measurement.service;

import android.os.Bundle;

/**
 * Told of each event that the EventController dispatches.
 */
public interface EventCallback {
    void onEvent(String name, String origin, Bundle params, long timestamp);
}
