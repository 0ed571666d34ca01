/*
 * Holds the shared ConfigFlag constants that components pass to Config, and its private
 * constructor means it is never instantiated.
 */
package app.measurement.service;

import com.google.android.gms.internal.measurement.xa_2;

/**
 * The service's settings that its components read.
 */
public final class Flags {
    /** On: the activity lifecycle leaves the stored paused flag alone. */
    public static final ConfigFlag<Boolean> pauseStateFlag = new ConfigFlag<>("measurement.pause_state", false);
    /**
     * Its default comes from xa_2.b(), evaluated once when Flags is first loaded.
     */
    public static final ConfigFlag<Long> defaultLongFlag = new ConfigFlag<>("measurement.default_long", xa_2.b());

    private Flags() {
    }
}
