/*
 * Interface for a setting value that is produced on request rather than stored.
 */
package app.measurement.service;

/**
 * Supplies a setting's value when it is asked for.
 */
public interface ValueSupplier {
    Object getValue();
}
