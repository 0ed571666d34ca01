package app.measurement.service;

/**
 * What a feature is built with: the service host, which implements it.
 */
public interface FeatureHost {
}
