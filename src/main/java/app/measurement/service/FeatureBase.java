/*
 * Base for optional service features, each built with the FeatureHost it reads from and reporting
 * through isAvailable whether it can be used.
 */
package app.measurement.service;

/**
 * A feature of the measurement service that may or may not be available.
 */
public abstract class FeatureBase {
    public final FeatureHost host;

    public FeatureBase(FeatureHost host) {
        this.host = host;
    }

    public abstract boolean isAvailable();
}
