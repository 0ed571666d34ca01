/*
 * Declares the calls that measurement clients make on the service. These read conditional and
 * regular user properties and log events. They also set properties and default event parameters,
 * and register, upload, reset or disconnect an app. Every method throws RemoteException, so each
 * caller must handle a failed cross-process call, as ConditionalPropertyHandler does by logging
 * it.
 */
package app.measurement.service;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzaa;
import com.google.android.gms.measurement.internal.zzas;
import com.google.android.gms.measurement.internal.zzkg;
import com.google.android.gms.measurement.internal.zzp;

import java.util.List;

/**
 * The measurement interface: MeasurementServiceProxy sends each call across a Binder, and
 * MeasurementServiceStub receives it on the service's side.
 */
public interface MeasurementService {
    List<zzaa> getConditionalUserProperties(String appId, String origin, zzp appInfo) throws RemoteException;

    String getAppInstanceId(zzp appInfo) throws RemoteException;

    byte[] getEventBytes(zzas event, String appId) throws RemoteException;

    List<zzkg> getFilteredUserProperties(String appId, String origin, String name, boolean flag) throws RemoteException;

    List<zzkg> getUserProperties(zzp appInfo, boolean flag) throws RemoteException;

    List<zzaa> getFilteredConditionalUserProperties(String appId, String origin, String name) throws RemoteException;

    /**
     * Takes the event as separate fields rather than as a zzas.
     */
    void recordEvent(long timestamp, String name, String origin, String appId) throws RemoteException;

    /**
     * Names the app by appId and origin rather than by a zzp.
     */
    void logEventWithOrigin(zzas event, String appId, String origin) throws RemoteException;

    void setConditionalUserProperty(zzaa conditionalProperty, zzp appInfo) throws RemoteException;

    void setDefaultEventParameters(Bundle bundle, zzp appInfo) throws RemoteException;

    List<zzkg> queryUserProperties(String appId, String origin, boolean flag, zzp appInfo) throws RemoteException;

    void setUserProperty(zzkg property, zzp appInfo) throws RemoteException;

    /**
     * Takes only the property, with no zzp, unlike setConditionalUserProperty.
     */
    void clearConditionalUserProperty(zzaa conditionalProperty) throws RemoteException;

    void logEvent(zzas event, zzp appInfo) throws RemoteException;

    void disconnectApp(zzp appInfo) throws RemoteException;

    void resetAnalyticsData(zzp appInfo) throws RemoteException;

    void registerApp(zzp appInfo) throws RemoteException;

    void performUpload(zzp appInfo) throws RemoteException;
}
