// Stand-in for the measurement service, the other program that answers MeasurementServiceStub's
// calls on a phone: it keeps what it is sent, per app, and answers the queries from what it kept.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import app.measurement.service.MeasurementServiceStub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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

    static <T> List<T> named(List<T> items, String name, java.util.function.Function<T, String> nameOf) {
        List<T> found = new ArrayList<>();
        for (T item : items) {
            if (name == null || name.equals(nameOf.apply(item))) found.add(item);
        }
        return found;
    }

    List<zzkg> allUserProperties() {
        List<zzkg> all = new ArrayList<>();
        for (AppData data : apps.values()) all.addAll(data.userProperties);
        return all;
    }

    List<zzaa> allConditionalProperties() {
        List<zzaa> all = new ArrayList<>();
        for (AppData data : apps.values()) all.addAll(data.conditionalProperties);
        return all;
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
        return named(allUserProperties(), name, property -> property.a);
    }

    @Override
    public List<zzkg> getUserProperties(zzp appInfo, boolean flag) {
        return app(appInfo.a).userProperties;
    }

    @Override
    public List<zzaa> getFilteredConditionalUserProperties(String appId, String origin, String name) {
        return named(allConditionalProperties(), name, property -> property.a);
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
