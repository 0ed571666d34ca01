/*
 * Pairs a setting's name, which is the key Config stores its value under, with the default
 * returned while no value is set.
 */
package app.measurement.service;

/**
 * A named setting of the service, with the value it has until one is set.
 */
public final class ConfigFlag<T> {
    public final String name;
    public final T defaultValue;

    public ConfigFlag(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
