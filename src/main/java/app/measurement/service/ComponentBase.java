/*
 * Base for measurement components that share one ServiceHost and can insist on running off the
 * main thread; each subclass says whether measurement is enabled for it.
 */
package app.measurement.service;

import android.os.Looper;

/**
 * A part of the measurement service. Each component reaches what the parts share through app.
 */
public abstract class ComponentBase {
    public final ServiceHost app;

    public ComponentBase(ServiceHost app) {
        this.app = app;
    }

    /** Refuses a call made on the main thread. */
    public void checkOnWorkerThread() {
        // Comparing loopers tells the main thread apart, since a worker thread has no looper or a
        // different one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public abstract boolean isMeasurementEnabled();
}
