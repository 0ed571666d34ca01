/*
 * Stores the times passed to deferred callbacks: named ones go in a map where a repeated name
 * overwrites its time, and unnamed ones in a single last time.
 */
package app.measurement.service;

import java.util.HashMap;
import java.util.Map;

/**
 * Records the times that deferred callbacks were run with.
 */
public class DeferredTaskRunner {
    public final Map<String, Long> namedTimes = new HashMap<>();
    public long lastTime;

    public static void runNamedCallback(DeferredTaskRunner runner, String name, long time) {
        runner.namedTimes.put(name, time);
    }

    public static void runTimeCallback(DeferredTaskRunner runner, long time) {
        runner.lastTime = time;
    }
}
