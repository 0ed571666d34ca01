// Stand-in for the measurement service, the other program that answers MeasurementServiceStub's
// calls on a phone: it keeps what it is sent, per app, and answers the queries from what it kept.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import app.measurement.service.MeasurementServiceStub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class MeasurementServiceStandIn extends MeasurementServiceStub {
    /** What is kept for one app. */
    public static final class AppData {
        public final List<zzas> events = new ArrayList<>();
        public final List<zzkg> userProperties = new ArrayList<>();
        public final List<zzaa> conditionalProperties = new ArrayList<>();
        public Bundle defaultEventParameters;
        public boolean registered;
        public int uploads;
    }

    public final Map<String, AppData> apps = new LinkedHashMap<>();
    /** Events that came with no app info: recordEvent, logEventWithOrigin. */
    public final List<String> otherEvents = new ArrayList<>();

    public AppData app(String appId) {
        return apps.computeIfAbsent(appId, id -> new AppData());
    }

    /** What every app kept in one of its lists, with the given name (any name for null). */
    <T> List<T> named(Function<AppData, List<T>> list, String name, Function<T, String> nameOf) {
        List<T> found = new ArrayList<>();
        for (AppData data : apps.values()) {
            for (T item : list.apply(data)) {
                if (name == null || name.equals(nameOf.apply(item))) found.add(item);
            }
        }
        return found;
    }

    @Override
    public List<zzaa> getConditionalUserProperties(String appId, String origin, zzp appInfo) {
        return app(appInfo.a).conditionalProperties;
    }

    @Override
    public String getAppInstanceId(zzp appInfo) {
        return app(appInfo.a).registered ? "instance-" + appInfo.a : null;
    }

    @Override
    public byte[] getEventBytes(zzas event, String appId) {
        return event.a.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    @Override
    public List<zzkg> getFilteredUserProperties(String appId, String origin, String name, boolean flag) {
        // Ignores appId, origin and flag and gathers matching properties from every app kept,
        // unlike the measurement service, which answers only for the app named by appId.
        return named(data -> data.userProperties, name, property -> property.a);
    }

    @Override
    public List<zzkg> getUserProperties(zzp appInfo, boolean flag) {
        return app(appInfo.a).userProperties;
    }

    @Override
    public List<zzaa> getFilteredConditionalUserProperties(String appId, String origin, String name) {
        // Ignores appId and origin and gathers matching conditional properties from every app
        // kept, where the measurement service answers only for the app named by appId.
        return named(data -> data.conditionalProperties, name, property -> property.a);
    }

    @Override
    public void recordEvent(long timestamp, String name, String origin, String appId) {
        otherEvents.add(timestamp + " " + name + " " + origin + " " + appId);
    }

    @Override
    public void logEventWithOrigin(zzas event, String appId, String origin) {
        otherEvents.add(event.a + " " + appId + " " + origin);
    }

    @Override
    public void setConditionalUserProperty(zzaa conditionalProperty, zzp appInfo) {
        app(appInfo.a).conditionalProperties.add(conditionalProperty);
    }

    @Override
    public void setDefaultEventParameters(Bundle bundle, zzp appInfo) {
        app(appInfo.a).defaultEventParameters = bundle;
    }

    @Override
    public List<zzkg> queryUserProperties(String appId, String origin, boolean flag, zzp appInfo) {
        return app(appInfo.a).userProperties;
    }

    @Override
    public void setUserProperty(zzkg property, zzp appInfo) {
        app(appInfo.a).userProperties.add(property);
    }

    @Override
    public void clearConditionalUserProperty(zzaa conditionalProperty) {
        for (AppData data : apps.values()) {
            data.conditionalProperties.removeIf(kept -> kept.a.equals(conditionalProperty.a));
        }
    }

    @Override
    public void logEvent(zzas event, zzp appInfo) {
        app(appInfo.a).events.add(event);
    }

    @Override
    public void disconnectApp(zzp appInfo) {
        app(appInfo.a).registered = false;
    }

    @Override
    public void resetAnalyticsData(zzp appInfo) {
        apps.remove(appInfo.a);
    }

    @Override
    public void registerApp(zzp appInfo) {
        app(appInfo.a).registered = true;
    }

    @Override
    public void performUpload(zzp appInfo) {
        app(appInfo.a).uploads++;
    }
}
